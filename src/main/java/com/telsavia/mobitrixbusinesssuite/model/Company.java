/*
 * Serializable bean of a company's name, address, email, mobile number, GST number, PAN and
 * business registration number, each a nullable String with a plain getter and setter. Every field
 * is marked @Expose, so a Gson instance that keeps only exposed fields still reads and writes all
 * of them, under the Java field names since no @SerializedName is given.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Company implements Serializable {

    @Expose
    private String companyName;
    @Expose
    private String address;
    @Expose
    private String email;
    @Expose
    private String mobileNo;
    /**
     * Stored as given; nothing here checks its format or length.
     */
    @Expose
    private String gstNo;
    @Expose
    private String pan;
    @Expose
    private String businessRegNo;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getBusinessRegNo() {
        return businessRegNo;
    }

    public void setBusinessRegNo(String businessRegNo) {
        this.businessRegNo = businessRegNo;
    }
}
