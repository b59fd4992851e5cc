/*
 * Pairs a Company with a Customer, both @Expose, so Gson maps them under the keys company and
 * customer; either stays null when its key is absent.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CompanyWithLedger implements Serializable {

    @Expose
    private Company company;
    @Expose
    private Customer customer;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
