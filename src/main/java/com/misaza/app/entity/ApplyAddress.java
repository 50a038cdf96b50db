/*
 * Pairs an Employee with an Address, comparing and hashing by both.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class ApplyAddress implements Serializable {
    private Employee employee;
    private Address address;

    public ApplyAddress() {
    }


    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }


    public Employee getEmployee() {
        return employee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApplyAddress address1 = (ApplyAddress) o;

        if (employee != null ? !employee.equals(address1.employee) : address1.employee != null) return false;
        // The double negation returns true only when address is null on both sides or
        // Address.equals reports a match; the employee check above has already returned false on
        // any mismatch.
        return !(address != null ? !address.equals(address1.address) : address1.address != null);

    }

    /**
     * Both fields null gives 0; otherwise the employee hash is multiplied by 31 before the address
     * hash is added.
     */
    @Override
    public int hashCode() {
        int result = employee != null ? employee.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ApplyAddress{" +
                "employee=" + employee +
                ", address=" + address +
                '}';
    }
}
