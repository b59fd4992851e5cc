/*
 * Pairs an organiser name with the total paid for that organiser, as one element of
 * OrganiserWithSalePayment's paidList. Gson reads and writes both fields through @Expose.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrgAmtPaid  implements Serializable {

    @Expose
    private String organiserName;

    /**
     * A boxed Double, so a missing totalPaid stays null rather than 0.0, and unboxing it unchecked
     * throws a NullPointerException.
     */
    @Expose
    @SerializedName("totalPaid")
    private Double totalPaid;

    public String getOrganiserName() {
        return organiserName;
    }

    public void setOrganiserName(String organiserName) {
        this.organiserName = organiserName;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(Double totalPaid) {
        this.totalPaid = totalPaid;
    }

    @Override
    public String toString() {
        return "OrgAmtPaid{" +
                "organiserName='" + organiserName + '\'' +
                ", totalPaid=" + totalPaid +
                '}';
    }
}
