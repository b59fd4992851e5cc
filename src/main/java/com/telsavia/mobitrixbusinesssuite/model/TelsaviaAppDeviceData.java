/*
 * Serializable record of one install's device details: device id, FCM token, model, manufacturer,
 * app and Android versions, user id, mobile number, installation date and whether the app was
 * permitted access. Each field is @Expose with a @SerializedName equal to its Java name, so the
 * JSON keys stay fixed even if a field is renamed. Every value is a String except
 * appPermittedAccess, and no setter validates or trims what it is given.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TelsaviaAppDeviceData implements Serializable {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("fcmToken")
    private String fcmToken;

    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;

    @Expose
    @SerializedName("deviceManufacturer")
    private String deviceManufacturer;

    @Expose
    @SerializedName("currentAppVersion")
    private String currentAppVersion;

    /**
     * Boxed Boolean, not boolean, so when the JSON lacks the key Gson leaves it null instead of
     * false, and callers can tell absent from denied.
     */
    @Expose
    @SerializedName("appPermittedAccess")
    private Boolean appPermittedAccess;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("androidVersion")
    private String androidVersion;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * Kept as text exactly as set; no date format is parsed or checked here.
     */
    @Expose
    @SerializedName("installationDate")
    private String installationDate;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getCurrentAppVersion() {
        return currentAppVersion;
    }

    public void setCurrentAppVersion(String currentAppVersion) {
        this.currentAppVersion = currentAppVersion;
    }

    public Boolean getAppPermittedAccess() {
        return appPermittedAccess;
    }

    public void setAppPermittedAccess(Boolean appPermittedAccess) {
        this.appPermittedAccess = appPermittedAccess;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    @Override
    public String toString() {
        // Prints every field, the FCM token and mobile number included; Strings are quoted and the
        // Boolean is not, so an unset deviceId reads deviceId='null' and an unset
        // appPermittedAccess reads appPermittedAccess=null.
        return "TelsaviaAppDeviceData{" +
                "deviceId='" + deviceId + '\'' +
                ", fcmToken='" + fcmToken + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceManufacturer='" + deviceManufacturer + '\'' +
                ", currentAppVersion='" + currentAppVersion + '\'' +
                ", appPermittedAccess=" + appPermittedAccess +
                ", userId='" + userId + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", installationDate='" + installationDate + '\'' +
                '}';
    }
}
