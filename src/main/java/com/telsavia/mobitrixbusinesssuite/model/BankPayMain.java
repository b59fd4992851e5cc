/*
 * Holds one bank payment: an amount, a type string, the source location code and a list of
 * BankPayDetail lines. It is mapped to JSON through Gson annotations, and every field is @Expose,
 * so all four are read and written whenever Gson is set to honour @Expose.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class BankPayMain implements Serializable {

    @Expose
    private int fromLocationCode;

    @Expose
    private double amount;

    /**
     * Stays null until it is set or parsed; string concatenation in toString then prints "null"
     * instead of throwing.
     */
    @Expose
    private List<BankPayDetail> bankPaymentDetails;

    @Expose
    private String type;

    public int getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(int fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public List<BankPayDetail> getBankPaymentDetails() {
        return bankPaymentDetails;
    }

    public void setBankPaymentDetails(List<BankPayDetail> bankPaymentDetails) {
        this.bankPaymentDetails = bankPaymentDetails;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Puts amount and type first, which differs from the field order, and relies on each
        // BankPayDetail's own toString for the nested list.
        return "BankPayMain{" +
                "amount=" + amount +
                ", type='" + type + '\'' +
                ", fromLocationCode=" + fromLocationCode +
                ", bankPaymentDetails=" + bankPaymentDetails +
                '}';
    }
}
