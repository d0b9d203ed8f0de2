/*
 * Holds one font resource ID constant, apart from the drawable IDs.
 */
package com.cydetia.model.update;

public final class R$font {
    private R$font() {
    }

    public static final int wryh = 2131230720;
}
