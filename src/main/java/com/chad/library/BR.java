/*
 * Integer ids for the same five data-binding variables as the app's own BR.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clickProxy = 2;

  public static final int item = 3;

  public static final int vm = 4;
}
