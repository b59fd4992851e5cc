/*
 * Holds one message entry as strings: title, body, target module, a reference number, a date and a
 * read marker. Its fields are package-private and carry no @Expose, so a Gson instance limited to
 * exposed fields would skip all of them.
 */
package com.telsavia.mobitrixbusinesssuite.model;

public class FCMMessages {
    String title;
    String body;
    String forModule;
    String refNo;

    public String getOnDate() {
        return onDate;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    String onDate;
    /**
     * read is a String, not a boolean; no values for it are enforced here.
     */
    String read;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getForModule() {
        return forModule;
    }

    public void setForModule(String forModule) {
        this.forModule = forModule;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }
}
