/*
 * Keeps the last print job as two strings, a kind label and the printed content, with plain
 * accessors.
 */
package com.telsavia.mobitrixbusinesssuite.model;

public class LastPrint {
    String printWhat;

    public String getPrintWhat() {
        return printWhat;
    }

    public void setPrintWhat(String printWhat) {
        this.printWhat = printWhat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    String content;
}
