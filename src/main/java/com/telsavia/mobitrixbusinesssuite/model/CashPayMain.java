/*
 * Holds a single double amount, marked @Expose so Gson set to need that annotation still maps it.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CashPayMain implements Serializable {

    @Expose
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
