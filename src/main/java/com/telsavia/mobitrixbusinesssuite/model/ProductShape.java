/*
 * Pairs a reference number with a shape name, mapped to the JSON keys "ref_No" and "product_Shape"
 * through Gson annotations.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductShape implements Serializable {
    @Expose
    @SerializedName("ref_No")
    private Integer refNo;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    /**
     * The Java name differs from the JSON key, so a payload must use product_Shape to fill
     * shapeName.
     */
    @Expose
    @SerializedName("product_Shape")
    private String shapeName;

    public String getShapeName() {
        return shapeName;
    }

    public void setShapeName(String shapeName) {
        this.shapeName = shapeName;
    }
}
