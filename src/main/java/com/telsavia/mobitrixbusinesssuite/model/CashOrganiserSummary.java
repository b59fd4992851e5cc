/*
 * Wraps one response that combines an OrganiserWithSalePayment, a list of CashOrganiserDetail
 * entries read under organiserList, and a PayDetailResp read under paymentObj. All three fields
 * are @Expose and only held; nothing here combines or checks them.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CashOrganiserSummary implements Serializable {

    @Expose
    private OrganiserWithSalePayment organiserWithSalePayment;

    /**
     * JSON key organiserList; renaming the Java field leaves the wire key unchanged. It stays null
     * if the key is absent.
     */
    @Expose
    @SerializedName("organiserList")
    private List<CashOrganiserDetail> cashOrganiserDetailList;

    public OrganiserWithSalePayment getOrganiserWithSalePayment() {
        return organiserWithSalePayment;
    }

    public void setOrganiserWithSalePayment(OrganiserWithSalePayment organiserWithSalePayment) {
        this.organiserWithSalePayment = organiserWithSalePayment;
    }

    public List<CashOrganiserDetail> getCashOrganiserDetailList() {
        return cashOrganiserDetailList;
    }

    public void setCashOrganiserDetailList(List<CashOrganiserDetail> cashOrganiserDetailList) {
        this.cashOrganiserDetailList = cashOrganiserDetailList;
    }

    /**
     * Exchanged under the key paymentObj and null when the response lacks it; the accessors keep
     * the Java name.
     */
    @Expose
    @SerializedName("paymentObj")
    private PayDetailResp payDetailResp;

    public PayDetailResp getPayDetailResp() {
        return payDetailResp;
    }

    public void setPayDetailResp(PayDetailResp payDetailResp) {
        this.payDetailResp = payDetailResp;
    }

    @Override
    public String toString() {
        return "CashOrganiserSummary{" +
                "organiserWithSalePayment=" + organiserWithSalePayment +
                ", cashOrganiserDetailList=" + cashOrganiserDetailList +
                ", payDetailResp=" + payDetailResp +
                '}';
    }
}
