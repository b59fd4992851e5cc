/*
 * Holds one serviceman record: reference number, employee code, a nested Employee, and the current
 * and maximum service counts, each exposed to Gson under its field name with plain accessors and a
 * toString. Nothing here compares currentServices with maxServices or keeps employeeCode matching
 * employee.
 */
package com.telsavia.mobitrixbusinesssuite.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Serviceman implements Serializable {
    @Expose
    private Integer refNo;

    public Integer getRefNo() {
        return refNo;
    }

    public void setRefNo(Integer refNo) {
        this.refNo = refNo;
    }

    @Expose
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * Integer counts stay null when absent from JSON, so arithmetic on this or currentServices
     * needs a null check first to avoid an unboxing NullPointerException.
     */
    @Expose
    private Integer maxServices;

    public Integer getMaxServices() {
        return maxServices;
    }

    public void setMaxServices(Integer maxServices) {
        this.maxServices = maxServices;
    }

    @Expose
    private String employeeCode;

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    @Expose
    private Integer currentServices;

    public Integer getCurrentServices() {
        return currentServices;
    }

    public void setCurrentServices(Integer currentServices) {
        this.currentServices = currentServices;
    }

    @Override
    public String toString() {
        // employee prints through its own string conversion, or as "null" when unset.
        return "Serviceman{" +
                "refNo=" + refNo +
                ", employeeCode='" + employeeCode + '\'' +
                ", currentServices=" + currentServices +
                ", employee=" + employee +
                ", maxServices=" + maxServices +
                '}';
    }
}
