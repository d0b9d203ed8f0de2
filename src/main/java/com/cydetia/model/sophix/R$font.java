/*
 * Holds a single int constant, 0x7f080000, that callers read statically and javac inlines at
 * compile time.
 */
package com.cydetia.model.sophix;

public final class R$font {
  public static final int wryh = 0x7f080000;

  private R$font() {}
}
