/*
 * Records whether the user of one device gave consent, as a deviceId and userConsent pair that
 * Gson reads and writes under those same keys.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelsaviaAppUserConsent {

    @Expose
    @SerializedName("deviceId")
    String deviceId;

    /**
     * A boxed Boolean, so an absent key leaves it null, which is distinct from an explicit false.
     */
    @Expose
    @SerializedName("userConsent")
    Boolean userConsent;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getUserConsent() {
        return userConsent;
    }

    public void setUserConsent(Boolean userConsent) {
        this.userConsent = userConsent;
    }
}
