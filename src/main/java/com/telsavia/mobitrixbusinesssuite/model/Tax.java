/*
 * Holds a tax's reference number, name and rate for Gson mapping under the field names, with plain
 * accessors and a toString.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Tax implements Serializable {
    @Expose
    private String taxName;

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Integer getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Integer taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * An Integer, so rates here are whole numbers such as 5 or 18, not 2.5, and null when missing;
     * Product keeps its own separate double taxRate.
     */
    @Expose
    private Integer taxRate;
    @Expose
    private Integer refNo;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    @Override
    public String toString() {
        return "Tax{" +
                "refNo=" + refNo +
                ", taxName='" + taxName + '\'' +
                ", taxRate=" + taxRate +
                '}';
    }
}
