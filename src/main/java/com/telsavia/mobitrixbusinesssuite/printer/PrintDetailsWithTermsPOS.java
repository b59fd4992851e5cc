/*
 * Read-only mapping of the company with its ledger and the terms lines; with no setters, only Gson
 * or Java deserialization fills it.
 */
package com.telsavia.mobitrixbusinesssuite.printer;

import com.google.gson.annotations.Expose;
import com.telsavia.mobitrixbusinesssuite.model.CompanyWithLedger;

import java.io.Serializable;
import java.util.List;

/**
 * The page's "previewDetails" object of a sale invoice print.
 */
public class PrintDetailsWithTermsPOS implements Serializable {

    @Expose
    private CompanyWithLedger companyWithLedger;
    @Expose
    private List<String> terms;

    public CompanyWithLedger getCompanyWithLedger() {
        return companyWithLedger;
    }

    public List<String> getTerms() {
        return terms;
    }
}
