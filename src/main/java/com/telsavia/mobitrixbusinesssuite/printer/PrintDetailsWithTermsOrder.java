/*
 * Gson-mapped content of a printed order: company with ledger, location name, input source, user,
 * order date, invoice number, cart lines and terms. companyWithLedger, currentLocName and terms
 * have getters only, so only deserialization fills them; the other five fields can also be set
 * from code.
 */
package com.telsavia.mobitrixbusinesssuite.printer;

import com.google.gson.annotations.Expose;
import com.telsavia.mobitrixbusinesssuite.model.CartItem;
import com.telsavia.mobitrixbusinesssuite.model.CompanyWithLedger;

import java.io.Serializable;
import java.util.List;

/**
 * The page's "previewDetails" object of an order or make-to-order print.
 */
public class PrintDetailsWithTermsOrder implements Serializable {

    @Expose
    private CompanyWithLedger companyWithLedger;
    @Expose
    private String currentLocName;
    @Expose
    private String inputSrc;
    @Expose
    private String userName;
    /**
     * A preformatted date string; nothing here parses it.
     */
    @Expose
    private String orderDate;
    @Expose
    private String invoiceNo;
    /**
     * Null when the JSON has no such key; an empty JSON array gives an empty list.
     */
    @Expose
    private List<CartItem> cartProductsList;
    @Expose
    private List<String> terms;

    public CompanyWithLedger getCompanyWithLedger() {
        return companyWithLedger;
    }

    public String getCurrentLocName() {
        return currentLocName;
    }

    public String getInputSrc() {
        return inputSrc;
    }

    public void setInputSrc(String inputSrc) {
        this.inputSrc = inputSrc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public List<CartItem> getCartProductsList() {
        return cartProductsList;
    }

    public void setCartProductsList(List<CartItem> cartProductsList) {
        this.cartProductsList = cartProductsList;
    }

    public List<String> getTerms() {
        return terms;
    }
}
