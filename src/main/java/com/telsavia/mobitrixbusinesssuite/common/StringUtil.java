/*
 * Null and zero-length strings count as empty; spaces do not.
 */
package com.telsavia.mobitrixbusinesssuite.common;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
