/*
 * Holds one product's data as a Gson-mapped record: identity (code, name, HSN code), prices,
 * discount and offer settings, per-component tax rates, nested Tax and Cess objects, minimum-order
 * values and stock. Every field carries @Expose, so a Gson built to honour that annotation maps
 * all of them, while those marked serialize = false are filled from incoming JSON but left out of
 * outgoing JSON. Accessors store and return values with no checks, and toString lists every field
 * except the two minimum-order ones. The copy constructor carries over only part of this state.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {

    /**
     * Mapped under its own field name, GetproductCode, as the JSON key and kept apart from
     * productCode, which maps to product_Code; setting one never changes the other.
     */
    @Expose
    private int GetproductCode;
    @Expose
    private Tax tax;

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * A double rate held separately from the Integer taxRate inside tax; nothing in this class
     * keeps the two in step, so a caller must set whichever one it later reads.
     */
    @Expose
    private double taxRate;

    public int getGetproductCode() {
        return GetproductCode;
    }

    public void setGetproductCode(int getproductCode) {
        GetproductCode = getproductCode;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    /**
     * Lets Gson and other callers create an empty instance, with numbers at 0, offerAvailable
     * false and references null, before setters or deserialization fill it.
     */
    public Product() {
    }

    @Override
    public String toString() {
        // Builds the text in a fixed field order; tax and cess print through their own string
        // conversion, or as "null" when unset.
        return "Product{" +
                "productCode=" + productCode +
                ", GetproductCode=" + GetproductCode +
                ", productName='" + productName + '\'' +
                ", salePrice=" + salePrice +
                ", netSalePrice=" + netSalePrice +
                ", discPerc=" + discPerc +
                ", offerDiscRate=" + offerDiscRate +
                ", offerDiscAmt=" + offerDiscAmt +
                ", cgstRate=" + cgstRate +
                ", sgstRate=" + sgstRate +
                ", ugstRate=" + ugstRate +
                ", igstRate=" + igstRate +
                ", cessRate=" + cessRate +
                ", offerAvailable=" + offerAvailable +
                ", schemeType='" + schemeType + '\'' +
                ", offerId=" + offerId +
                ", promotionId='" + promotionId + '\'' +
                ", hsnCode=" + hsnCode +
                ", systemStock=" + systemStock +
                ", tax=" + tax +
                ", taxRate=" + taxRate +
                ", cess=" + cess +
                ", max_Discount_Percentage=" + max_Discount_Percentage +
                '}';
    }

    /**
     * Copies productCode, productName, both prices, discPerc, both offer discount values and the
     * five per-tax rates from p; every other field, including GetproductCode, tax, cess, taxRate,
     * hsnCode and the offer and stock fields, keeps its default. A null p throws
     * NullPointerException on the first read.
     */
    public Product(Product p) {
        this.productCode = p.productCode;
        this.productName = p.productName;
        this.salePrice = p.salePrice;
        this.netSalePrice = p.netSalePrice;
        this.discPerc = p.discPerc;
        this.offerDiscRate = p.offerDiscRate;
        this.offerDiscAmt = p.offerDiscAmt;
        this.cgstRate = p.cgstRate;
        this.sgstRate = p.sgstRate;
        this.ugstRate = p.ugstRate;
        this.igstRate = p.igstRate;
        this.cessRate = p.cessRate;
    }

    public double getOfferDiscRate() {
        return offerDiscRate;
    }

    public void setOfferDiscRate(double offerDiscRate) {
        this.offerDiscRate = offerDiscRate;
    }

    public double getOfferDiscAmt() {
        return offerDiscAmt;
    }

    public void setOfferDiscAmt(double offerDiscAmt) {
        this.offerDiscAmt = offerDiscAmt;
    }

    public double getNetSalePrice() {
        return netSalePrice;
    }

    public void setNetSalePrice(double netSalePrice) {
        this.netSalePrice = netSalePrice;
    }

    @Expose
    @SerializedName("product_Code")
    private int productCode;
    @Expose
    @SerializedName("product_Name")
    private String productName;
    @Expose
    @SerializedName("sale_Price")
    private double salePrice;
    @Expose
    @SerializedName("net_Sale_Price")
    private double netSalePrice;
    @Expose
    private double discPerc;
    @Expose(serialize = false)
    private double offerDiscRate;
    @Expose(serialize = false)
    private double offerDiscAmt;
    @Expose
    private double cgstRate;
    @Expose
    private double sgstRate;
    @Expose
    private double ugstRate;
    @Expose
    private double igstRate;
    @Expose
    private double cessRate;
    @Expose(serialize = false)
    private String promotionId;

    /**
     * Being an Integer, this is null when the payload lacks the key, so unboxing the getter's
     * result into an int would throw NullPointerException.
     */
    @Expose
    @SerializedName("hsn_Code")
    private Integer hsnCode;


    /**
     * Like hsnCode, this and minimumOrderTime stay null when absent from JSON.
     */
    @Expose
    @SerializedName("minimum_Order_Quantity")
    private Integer minimumOrderQuantity;

    @Expose
    @SerializedName("minimum_Order_Time")
    private Integer minimumOrderTime;
    public Integer getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(Integer minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }


    public Integer getMinimumOrderTime() {
        return minimumOrderTime;
    }

    public void setMinimumOrderTime(Integer minimumOrderTime) {
        this.minimumOrderTime = minimumOrderTime;
    }

    @Expose
    private Cess cess;

    public double getMax_Discount_Percentage() {
        return max_Discount_Percentage;
    }

    public void setMax_Discount_Percentage(double max_Discount_Percentage) {
        this.max_Discount_Percentage = max_Discount_Percentage;
    }

    public Cess getCess() {
        return cess;
    }

    public void setCess(Cess cess) {
        this.cess = cess;
    }

    @Expose
    private double max_Discount_Percentage;

    public int getProductCode() {
        return productCode;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getDiscPerc() {
        return discPerc;
    }

    public void setDiscPerc(double discPerc) {
        this.discPerc = discPerc;
    }

    public double getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(double cgstRate) {
        this.cgstRate = cgstRate;
    }

    public double getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(double sgstRate) {
        this.sgstRate = sgstRate;
    }

    public double getUgstRate() {
        return ugstRate;
    }

    public void setUgstRate(double ugstRate) {
        this.ugstRate = ugstRate;
    }

    public double getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(double igstRate) {
        this.igstRate = igstRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    /**
     * Written to JSON as well as read, unlike schemeType and offerId beside it, which are only
     * read.
     */
    @Expose
    private boolean offerAvailable;
    @Expose(serialize = false)
    private String schemeType;
    @Expose(serialize = false)
    private int offerId;

    public boolean isOfferAvailable() {
        return offerAvailable;
    }

    public void setOfferAvailable(boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
    }

    public void getOfferAvailable(boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public Integer getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(Integer hsnCode) {
        this.hsnCode = hsnCode;
    }
    /**
     * A double, so stock values keep fractions such as 2.5, and it reads as 0.0 when the key is
     * missing.
     */
    @Expose
    private double systemStock;

    public double getSystemStock() {
        return systemStock;
    }

    public void setSystemStock(double systemStock) {
        this.systemStock = systemStock;
    }
}
