/*
 * Describes one special-mention add-on to a made-to-order price: its name, a pricing type string,
 * a per-piece quantity, a unit price, a total price and an applicability flag. It is the element
 * type of MakeToOrderPriceCalculator's specialMentionList and, like that class, is Serializable
 * with every field exposed, so Gson maps each one by field name. No method here relates price,
 * perPieceQty and totalPrice; each is stored exactly as set.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MakeToOrderPriceCalculatorSpecialMentions implements Serializable {

    @Expose
    private Integer refNo;

    @Expose
    private String specialMentionName;

    @Expose
    private String pricingType;

    @Expose
    private Integer perPieceQty;

    @Expose
    private double price;

    @Expose
    private double totalPrice;

    /**
     * Gson uses field names, not accessor names, so this flag travels under the JSON key
     * isApplicable even though its accessors are getApplicable and setApplicable. As a Boolean it
     * stays null when that key is absent, which is distinct from false.
     */
    @Expose
    private Boolean isApplicable;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    public String getSpecialMentionName() {
        return specialMentionName;
    }

    public void setSpecialMentionName(String specialMentionName) {
        this.specialMentionName = specialMentionName;
    }

    public String getPricingType() {
        return pricingType;
    }

    public void setPricingType(String pricingType) {
        this.pricingType = pricingType;
    }

    public Integer getPerPieceQty() {
        return perPieceQty;
    }

    public void setPerPieceQty(Integer perPieceQty) {
        this.perPieceQty = perPieceQty;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Boolean getApplicable() {
        return isApplicable;
    }

    public void setApplicable(Boolean applicable) {
        isApplicable = applicable;
    }

    /**
     * Single-quotes the String fields and prints null values as the text null.
     */
    @Override
    public String toString() {
        return "MakeToOrderPriceCalculatorSpecialMentions{" +
                "refNo=" + refNo +
                ", specialMentionName='" + specialMentionName + '\'' +
                ", pricingType='" + pricingType + '\'' +
                ", perPieceQty=" + perPieceQty +
                ", price=" + price +
                ", totalPrice=" + totalPrice +
                ", isApplicable=" + isApplicable +
                '}';
    }
}
