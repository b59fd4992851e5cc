/*
 * Declares an empty public class with no fields or methods.
 */
package com.telsavia.mobitrixbusinesssuite;

public class DataBindingTriggerClass {
}
