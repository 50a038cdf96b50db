/*
 * A serializable bean that pairs a title with a value for join time, join address, specific
 * address and customer name, plus a "more" URL and a longitude and latitude kept as text. equals,
 * hashCode and toString each cover all eleven fields, so all three must change together when a
 * field is added.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the serialization runtime derives one from the class
 * structure, so adding or removing members changes it and streams written before no longer
 * deserialize.
 */
public class Address implements Serializable {

    /**
     * 入团时间
     */
    private String joinTimeTitle;

    /**
     * 申请入团 选择时间（点击交互）
     */
    private String joinTimeValue;

    /**
     * 入团地址
     */
    private String joinAddressTitle;

    /**
     * 申请入团选择（点击交互）
     */
    private String joinAddressValue;
    /**
     * 具体地址
     */
    private String specificAddressTitle;
    /**
     * 申请入团 地制图（点击交互）
     */
    private String specificAddressValue;

    /**
     * 入团姓名
     */
    private String customerNameTitle;
    /**
     * 申请入团填写姓名电话
     */
    private String customerNameValue;

    /**
     * more
     */
    private String moreUrl;

    /**
     * Coordinates are Strings and are compared as text in equals, so "30.5" and "30.50" name the
     * same point but make two unequal addresses.
     */
    private String longitude;

    private String latitude;


    /**
     * Accessors store and return the references as given; no field is trimmed, checked or
     * defaulted.
     */
    public String getCustomerNameTitle() {
        return customerNameTitle;
    }

    public String getCustomerNameValue() {
        return customerNameValue;
    }

    public String getJoinAddressTitle() {
        return joinAddressTitle;
    }

    public String getJoinAddressValue() {
        return joinAddressValue;
    }

    public String getJoinTimeTitle() {
        return joinTimeTitle;
    }

    public String getJoinTimeValue() {
        return joinTimeValue;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public String getSpecificAddressTitle() {
        return specificAddressTitle;
    }

    public String getSpecificAddressValue() {
        return specificAddressValue;
    }

    public void setCustomerNameTitle(String customerNameTitle) {
        this.customerNameTitle = customerNameTitle;
    }

    public void setCustomerNameValue(String customerNameValue) {
        this.customerNameValue = customerNameValue;
    }

    public void setJoinAddressTitle(String joinAddressTitle) {
        this.joinAddressTitle = joinAddressTitle;
    }

    public void setJoinAddressValue(String joinAddressValue) {
        this.joinAddressValue = joinAddressValue;
    }

    public void setJoinTimeTitle(String joinTimeTitle) {
        this.joinTimeTitle = joinTimeTitle;
    }

    public void setJoinTimeValue(String joinTimeValue) {
        this.joinTimeValue = joinTimeValue;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public void setSpecificAddressTitle(String specificAddressTitle) {
        this.specificAddressTitle = specificAddressTitle;
    }

    public void setSpecificAddressValue(String specificAddressValue) {
        this.specificAddressValue = specificAddressValue;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null', which looks the
     * same as the four-letter string "null".
     */
    @Override
    public String toString() {
        return "Address{" +
                "joinTimeTitle='" + joinTimeTitle + '\'' +
                ", joinTimeValue='" + joinTimeValue + '\'' +
                ", joinAddressTitle='" + joinAddressTitle + '\'' +
                ", joinAddressValue='" + joinAddressValue + '\'' +
                ", specificAddressTitle='" + specificAddressTitle + '\'' +
                ", specificAddressValue='" + specificAddressValue + '\'' +
                ", customerNameTitle='" + customerNameTitle + '\'' +
                ", customerNameValue='" + customerNameValue + '\'' +
                ", moreUrl='" + moreUrl + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }

    /**
     * Requires the exact same class, then compares each field in declaration order and returns
     * false at the first one that differs; two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;

        if (joinTimeTitle != null ? !joinTimeTitle.equals(address.joinTimeTitle) : address.joinTimeTitle != null)
            return false;
        if (joinTimeValue != null ? !joinTimeValue.equals(address.joinTimeValue) : address.joinTimeValue != null)
            return false;
        if (joinAddressTitle != null ? !joinAddressTitle.equals(address.joinAddressTitle) : address.joinAddressTitle != null)
            return false;
        if (joinAddressValue != null ? !joinAddressValue.equals(address.joinAddressValue) : address.joinAddressValue != null)
            return false;
        if (specificAddressTitle != null ? !specificAddressTitle.equals(address.specificAddressTitle) : address.specificAddressTitle != null)
            return false;
        if (specificAddressValue != null ? !specificAddressValue.equals(address.specificAddressValue) : address.specificAddressValue != null)
            return false;
        if (customerNameTitle != null ? !customerNameTitle.equals(address.customerNameTitle) : address.customerNameTitle != null)
            return false;
        if (customerNameValue != null ? !customerNameValue.equals(address.customerNameValue) : address.customerNameValue != null)
            return false;
        if (moreUrl != null ? !moreUrl.equals(address.moreUrl) : address.moreUrl != null) return false;
        if (longitude != null ? !longitude.equals(address.longitude) : address.longitude != null)
            return false;
        // The last check is negated, so a latitude match returns true and a mismatch returns
        // false.
        return !(latitude != null ? !latitude.equals(address.latitude) : address.latitude != null);

    }

    /**
     * Starts from the first field's hash rather than from 1, and multiplies by 31 before adding
     * each next field. int overflow wraps silently, which does no harm because only equality of
     * hashes matters.
     */
    @Override
    public int hashCode() {
        int result = joinTimeTitle != null ? joinTimeTitle.hashCode() : 0;
        result = 31 * result + (joinTimeValue != null ? joinTimeValue.hashCode() : 0);
        result = 31 * result + (joinAddressTitle != null ? joinAddressTitle.hashCode() : 0);
        result = 31 * result + (joinAddressValue != null ? joinAddressValue.hashCode() : 0);
        result = 31 * result + (specificAddressTitle != null ? specificAddressTitle.hashCode() : 0);
        result = 31 * result + (specificAddressValue != null ? specificAddressValue.hashCode() : 0);
        result = 31 * result + (customerNameTitle != null ? customerNameTitle.hashCode() : 0);
        result = 31 * result + (customerNameValue != null ? customerNameValue.hashCode() : 0);
        result = 31 * result + (moreUrl != null ? moreUrl.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        // With only latitude set to "a" and every other field null, each earlier step stays 0 and
        // the result is 97, the hash of "a". With all fields null the result is 0.
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        return result;
    }
}
