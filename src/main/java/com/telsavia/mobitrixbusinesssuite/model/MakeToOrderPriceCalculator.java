/*
 * Holds the price breakdown for one made-to-order cake as a plain bean that both Gson and Java
 * serialization can carry: identifiers, weight, composition code, a base price including GST, a
 * customised price and a list of special-mention line items. Every field has @Expose, so a Gson
 * instance built with excludeFieldsWithoutExposeAnnotation reads and writes all of them under
 * their field names. Nothing is computed here. Each price is stored exactly as set, and the nested
 * MakeToOrderPriceCalculatorSpecialMentions objects travel inside specialMentionList.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class MakeToOrderPriceCalculator implements Serializable {

    @Expose
    private Integer refNo;

    @Expose
    private String makeToOrderNo;

    @Expose
    private Integer cakeWeight;

    /**
     * A primitive double, so a JSON payload without this key leaves it at 0.0 rather than null,
     * while the boxed Integer fields above stay null in the same case.
     */
    @Expose
    private double basicCakePriceInclGST;

    @Expose
    private Integer compositionCode;

    @Expose
    private double priceForCustomiseCake;

    @Expose
    private List<MakeToOrderPriceCalculatorSpecialMentions> specialMentionList;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    public Integer getCakeWeight() {
        return cakeWeight;
    }

    public void setCakeWeight(Integer cakeWeight) {
        this.cakeWeight = cakeWeight;
    }

    public double getBasicCakePriceInclGST() {
        return basicCakePriceInclGST;
    }

    public void setBasicCakePriceInclGST(double basicCakePriceInclGST) {
        this.basicCakePriceInclGST = basicCakePriceInclGST;
    }

    public Integer getCompositionCode() {
        return compositionCode;
    }

    public void setCompositionCode(Integer compositionCode) {
        this.compositionCode = compositionCode;
    }

    public double getPriceForCustomiseCake() {
        return priceForCustomiseCake;
    }

    public void setPriceForCustomiseCake(double priceForCustomiseCake) {
        this.priceForCustomiseCake = priceForCustomiseCake;
    }

    public String getMakeToOrderNo() {
        return makeToOrderNo;
    }

    public void setMakeToOrderNo(String makeToOrderNo) {
        this.makeToOrderNo = makeToOrderNo;
    }



    public List<MakeToOrderPriceCalculatorSpecialMentions> getSpecialMentionList() {
        return specialMentionList;
    }

    public void setSpecialMentionList(List<MakeToOrderPriceCalculatorSpecialMentions> specialMentionList) {
        this.specialMentionList = specialMentionList;
    }

    /**
     * Lists every field. specialMentionList prints through each element's own toString, and null
     * values print as the text null.
     */
    @Override
    public String toString() {
        return "MakeToOrderPriceCalculator{" +
                "refNo=" + refNo +
                ", cakeWeight=" + cakeWeight +
                ", basicCakePriceInclGST=" + basicCakePriceInclGST +
                ", compositionCode=" + compositionCode +
                ", priceForCustomiseCake=" + priceForCustomiseCake +
                ", makeToOrderNo='" + makeToOrderNo + '\'' +
                ", specialMentionList=" + specialMentionList +
                '}';
    }
}
