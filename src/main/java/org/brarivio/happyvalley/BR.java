package org.brarivio.happyvalley;

/**
 * Generated glue: the data-binding variable ids. The binding classes switch on these numbers in
 * setVariable and pass them to notifyPropertyChanged, so each value stays as they use it.
 */
public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int data = 2;

  public static final int feeViewModel = 3;

  public static final int enabled = 4;

  public static final int item = 5;

  public static final int message = 6;

  public static final int model = 7;

  public static final int rank = 8;

  public static final int total = 9;

  public static final int totalPrice = 10;

  public static final int viewModel = 11;
}
