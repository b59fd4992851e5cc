/*
 * Holds a customer record mapped by Gson: identity and contact fields, dates kept as plain
 * strings, credit limit and opening balance, and separate billing and shipping address parts.
 * Numeric codes for state, class and district sit next to optional lookup objects. The codes and
 * the state object are read and written. customerClass, billingDistrict and shippingDistrict are
 * only read, so outgoing JSON carries those three as codes alone. Accessors store and return
 * values unchanged, and toString lists every field in one line.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization also needs State, CustomerClass and District to be Serializable;
 * CustomerClass is shown to be.
 */
public class Customer implements Serializable {
    /**
     * Boxed, so it is null when the key is absent; nothing here keeps it equal to the code inside
     * state.
     */
    @Expose
    private Integer stateCode;
    /**
     * refNo is a String here, while CustomerClass keeps its refNo as an int.
     */
    @Expose
    private String refNo;
    /**
     * An Integer here but an int in CashRegisterSummary and CouponPayMain; a null value throws
     * NullPointerException if unboxed into one of those.
     */
    @Expose
    private Integer fromLocationCode;
    @Expose
    private String customerName;
    @Expose
    private String customerMobile;
    @Expose
    private String customerGstin;
    /**
     * The name given equals the field name, so it changes nothing now but pins the key if the
     * field is renamed.
     */
    @Expose
    @SerializedName("customerEmail")
    private String customerEmail;
    /**
     * Birth, spouse and anniversary dates are plain strings; no format is parsed or checked.
     */
    @Expose
    private String customerDob;
    @Expose
    private String customerSpouseName;
    @Expose
    private String customerSpouseDob;
    @Expose
    private String customerAnniversaryDate;
    /**
     * Credit limit and opening balance are primitives: an absent key reads as 0.0, and both are
     * always written.
     */
    @Expose
    private double customerCreditLimit;
    @Expose
    private double customerOpeningBalance;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    @Expose
    private String customerOpeningBalanceType;
    @Expose
    private Integer customerClassCode;
    /**
     * The full billing address and its separate parts (landmark, plot, street, pin, district,
     * city) are independent fields, and nothing keeps them consistent.
     */
    @Expose
    private String customerBillingAddress;
    @Expose
    private String billingLandMark;

    /**
     * billingPlotNo and billingStreet are declared further down, after the shipping fields.
     */
    public String getBillingPlotNo() {
        return billingPlotNo;
    }

    public void setBillingPlotNo(String billingPlotNo) {
        this.billingPlotNo = billingPlotNo;
    }

    public String getBillingStreet() {
        return billingStreet;
    }

    public void setBillingStreet(String billingStreet) {
        this.billingStreet = billingStreet;
    }

    /**
     * Pin codes are strings, so any leading zeros survive parsing and writing.
     */
    @Expose
    private String billingPinCode;
    @Expose
    private Integer billingDistrictCode;
    @Expose
    private String billingCityName;
    @Expose
    private String customerShippingAddress;
    @Expose
    private String shippingLandMark;
    @Expose
    private String shippingPinCode;
    @Expose
    private Integer shippingDistrictCode;
    @Expose
    private String shippingCityName;
    /**
     * Fully exposed, so the state object is written as a nested value alongside stateCode.
     */
    @Expose
    private State state;
    @Expose
    private String billingPlotNo;
    @Expose
    private String billingStreet;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public Integer getStateCode() {
        return stateCode;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public Integer getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(Integer fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerGstin() {
        return customerGstin;
    }

    public void setCustomerGstin(String customerGstin) {
        this.customerGstin = customerGstin;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerDob() {
        return customerDob;
    }

    public void setCustomerDob(String customerDob) {
        this.customerDob = customerDob;
    }

    public String getCustomerSpouseName() {
        return customerSpouseName;
    }

    public void setCustomerSpouseName(String customerSpouseName) {
        this.customerSpouseName = customerSpouseName;
    }

    public String getCustomerSpouseDob() {
        return customerSpouseDob;
    }

    public void setCustomerSpouseDob(String customerSpouseDob) {
        this.customerSpouseDob = customerSpouseDob;
    }

    public String getCustomerAnniversaryDate() {
        return customerAnniversaryDate;
    }

    public void setCustomerAnniversaryDate(String customerAnniversaryDate) {
        this.customerAnniversaryDate = customerAnniversaryDate;
    }

    public double getCustomerCreditLimit() {
        return customerCreditLimit;
    }

    public void setCustomerCreditLimit(double customerCreditLimit) {
        this.customerCreditLimit = customerCreditLimit;
    }

    public double getCustomerOpeningBalance() {
        return customerOpeningBalance;
    }

    public void setCustomerOpeningBalance(double customerOpeningBalance) {
        this.customerOpeningBalance = customerOpeningBalance;
    }

    public String getCustomerOpeningBalanceType() {
        return customerOpeningBalanceType;
    }

    public void setCustomerOpeningBalanceType(String customerOpeningBalanceType) {
        this.customerOpeningBalanceType = customerOpeningBalanceType;
    }

    public Integer getCustomerClassCode() {
        return customerClassCode;
    }

    public void setCustomerClassCode(Integer customerClassCode) {
        this.customerClassCode = customerClassCode;
    }

    public String getCustomerBillingAddress() {
        return customerBillingAddress;
    }

    public void setCustomerBillingAddress(String customerBillingAddress) {
        this.customerBillingAddress = customerBillingAddress;
    }

    public String getBillingLandMark() {
        return billingLandMark;
    }

    public void setBillingLandMark(String billingLandMark) {
        this.billingLandMark = billingLandMark;
    }

    public String getBillingPinCode() {
        return billingPinCode;
    }

    public void setBillingPinCode(String billingPinCode) {
        this.billingPinCode = billingPinCode;
    }

    public Integer getBillingDistrictCode() {
        return billingDistrictCode;
    }

    public void setBillingDistrictCode(Integer billingDistrictCode) {
        this.billingDistrictCode = billingDistrictCode;
    }

    public String getBillingCityName() {
        return billingCityName;
    }

    public void setBillingCityName(String billingCityName) {
        this.billingCityName = billingCityName;
    }

    public String getCustomerShippingAddress() {
        return customerShippingAddress;
    }

    public void setCustomerShippingAddress(String customerShippingAddress) {
        this.customerShippingAddress = customerShippingAddress;
    }

    public String getShippingLandMark() {
        return shippingLandMark;
    }

    public void setShippingLandMark(String shippingLandMark) {
        this.shippingLandMark = shippingLandMark;
    }

    public String getShippingPinCode() {
        return shippingPinCode;
    }

    public void setShippingPinCode(String shippingPinCode) {
        this.shippingPinCode = shippingPinCode;
    }

    public Integer getShippingDistrictCode() {
        return shippingDistrictCode;
    }

    public void setShippingDistrictCode(Integer shippingDistrictCode) {
        this.shippingDistrictCode = shippingDistrictCode;
    }

    public String getShippingCityName() {
        return shippingCityName;
    }

    public void setShippingCityName(String shippingCityName) {
        this.shippingCityName = shippingCityName;
    }

    /**
     * Null unless the parsed JSON held a customerClass object; setting it does not change
     * customerClassCode, which is what gets written.
     */
    public CustomerClass getCustomerClass() {
        return customerClass;
    }

    public void setCustomerClass(CustomerClass customerClass) {
        this.customerClass = customerClass;
    }

    public District getBillingDistrict() {
        return billingDistrict;
    }

    public void setBillingDistrict(District billingDistrict) {
        this.billingDistrict = billingDistrict;
    }

    public District getShippingDistrict() {
        return shippingDistrict;
    }

    public void setShippingDistrict(District shippingDistrict) {
        this.shippingDistrict = shippingDistrict;
    }

    @Override
    public String toString() {
        // Includes the three lookup objects that are never written to JSON.
        return "Customer{" +
                "stateCode=" + stateCode +
                ", refNo='" + refNo + '\'' +
                ", fromLocationCode=" + fromLocationCode +
                ", customerName='" + customerName + '\'' +
                ", customerMobile='" + customerMobile + '\'' +
                ", customerGstin='" + customerGstin + '\'' +
                ", customerEmail='" + customerEmail + '\'' +
                ", customerDob='" + customerDob + '\'' +
                ", customerSpouseName='" + customerSpouseName + '\'' +
                ", customerSpouseDob='" + customerSpouseDob + '\'' +
                ", customerAnniversaryDate='" + customerAnniversaryDate + '\'' +
                ", customerCreditLimit=" + customerCreditLimit +
                ", customerOpeningBalance=" + customerOpeningBalance +
                ", customerOpeningBalanceType='" + customerOpeningBalanceType + '\'' +
                ", customerClassCode=" + customerClassCode +
                ", customerBillingAddress='" + customerBillingAddress + '\'' +
                ", billingLandMark='" + billingLandMark + '\'' +
                ", billingPinCode='" + billingPinCode + '\'' +
                ", billingDistrictCode=" + billingDistrictCode +
                ", billingCityName='" + billingCityName + '\'' +
                ", customerShippingAddress='" + customerShippingAddress + '\'' +
                ", shippingLandMark='" + shippingLandMark + '\'' +
                ", shippingPinCode='" + shippingPinCode + '\'' +
                ", shippingDistrictCode=" + shippingDistrictCode +
                ", shippingCityName='" + shippingCityName + '\'' +
                ", state=" + state +
                ", billingPlotNo='" + billingPlotNo + '\'' +
                ", billingStreet='" + billingStreet + '\'' +
                ", customerClass=" + customerClass +
                ", billingDistrict=" + billingDistrict +
                ", shippingDistrict=" + shippingDistrict +
                '}';
    }

    /**
     * serialize = false on these three: Gson fills them from incoming JSON but never writes them,
     * leaving customerClassCode, billingDistrictCode and shippingDistrictCode to carry them
     * outward.
     */
    @Expose(serialize = false)
    private CustomerClass customerClass;
    @Expose(serialize = false)
    private District billingDistrict;
    @Expose(serialize = false)
    private District shippingDistrict;
}
