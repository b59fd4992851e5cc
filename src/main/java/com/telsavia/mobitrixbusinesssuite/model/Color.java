/*
 * Maps a colour entry through Gson, reading and writing the keys ref_Code and color_Name. The
 * boxed refCode stays null when its key is absent, and toString prints both fields.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Color implements Serializable {

    @Expose
    @SerializedName("ref_Code")
    private Integer refCode;
    @Expose
    @SerializedName("color_Name")
    private String colorName;

    public Integer getRefCode() {
        return refCode;
    }

    public void setRefCode(Integer refCode) {
        this.refCode = refCode;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public String toString() {
        return "Color{" +
                "refCode=" + refCode +
                ", colorName='" + colorName + '\'' +
                '}';
    }
}
