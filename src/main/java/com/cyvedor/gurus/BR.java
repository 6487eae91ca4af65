/*
 * Assigns fixed integer ids, 0 through 3, to binding variable names.
 */
package com.cyvedor.gurus;

public class BR {
  public static final int _all = 0;

  public static final int info = 3;

  public static final int teacher = 1;

  public static final int user = 2;
}
