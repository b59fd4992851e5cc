/*
 * Wraps an organiser payment report: per-organiser OrgAmtPaid entries under the JSON key paidList
 * and an overall total under the key total.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrganiserWithSalePayment  implements Serializable {

    @Expose
    @SerializedName("paidList")
    private List<OrgAmtPaid> orgAmtPaidList;

    /**
     * Stored as received; nothing here sums paidList into it, and it reads 0.0 when the key is
     * missing.
     */
    @Expose
    @SerializedName("total")
    private double total;

    public List<OrgAmtPaid> getOrgAmtPaidList() {
        return orgAmtPaidList;
    }

    public void setOrgAmtPaidList(List<OrgAmtPaid> orgAmtPaidList) {
        this.orgAmtPaidList = orgAmtPaidList;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }


}
