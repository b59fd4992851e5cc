/*
 * Holds one register bill as a Gson-mapped bean: header strings, amount totals, customer and staff
 * references, a code and a payment object per tender, and the cart lines, offers and cart summary.
 * Every field carries @Expose, so a Gson instance limited to exposed fields reads all of them. It
 * also writes all of them except customer, which is read but never written. Several fields travel
 * under other JSON keys through @SerializedName, so Java names and wire names differ. The
 * accessors only store and return references, and toString joins every field into one line.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance needs every non-transient field's type to be Serializable as
 * well; Customer and CouponPayMain below implement it.
 */
public class CashRegisterSummary implements Serializable {
    @Expose
    private String notes, invoiceNo;
    @Expose
    private String customerCode;
    /**
     * serialize = false: the customer object is filled when JSON is parsed but left out when this
     * summary is written, so customerCode alone identifies the customer in outgoing JSON.
     */
    @Expose(serialize = false)
    private Customer customer;
    @Expose
    @SerializedName("baseAmt")
    private double subTotal;
    @Expose
    @SerializedName("discAmt")
    private double discount;
    @Expose
    @SerializedName("taxableValue")
    private double totalAmt;
    /**
     * The tax and cess totals are primitives, so a key missing from parsed JSON leaves 0.0. They
     * are always written as numbers, never dropped as null.
     */
    @Expose
    @SerializedName("cgstAmt")
    private double totalCGSTamt;
    @Expose
    @SerializedName("sgstAmt")
    private double totalSGSTamt;
    @Expose
    @SerializedName("ugstAmt")
    private double totalUGSTamt;
    @Expose
    @SerializedName("igstAmt")
    private double totalIGSTamt;
    @Expose
    @SerializedName("cessAmt")
    private double totalCESSamt;
    /**
     * netAmt keeps its Java name as its key; nothing in this class derives it from the other
     * totals, so whoever fills the summary must set it.
     */
    @Expose
    private double netAmt;

    /**
     * Each tender has a code string here and a payment object below; nothing checks that a code
     * and its object are set together.
     */
    @Expose
    private String cashCode;
    @Expose
    private String upiCode;
    @Expose
    private String cardCode;
    @Expose
    private String couponCode;
    @Expose
    private String bankCode;
    /**
     * The five payment objects go out under the keys cashpayment, upipayment, cardpayment,
     * couponpayment and bankpayment; an unset one stays null and is omitted unless Gson is told to
     * serialize nulls.
     */
    @Expose
    @SerializedName("cashpayment")
    private CashPayMain cashPayMain;
    @Expose
    @SerializedName("upipayment")
    private UPIpayMain upIpayMain;
    @Expose
    @SerializedName("cardpayment")
    private CardPayMain cardPayMain;
    @Expose
    @SerializedName("couponpayment")
    private CouponPayMain couponPayMain;
    @Expose
    @SerializedName("bankpayment")
    private BankPayMain bankPayMain;
    /**
     * Written under the key locationCode; as an int it reads as 0 when that key is absent.
     */
    @Expose
    @SerializedName("locationCode")
    private int fromLocationCode;
    @Expose
    private String status;
    @Expose
    private Product productdetail;

    /**
     * The user field is declared further down; accessors and fields may appear in any order in a
     * Java class.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Expose
    private Serviceman serviceman;

    public Serviceman getServiceman() {
        return serviceman;
    }

    public void setServiceman(Serviceman serviceman) {
        this.serviceman = serviceman;
    }

    /**
     * Boxed Integer, so it can be null; unboxing it into an int at a call site would throw
     * NullPointerException.
     */
    public Integer getDeliveryAddressRefNo() {
        return deliveryAddressRefNo;
    }

    public void setDeliveryAddressRefNo(Integer deliveryAddressRefNo) {
        this.deliveryAddressRefNo = deliveryAddressRefNo;
    }

    @Expose
    private Integer deliveryAddressRefNo;

    public Product getProductdetail() {
        return productdetail;
    }

    public void setProductdetail(Product productdetail) {
        this.productdetail = productdetail;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getServedbyCode() {
        return servedbyCode;
    }

    public void setServedbyCode(Integer servedbyCode) {
        this.servedbyCode = servedbyCode;
    }

    /**
     * Like deliveryAddressRefNo, a null here is omitted from Gson output by default rather than
     * written as 0.
     */
    @Expose
    private Integer servedbyCode;
    /**
     * The cart lines use the JSON key details.
     */
    @Expose
    @SerializedName("details")
    private List<CartItem> cartItemList;
    @Expose
    private List<CartOffer> cartOffers;
    /**
     * The cart summary uses the JSON key cart.
     */
    @Expose
    @SerializedName("cart")
    private CartSummary cartSummary;

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    @Expose
    private String invoiceDate,
            invoiceTime,
            timeStamp,
            invoiceType,
            billType;
    @Expose
    private User user;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalCGSTamt() {
        return totalCGSTamt;
    }

    public void setTotalCGSTamt(double totalCGSTamt) {
        this.totalCGSTamt = totalCGSTamt;
    }

    public double getTotalSGSTamt() {
        return totalSGSTamt;
    }

    public void setTotalSGSTamt(double totalSGSTamt) {
        this.totalSGSTamt = totalSGSTamt;
    }

    public double getTotalIGSTamt() {
        return totalIGSTamt;
    }

    public void setTotalIGSTamt(double totalIGSTamt) {
        this.totalIGSTamt = totalIGSTamt;
    }

    public double getTotalUGSTamt() {
        return totalUGSTamt;
    }

    public void setTotalUGSTamt(double totalUGSTamt) {
        this.totalUGSTamt = totalUGSTamt;
    }

    public double getTotalCESSamt() {
        return totalCESSamt;
    }

    public void setTotalCESSamt(double totalCESSamt) {
        this.totalCESSamt = totalCESSamt;
    }

    public double getNetAmt() {
        return netAmt;
    }

    public void setNetAmt(double netAmt) {
        this.netAmt = netAmt;
    }

    public String getCashCode() {
        return cashCode;
    }

    public void setCashCode(String cashCode) {
        this.cashCode = cashCode;
    }

    public String getUpiCode() {
        return upiCode;
    }

    public void setUpiCode(String upiCode) {
        this.upiCode = upiCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public CashPayMain getCashPayMain() {
        return cashPayMain;
    }

    public void setCashPayMain(CashPayMain cashPayMain) {
        this.cashPayMain = cashPayMain;
    }

    public UPIpayMain getUpIpayMain() {
        return upIpayMain;
    }

    public void setUpIpayMain(UPIpayMain upIpayMain) {
        this.upIpayMain = upIpayMain;
    }

    public CardPayMain getCardPayMain() {
        return cardPayMain;
    }

    public void setCardPayMain(CardPayMain cardPayMain) {
        this.cardPayMain = cardPayMain;
    }

    public CouponPayMain getCouponPayMain() {
        return couponPayMain;
    }

    public void setCouponPayMain(CouponPayMain couponPayMain) {
        this.couponPayMain = couponPayMain;
    }

    public BankPayMain getBankPayMain() {
        return bankPayMain;
    }

    public void setBankPayMain(BankPayMain bankPayMain) {
        this.bankPayMain = bankPayMain;
    }

    public int getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(int fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * summary and in its JSON.
     */
    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public List<CartOffer> getCartOffers() {
        return cartOffers;
    }

    public void setCartOffers(List<CartOffer> cartOffers) {
        this.cartOffers = cartOffers;
    }

    public CartSummary getCartSummary() {
        return cartSummary;
    }

    public void setCartSummary(CartSummary cartSummary) {
        this.cartSummary = cartSummary;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields print as null. The
        // customer object is included here even though it is never written to JSON.
        return "CashRegisterSummary{" +
                "notes='" + notes + '\'' +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", customer=" + customer +
                ", subTotal=" + subTotal +
                ", discount=" + discount +
                ", totalAmt=" + totalAmt +
                ", totalCGSTamt=" + totalCGSTamt +
                ", totalSGSTamt=" + totalSGSTamt +
                ", totalUGSTamt=" + totalUGSTamt +
                ", totalIGSTamt=" + totalIGSTamt +
                ", totalCESSamt=" + totalCESSamt +
                ", netAmt=" + netAmt +
                ", cashCode='" + cashCode + '\'' +
                ", upiCode='" + upiCode + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", cashPayMain=" + cashPayMain +
                ", upIpayMain=" + upIpayMain +
                ", cardPayMain=" + cardPayMain +
                ", couponPayMain=" + couponPayMain +
                ", bankPayMain=" + bankPayMain +
                ", fromLocationCode=" + fromLocationCode +
                ", status='" + status + '\'' +
                ", productdetail=" + productdetail +
                ", servedbyCode=" + servedbyCode +
                ", cartItemList=" + cartItemList +
                ", cartOffers=" + cartOffers +
                ", cartSummary=" + cartSummary +
                ", invoiceDate='" + invoiceDate + '\'' +
                ", invoiceTime='" + invoiceTime + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", billType='" + billType + '\'' +
                ", user=" + user +
                ", serviceman=" + serviceman +
                ", deliveryAddressRefNo=" + deliveryAddressRefNo +
                '}';
    }
}
