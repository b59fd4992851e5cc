/*
 * Describes one composition entry of a product: a reference number, name, quantity, unit and a
 * premium flavour price, mapped to JSON through Gson annotations, with plain accessors and a
 * toString for logging.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductComposition implements Serializable {
    /**
     * Read and written under the key "ref_No"; as an Integer it is null when the key is absent.
     */
    @Expose
    @SerializedName("ref_No")
    private Integer refNo;

    public double getPremium_Flavour_Price() {
        return premium_Flavour_Price;
    }

    public void setPremium_Flavour_Price(double premium_Flavour_Price) {
        this.premium_Flavour_Price = premium_Flavour_Price;
    }

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    @Expose
    @SerializedName("composition_Name")
    private String compositionName;
    /**
     * Integer as well, so a missing qty is null rather than 0.
     */
    @Expose
    @SerializedName("qty")
    private Integer qty;
    @Expose
    private double premium_Flavour_Price;
    @Expose
    @SerializedName("unit")
    private String unit;

    public String getCompositionName() {
        return compositionName;
    }

    public void setCompositionName(String compositionName) {
        this.compositionName = compositionName;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        return "ProductComposition{" +
                "refNo=" + refNo +
                ", compositionName='" + compositionName + '\'' +
                ", qty=" + qty +
                ", premium_Flavour_Price=" + premium_Flavour_Price +
                ", unit='" + unit + '\'' +
                '}';
    }
}
