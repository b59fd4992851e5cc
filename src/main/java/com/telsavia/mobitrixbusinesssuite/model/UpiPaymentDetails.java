/*
 * Carries one UPI payment result as five Strings, amount, payerVA, merchantTranId, status and
 * originalBankRRN, mapped by Gson under their field names, with plain accessors that store and
 * return values unchecked.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UpiPaymentDetails implements Serializable {
    /**
     * Kept as text, unlike the double amount in UPIpayMain, so a caller must parse it, for example
     * "150.00" into 150.0, before any arithmetic.
     */
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayerVA() {
        return payerVA;
    }

    public void setPayerVA(String payerVA) {
        this.payerVA = payerVA;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginalBankRRN() {
        return originalBankRRN;
    }

    public void setOriginalBankRRN(String originalBankRRN) {
        this.originalBankRRN = originalBankRRN;
    }

    @Expose
    private String payerVA;
    @Expose
    private String merchantTranId;
    /**
     * Held as raw text; no set of allowed values is checked here.
     */
    @Expose
    private String status;
    @Expose
    private String originalBankRRN;
}
