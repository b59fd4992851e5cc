/*
 * Models one product line of a cart: its identity, quantity, rate, discount and offer figures,
 * per-component tax rates and amounts, and line totals. The class does no arithmetic of its own,
 * so callers must keep values such as netAmt, taxableAmt and the tax amounts consistent with each
 * other. Gson maps the fields. @SerializedName renames product_hsnCode, qty, price,
 * promotionOfferId and productdetail, and the fields marked @Expose(serialize = false) are read
 * from JSON but left out when the item is written back. toString prints every field, including
 * both nested Product objects.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartItem implements Serializable {


    @Expose
    private int productCode;

    @Expose
    private String productName;

    /**
     * Boxed Integer, so it can be null when the JSON has no product_hsnCode, unlike the int and
     * double fields, which fall back to 0. A caller that unboxes a null from the getter into an
     * int gets a NullPointerException.
     */
    @Expose
    @SerializedName("product_hsnCode")
    private Integer productHsnCode;

    /**
     * Exchanged under the key qty. It is a double, so fractional quantities such as 1.5 survive a
     * round trip.
     */
    @Expose
    @SerializedName("qty")
    private double quantity;

    /**
     * Read from JSON but never written out because serialize is false, so an outgoing item carries
     * only quantity.
     */
    @Expose(serialize =  false)
    private double originalQuantity;

    /**
     * Exchanged under the key price; renaming this Java field leaves the JSON key unchanged.
     */
    @Expose
    @SerializedName("price")
    private double rate;

    @Expose
    private double netSalePrice;

    @Expose
    private double discPercent;

    /**
     * Like originalQuantity, this is received but excluded from serialization, so only discPercent
     * is sent.
     */
    @Expose(serialize = false)
    private double originalDiscPercent;

    @Expose
    private double discAmt;

    /**
     * Sent and received under the key product, unlike productDetail below, which uses a different
     * key and is only read.
     */
    @Expose
    private Product product;

    @Expose
    private double offerDiscRate;

    @Expose
    private double offerDiscAmt;

    @Expose
    private double max_Discount_Percentage;

    /**
     * The annotation repeats the field name, which pins the JSON key to baseAmt even if the Java
     * field is renamed later.
     */
    @Expose
    @SerializedName("baseAmt")
    private double baseAmt;

    @Expose
    private double taxableAmt;

    @Expose
    private double sgstRate;

    @Expose
    private double sgstAmt;

    @Expose
    private double cgstRate;

    @Expose
    private double cgstAmt;

    @Expose
    private double igstRate;

    @Expose
    private double igstAmt;

    @Expose
    private double ugstRate;

    @Expose
    private double ugstAmt;

    @Expose
    private double cessRate;

    @Expose
    private double cessAmt;

    /**
     * Received but not serialized, and never derived here from the component amounts: with sgstAmt
     * 9 and cgstAmt 9, this field still holds whatever was last set or parsed, not 18.
     */
    @Expose(serialize = false)
    private double totalTaxAmt;

    @Expose
    private double netAmt;

    /**
     * Read-only on the wire, like the other serialize = false fields; nothing in this class limits
     * quantity to it.
     */
    @Expose(serialize = false)
    private double maxQty;

    @Expose
    private String schemeType;

    @Expose
    private String schemeName;

    /**
     * Primitive boolean, so it defaults to false when the JSON omits it, and it is never written
     * back.
     */
    @Expose(serialize = false)
    private boolean offerAvailable;

    /**
     * Primitive int, so a missing offerId reads as 0 and cannot be told apart from an explicit 0.
     */
    @Expose
    private int offerId;

    /**
     * Exchanged under the key promotionOfferId; it is a String, unlike the int offerId.
     */
    @Expose
    @SerializedName("promotionOfferId")
    private String promotionId;

    /**
     * Read from the key productdetail but excluded when serializing, so only the product field
     * goes out with the item.
     */
    @Expose(serialize = false)
    @SerializedName("productdetail")
    private Product productDetail;


    /**
     * Stored independently of netAmt and the other amounts; no method here keeps them in step.
     */
    @Expose
    private double total;


    /**
     * The accessor names keep the field's underscore style, which bean-style tools that derive
     * property names from getters will see as is.
     */
    public double getMax_Discount_Percentage() {
        return max_Discount_Percentage;
    }

    public void setMax_Discount_Percentage(double max_Discount_Percentage) {
        this.max_Discount_Percentage = max_Discount_Percentage;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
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

    public double getOriginalDiscPercent() {
        return originalDiscPercent;
    }

    public void setOriginalDiscPercent(double originalDiscPercent) {
        this.originalDiscPercent = originalDiscPercent;
    }

    public Product getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(Product productDetail) {
        this.productDetail = productDetail;
    }

    public double getOriginalQuantity() {
        return originalQuantity;
    }

    public void setOriginalQuantity(double originalQuantity) {
        this.originalQuantity = originalQuantity;
    }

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

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getDiscPercent() {
        return discPercent;
    }

    public void setDiscPercent(double discPercent) {
        this.discPercent = discPercent;
    }


    public double getBaseAmt() {
        return baseAmt;
    }

    public void setBaseAmt(double baseAmt) {
        this.baseAmt = baseAmt;
    }

    public double getSgstRate() {
        return sgstRate;
    }

    public void setSgstRate(double sgstRate) {
        this.sgstRate = sgstRate;
    }

    public double getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(double cgstRate) {
        this.cgstRate = cgstRate;
    }

    public double getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(double igstRate) {
        this.igstRate = igstRate;
    }

    public double getUgstRate() {
        return ugstRate;
    }

    public void setUgstRate(double ugstRate) {
        this.ugstRate = ugstRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    public double getNetAmt() {
        return netAmt;
    }

    public void setNetAmt(double netAmt) {
        this.netAmt = netAmt;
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

    public double getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(double maxQty) {
        this.maxQty = maxQty;
    }

    public String getSchemeType() {
        return schemeType;
    }

    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }


    public double getSgstAmt() {
        return sgstAmt;
    }

    public void setSgstAmt(double sgstAmt) {
        this.sgstAmt = sgstAmt;
    }

    public double getCgstAmt() {
        return cgstAmt;
    }

    public void setCgstAmt(double cgstAmt) {
        this.cgstAmt = cgstAmt;
    }

    public double getIgstAmt() {
        return igstAmt;
    }

    public void setIgstAmt(double igstAmt) {
        this.igstAmt = igstAmt;
    }

    public double getUgstAmt() {
        return ugstAmt;
    }

    public void setUgstAmt(double ugstAmt) {
        this.ugstAmt = ugstAmt;
    }

    public double getCessAmt() {
        return cessAmt;
    }

    public void setCessAmt(double cessAmt) {
        this.cessAmt = cessAmt;
    }

    public double getTaxableAmt() {
        return taxableAmt;
    }

    public void setTaxableAmt(double taxableAmt) {
        this.taxableAmt = taxableAmt;
    }

    public boolean isOfferAvailable() {
        return offerAvailable;
    }

    public void setOfferAvailable(boolean offerAvailable) {
        this.offerAvailable = offerAvailable;
    }

    public double getTotalTaxAmt() {
        return totalTaxAmt;
    }

    public void setTotalTaxAmt(double totalTaxAmt) {
        this.totalTaxAmt = totalTaxAmt;
    }

    public double getDiscAmt() {
        return discAmt;
    }

    public void setDiscAmt(double discAmt) {
        this.discAmt = discAmt;
    }

    public Integer getProductHsnCode() {
        return productHsnCode;
    }

    public void setProductHsnCode(Integer productHsnCode) {
        this.productHsnCode = productHsnCode;
    }


    @Override
    public String toString() {
        // Builds one line with every field in declaration order and quotes the String fields. Null
        // values print as null, and the nested product and productDetail text comes from
        // Product.toString.
        return "CartItem{" +
                "productCode=" + productCode +
                ", productName='" + productName + '\'' +
                ", productHsnCode=" + productHsnCode +
                ", quantity=" + quantity +
                ", originalQuantity=" + originalQuantity +
                ", rate=" + rate +
                ", netSalePrice=" + netSalePrice +
                ", discPercent=" + discPercent +
                ", originalDiscPercent=" + originalDiscPercent +
                ", discAmt=" + discAmt +
                ", product=" + product +
                ", offerDiscRate=" + offerDiscRate +
                ", offerDiscAmt=" + offerDiscAmt +
                ", baseAmt=" + baseAmt +
                ", taxableAmt=" + taxableAmt +
                ", sgstRate=" + sgstRate +
                ", sgstAmt=" + sgstAmt +
                ", cgstRate=" + cgstRate +
                ", cgstAmt=" + cgstAmt +
                ", igstRate=" + igstRate +
                ", igstAmt=" + igstAmt +
                ", ugstRate=" + ugstRate +
                ", ugstAmt=" + ugstAmt +
                ", cessRate=" + cessRate +
                ", cessAmt=" + cessAmt +
                ", totalTaxAmt=" + totalTaxAmt +
                ", netAmt=" + netAmt +
                ", maxQty=" + maxQty +
                ", schemeType='" + schemeType + '\'' +
                ", schemeName='" + schemeName + '\'' +
                ", offerAvailable=" + offerAvailable +
                ", offerId=" + offerId +
                ", promotionId='" + promotionId + '\'' +
                ", productDetail=" + productDetail +
                ", total=" + total +
                '}';
    }

    public void setOnClickListener(Object object) {
    }
}
