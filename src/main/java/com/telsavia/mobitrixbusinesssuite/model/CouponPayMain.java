/*
 * Groups one coupon payment: a location code, the amount and its detail rows. All of them are
 * exposed to Gson, with the list under the key couponPaymentDetails.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponPayMain implements Serializable {

    @Expose
    private int fromLocationCode;
    @Expose
    private double amount;
    @Expose
    @SerializedName("couponPaymentDetails")
    private List<CouponPayDetails> couponPayDetailsList;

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

    /**
     * Returns the stored list itself, so changes made through it alter this payment.
     */
    public List<CouponPayDetails> getCouponPayDetailsList() {
        return couponPayDetailsList;
    }

    public void setCouponPayDetailsList(List<CouponPayDetails> couponPayDetailsList) {
        this.couponPayDetailsList = couponPayDetailsList;
    }

    /**
     * Prints only amount and the detail list; fromLocationCode is left out of this text.
     */
    @Override
    public String toString() {
        return "CouponPayPojo{" +
                "amount=" + amount +
                ", couponPayDetailsList=" + couponPayDetailsList +
                '}';
    }
}
