/*
 * Integer ids naming data-binding variables; zero, _all, means every property.
 */
package com.lanrivio.qhsenc;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int session = 2;

  public static final int viewModel = 3;
}
