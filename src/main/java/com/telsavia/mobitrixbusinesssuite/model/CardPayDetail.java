/*
 * Serializable type with no fields; an instance holds no data.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import java.io.Serializable;

public class CardPayDetail implements Serializable {
}
