/*
 * Data-binding variable id table; it holds only the catch-all id 0.
 */
package com.telsavia.mobitrixbusinesssuite;

public class BR {
  public static final int _all = 0;
}
