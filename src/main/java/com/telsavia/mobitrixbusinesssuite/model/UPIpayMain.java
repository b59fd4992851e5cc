/*
 * Groups a payment request: a total amount, the originating location code and a list of
 * UPIpayDetail entries, each exposed to Gson under its field name with plain accessors and a
 * toString.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class UPIpayMain implements Serializable {
    @Expose
    private double amount;
    @Expose
    private int fromLocationCode;
    /**
     * Stored and returned by reference, so changes made through the getter's list show in this
     * object; it is null until set or deserialized.
     */
    @Expose
    private List<UPIpayDetail> upiPaymentDetails;

    public int getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(int fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<UPIpayDetail> getUpiPaymentDetails() {
        return upiPaymentDetails;
    }

    public void setUpiPaymentDetails(List<UPIpayDetail> upiPaymentDetails) {
        this.upiPaymentDetails = upiPaymentDetails;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, giving its elements inside brackets, or "null"
        // when unset.
        return "UPIpayMain{" +
                "amount=" + amount +
                ", fromLocationCode=" + fromLocationCode +
                ", upiPaymentDetails=" + upiPaymentDetails +
                '}';
    }
}
