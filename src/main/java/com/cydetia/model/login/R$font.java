/*
 * Holds one font resource id, 0x7f080000, as a compile-time int constant.
 */
package com.cydetia.model.login;

public final class R$font {
  public static final int wryh = 0x7f080000;

  private R$font() {}
}
