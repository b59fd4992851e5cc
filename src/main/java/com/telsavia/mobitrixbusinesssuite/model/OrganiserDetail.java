/*
 * Holds one organiser's details as exchanged through Gson: a reference number, name, code,
 * occupied time, capacity, current status and a timestamp. The time, status and timestamp values
 * stay raw Strings with no parsing or validation, and the Integer fields stay null when their keys
 * are absent. Every field has @Expose and none has @SerializedName, so the JSON keys match the
 * field names exactly, including organiserDetailsName.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class OrganiserDetail implements Serializable {

    @Expose
    private Integer refNo;

    @Expose
    private String organiserDetailsName;

    @Expose
    private Integer organiserCode;

    @Expose
    private String organiserOccupiedTime;

    /**
     * Only stored; nothing here compares capacity with organiserOccupiedTime or
     * organiserCurrentStatus.
     */
    @Expose
    private Integer organiserCapacity;

    @Expose
    private String organiserCurrentStatus;

    @Expose
    private String timeStamp;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    public String getOrganiserDetailsName() {
        return organiserDetailsName;
    }

    public void setOrganiserDetailsName(String organiserDetailsName) {
        this.organiserDetailsName = organiserDetailsName;
    }

    public Integer getOrganiserCode() {
        return organiserCode;
    }

    public void setOrganiserCode(Integer organiserCode) {
        this.organiserCode = organiserCode;
    }

    public Integer getOrganiserCapacity() {
        return organiserCapacity;
    }

    public void setOrganiserCapacity(Integer organiserCapacity) {
        this.organiserCapacity = organiserCapacity;
    }

    public String getOrganiserCurrentStatus() {
        return organiserCurrentStatus;
    }

    public void setOrganiserCurrentStatus(String organiserCurrentStatus) {
        this.organiserCurrentStatus = organiserCurrentStatus;
    }

    public String getOrganiserOccupiedTime() {
        return organiserOccupiedTime;
    }

    public void setOrganiserOccupiedTime(String organiserOccupiedTime) {
        this.organiserOccupiedTime = organiserOccupiedTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Prints the fields in declaration order, which differs from the order of the accessors above.
     * String values are single-quoted and null values print as null.
     */
    @Override
    public String toString() {
        return "OrganiserDetail{" +
                "refNo=" + refNo +
                ", organiserDetailsName='" + organiserDetailsName + '\'' +
                ", organiserCode=" + organiserCode +
                ", organiserOccupiedTime='" + organiserOccupiedTime + '\'' +
                ", organiserCapacity=" + organiserCapacity +
                ", organiserCurrentStatus='" + organiserCurrentStatus + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                '}';
    }


}
