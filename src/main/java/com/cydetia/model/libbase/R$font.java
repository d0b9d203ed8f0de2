/*
 * Holds a single named int constant for a font, with a private constructor so no instance can be
 * created.
 */
package com.cydetia.model.libbase;

public final class R$font
{
  private R$font() {}
  
  public static final int wryh = 2131230720;
}
