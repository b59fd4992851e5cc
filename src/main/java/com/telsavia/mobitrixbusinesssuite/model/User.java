/*
 * Holds one user name under the JSON key user_Name, the Java field name, as no @SerializedName is
 * set.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class User implements Serializable {

    @Expose
    private String user_Name;

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }
}
