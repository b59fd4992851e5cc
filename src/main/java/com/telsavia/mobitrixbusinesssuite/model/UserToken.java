/*
 * Serializable record of an application name, device id, status, token, locCusId, locId and device
 * type, all mapped by Gson under keys equal to their field names. Every field has a plain getter
 * and setter, and none is checked on the way in.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserToken implements Serializable {

    @Expose
    @SerializedName("applicationName")
    private String applicationName;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * Kept as free text; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("locCusId")
    private String locCusId;

    /**
     * Integer, not int, so Gson leaves it null when the key is missing rather than reading 0.
     */
    @Expose
    @SerializedName("locId")
    private Integer locId;

    @Expose
    @SerializedName("deviceType")
    private String deviceType;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLocCusId() {
        return locCusId;
    }

    public void setLocCusId(String locCusId) {
        this.locCusId = locCusId;
    }

    public Integer getLocId() {
        return locId;
    }

    public void setLocId(Integer locId) {
        this.locId = locId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        // Includes the token itself; Strings are quoted and locId is not, so an unset token reads
        // token='null' and an unset locId reads locId=null.
        return "UserToken{" +
                "applicationName='" + applicationName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", status='" + status + '\'' +
                ", token='" + token + '\'' +
                ", locCusId='" + locCusId + '\'' +
                ", locId=" + locId +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
