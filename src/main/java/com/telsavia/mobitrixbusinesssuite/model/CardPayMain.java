/*
 * Holds one card payment: an amount, the source location code and its CardPayDetail lines. Every
 * field is @Expose, so Gson reads and writes all three when it is configured to honour that
 * annotation.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class CardPayMain implements Serializable {

    @Expose
    private int fromLocationCode;

    @Expose
    private double amount;

    /**
     * Null until it is set or parsed, and toString prints that case as "null".
     */
    @Expose
    private List<CardPayDetail> cardPaymentDetails;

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

    public List<CardPayDetail> getCardPaymentDetails() {
        return cardPaymentDetails;
    }

    public void setCardPaymentDetails(List<CardPayDetail> cardPaymentDetails) {
        this.cardPaymentDetails = cardPaymentDetails;
    }

    @Override
    public String toString() {
        // Nested detail entries are printed through each CardPayDetail's own toString.
        return "CardPayMain{" +
                "amount=" + amount +
                ", fromLocationCode=" + fromLocationCode +
                ", cardPaymentDetails=" + cardPaymentDetails +
                '}';
    }
}
