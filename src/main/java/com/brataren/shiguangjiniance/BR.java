/*
 * Integer ids for the data-binding variables click, clickProxy, item and vm, with 0 standing for
 * all.
 */
package com.brataren.shiguangjiniance;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clickProxy = 2;

  public static final int item = 3;

  public static final int vm = 4;
}
