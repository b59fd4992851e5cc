/*
 * Pairs a customer class number with its name, both exposed to Gson. refNo is a primitive int, so
 * a missing key reads as 0 rather than null.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CustomerClass implements Serializable {

    @Expose
    private int refNo;
    @Expose
    private String customerClassName;

    public int getRefNo() {
        return refNo;
    }

    public void setRefNo(int refNo) {
        this.refNo = refNo;
    }

    public String getCustomerClassName() {
        return customerClassName;
    }

    public void setCustomerClassName(String customerClassName) {
        this.customerClassName = customerClassName;
    }
}
