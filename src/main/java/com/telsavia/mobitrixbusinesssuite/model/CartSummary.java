/*
 * Models a whole cart or bill: reference and customer codes, times and status, money totals and
 * per-component tax totals, the CartItem lines, the cart offers and the organiser detail. It also
 * keeps one slot per payment channel (cash, UPI, card, coupon, bank), each with a code string and
 * a payment object. Every field is @Expose, and several use @SerializedName, so their Java names
 * differ from the JSON keys. No method computes anything; subTotal, totalAmt, netAmt, balance and
 * the tax totals are stored exactly as given, and callers must keep them consistent.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartSummary implements Serializable {

    @Expose
    private String refNo;

    @Expose
    private String customerCode;

    /**
     * Boxed Integer, so a missing served-by value stays null instead of becoming 0.
     */
    @Expose
    private Integer servedbyCode;

    /**
     * JSON key orgDtlsId; a primitive int, so a missing value reads as 0.
     */
    @Expose
    @SerializedName("orgDtlsId")
    private int orgDetailsId;

    /**
     * Times are plain Strings with no parsing here, so their format is whatever the producing side
     * sends.
     */
    @Expose
    @SerializedName("billTime")
    private String billTime;

    @Expose
    @SerializedName("checkedOutTime")
    private String checkedOutTime;

    /**
     * Free-form String; the class enforces no fixed set of status values.
     */
    @Expose
    @SerializedName("cartStatus")
    private String cartStatus;

    @Expose
    private int fromLocationCode;

    @Expose
    private double discount;

    @Expose
    @SerializedName("subTotal")
    private double subTotal;

    /**
     * Exchanged under the key total, not totalAmt; the getter and setter keep the Java name.
     */
    @Expose
    @SerializedName("total")
    private double totalAmt;

    /**
     * Key totalPaid. Nothing here relates it to totalAmt or balance: a bill of 500 with 300 paid
     * keeps whatever balance was set, not necessarily 200.
     */
    @Expose
    @SerializedName("totalPaid")
    private double totalPaidAmt;

    /**
     * These cart-level keys reuse the per-line names cgstAmt, sgstAmt, ugstAmt, igstAmt and
     * cessAmt found in CartItem. They are not summed from the items: two lines with cgstAmt 4.5
     * each give 9 here only if a caller sets it.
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

    @Expose
    private double netAmt;

    /**
     * Stored as given; its sign and meaning depend on the code that fills it.
     */
    @Expose
    private double balance;

    @Expose
    private String timeStamp;

    /**
     * Null when the JSON omits cartOffers; callers iterating it must check for that.
     */
    @Expose
    private List<CartOffer> cartOffers;

    /**
     * Carried under the key details. Each element follows CartItem's own mapping, so item fields
     * marked serialize = false are received but dropped when the summary is written back.
     */
    @Expose
    @SerializedName("details")
    private List<CartItem> cartItemList;

    /**
     * Key organiserdetail, all lower case, which differs from the camel-case field name.
     */
    @Expose
    @SerializedName("organiserdetail")
    private OrganiserDetail organiserDetail;

    /**
     * The five code strings sit beside the matching payment objects below, but nothing here checks
     * that a code and its object are both set or both null.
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
     * Key cashpayment. Gson skips null fields unless serializeNulls is enabled, so a channel left
     * null produces no key at all.
     */
    @Expose
    @SerializedName("cashpayment")
    private CashPayMain cashPayMain;

    /**
     * Key upipayment; the accessors use the field's own capitalisation, getUpIpayMain and
     * setUpIpayMain.
     */
    @Expose
    @SerializedName("upipayment")
    private UPIpayMain upIpayMain;

    /**
     * Key cardpayment; the object holds its own amount, which is not checked against totalPaidAmt.
     */
    @Expose
    @SerializedName("cardpayment")
    private CardPayMain cardPayMain;

    /**
     * Key couponpayment, null when the cart has no coupon payment.
     */
    @Expose
    @SerializedName("couponpayment")
    private CouponPayMain couponPayMain;

    /**
     * Key bankpayment, with the same null handling as the other channel objects.
     */
    @Expose
    @SerializedName("bankpayment")
    private BankPayMain bankPayMain;

    /**
     * Stored independently of totalAmt. With a total of 450 and a tender of 500, refundAmt holds
     * 50 only if a caller sets it.
     */
    @Expose
    private double tenderAmt;

    @Expose
    private double refundAmt;



    public double getTenderAmt() {
        return tenderAmt;
    }

    public void setTenderAmt(double tenderAmt) {
        this.tenderAmt = tenderAmt;
    }

    public double getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(double refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public Integer getServedbyCode() {
        return servedbyCode;
    }

    public void setServedbyCode(Integer servedbyCode) {
        this.servedbyCode = servedbyCode;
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

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public OrganiserDetail getOrganiserDetail() {
        return organiserDetail;
    }

    public void setOrganiserDetail(OrganiserDetail organiserDetail) {
        this.organiserDetail = organiserDetail;
    }

    public int getOrgDetailsId() {
        return orgDetailsId;
    }

    public void setOrgDetailsId(int orgDetailsId) {
        this.orgDetailsId = orgDetailsId;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getCheckedOutTime() {
        return checkedOutTime;
    }

    public void setCheckedOutTime(String checkedOutTime) {
        this.checkedOutTime = checkedOutTime;
    }

    public String getCartStatus() {
        return cartStatus;
    }

    public void setCartStatus(String cartStatus) {
        this.cartStatus = cartStatus;
    }

    public int getFromLocationCode() {
        return fromLocationCode;
    }

    public void setFromLocationCode(int fromLocationCode) {
        this.fromLocationCode = fromLocationCode;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getTotalPaidAmt() {
        return totalPaidAmt;
    }

    public void setTotalPaidAmt(double totalPaidAmt) {
        this.totalPaidAmt = totalPaidAmt;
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

    public double getTotalIGSTamt() {
        return totalIGSTamt;
    }

    public void setTotalIGSTamt(double totalIGSTamt) {
        this.totalIGSTamt = totalIGSTamt;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public List<CartOffer> getCartOffers() {
        return cartOffers;
    }

    public void setCartOffers(List<CartOffer> cartOffers) {
        this.cartOffers = cartOffers;
    }

    public List<CartItem> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order and delegates nested lists and payment objects to
        // their own toString. Nulls print as null, so a partly filled summary still renders.
        return "CartSummary{" +
                "refNo='" + refNo + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", servedbyCode=" + servedbyCode +
                ", orgDetailsId=" + orgDetailsId +
                ", billTime='" + billTime + '\'' +
                ", checkedOutTime='" + checkedOutTime + '\'' +
                ", cartStatus='" + cartStatus + '\'' +
                ", fromLocationCode=" + fromLocationCode +
                ", discount=" + discount +
                ", subTotal=" + subTotal +
                ", totalAmt=" + totalAmt +
                ", totalPaidAmt=" + totalPaidAmt +
                ", totalCGSTamt=" + totalCGSTamt +
                ", totalSGSTamt=" + totalSGSTamt +
                ", totalUGSTamt=" + totalUGSTamt +
                ", totalIGSTamt=" + totalIGSTamt +
                ", totalCESSamt=" + totalCESSamt +
                ", netAmt=" + netAmt +
                ", balance=" + balance +
                ", timeStamp='" + timeStamp + '\'' +
                ", cartOffers=" + cartOffers +
                ", cartItemList=" + cartItemList +
                ", organiserDetail=" + organiserDetail +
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
                ", tenderAmt=" + tenderAmt +
                ", refundAmt=" + refundAmt +
                '}';
    }
}
