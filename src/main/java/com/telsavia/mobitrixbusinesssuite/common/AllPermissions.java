/*
 * Plain holder pairing a permission label with a nullable Boolean granted flag; both fields start
 * null and change only through the setters.
 */
package com.telsavia.mobitrixbusinesssuite.common;

public class AllPermissions {
    private String permissionFor;
    private Boolean permittedOrNot;

    public AllPermissions() {
    }

    public String getPermissionFor() {
        return permissionFor;
    }

    public void setPermissionFor(String permissionFor) {
        this.permissionFor = permissionFor;
    }

    public Boolean getPermittedOrNot() {
        return permittedOrNot;
    }

    public void setPermittedOrNot(Boolean permittedOrNot) {
        this.permittedOrNot = permittedOrNot;
    }
}
