/*
 * Holds a car-purchase form as title and value string pairs for purchase time, purchase way,
 * phone, time and preferred series. equals, hashCode and toString each cover all ten strings, so
 * two forms match only when every label and every entered value match.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure; adding or renaming
 * a field changes it, and earlier serialized forms stop loading.
 */
public class BuyCarInfo implements Serializable {

    private String  buyTimeValue; // 购车时间
    private String  buyWayTitle; // 购买方式
    private String  buyWayValue;
    private String  phoneTitle; // 联系电话
    private String  phoneValue;
    private String  timeTitle;
    private String  timeValue;
    private String  preferTitle;// 心仪车系
    private String  preferValue;
    /**
     * buyTimeTitle is declared last, apart from its value at the top, yet equals, hashCode and
     * toString all still include it.
     */
    private String  buyTimeTitle;

    /**
     * Checks fields in declaration order with a null-safe ternary: a non-null field uses
     * String.equals, and a null field matches only a null. For example, two forms equal except for
     * phoneValue "123" versus null return false at the phoneValue check. Comparing getClass keeps
     * subclass instances unequal.
     */
    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        BuyCarInfo buyCarInfo = (BuyCarInfo) o;

        if ( buyTimeValue != null ? !buyTimeValue.equals( buyCarInfo.buyTimeValue ) : buyCarInfo.buyTimeValue != null ) {
            return false;
        }
        if ( buyWayTitle != null ? !buyWayTitle.equals( buyCarInfo.buyWayTitle ) : buyCarInfo.buyWayTitle != null ) {
            return false;
        }
        if ( buyWayValue != null ? !buyWayValue.equals( buyCarInfo.buyWayValue ) : buyCarInfo.buyWayValue != null ) {
            return false;
        }
        if ( phoneTitle != null ? !phoneTitle.equals( buyCarInfo.phoneTitle ) : buyCarInfo.phoneTitle != null ) {
            return false;
        }
        if ( phoneValue != null ? !phoneValue.equals( buyCarInfo.phoneValue ) : buyCarInfo.phoneValue != null ) {
            return false;
        }
        if ( timeTitle != null ? !timeTitle.equals( buyCarInfo.timeTitle ) : buyCarInfo.timeTitle != null ) {
            return false;
        }
        if ( timeValue != null ? !timeValue.equals( buyCarInfo.timeValue ) : buyCarInfo.timeValue != null ) {
            return false;
        }
        if ( preferTitle != null ? !preferTitle.equals( buyCarInfo.preferTitle ) : buyCarInfo.preferTitle != null ) {
            return false;
        }
        if ( preferValue != null ? !preferValue.equals( buyCarInfo.preferValue ) : buyCarInfo.preferValue != null ) {
            return false;
        }
        // The outer negation turns the mismatch test for buyTimeTitle into the final result, true
        // only when that field also matches.
        return !( buyTimeTitle != null ? !buyTimeTitle.equals( buyCarInfo.buyTimeTitle ) : buyCarInfo.buyTimeTitle != null );

    }

    /**
     * Starts from the buyTimeValue hash rather than 1, so a form with every field null hashes to
     * 0. Each later field multiplies the running value by 31 before adding its own hash, and int
     * overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = buyTimeValue != null ? buyTimeValue.hashCode() : 0;
        result = 31 * result + ( buyWayTitle != null ? buyWayTitle.hashCode() : 0 );
        result = 31 * result + ( buyWayValue != null ? buyWayValue.hashCode() : 0 );
        result = 31 * result + ( phoneTitle != null ? phoneTitle.hashCode() : 0 );
        result = 31 * result + ( phoneValue != null ? phoneValue.hashCode() : 0 );
        result = 31 * result + ( timeTitle != null ? timeTitle.hashCode() : 0 );
        result = 31 * result + ( timeValue != null ? timeValue.hashCode() : 0 );
        result = 31 * result + ( preferTitle != null ? preferTitle.hashCode() : 0 );
        result = 31 * result + ( preferValue != null ? preferValue.hashCode() : 0 );
        result = 31 * result + ( buyTimeTitle != null ? buyTimeTitle.hashCode() : 0 );
        return result;
    }

    public String getBuyTimeTitle() {
        return buyTimeTitle;
    }

    public String getBuyTimeValue() {
        return buyTimeValue;
    }

    public String getBuyWayTitle() {
        return buyWayTitle;
    }

    public String getBuyWayValue() {
        return buyWayValue;
    }

    public String getPhoneTitle() {
        return phoneTitle;
    }

    public String getPhoneValue() {
        return phoneValue;
    }

    public String getPreferTitle() {
        return preferTitle;
    }

    public String getPreferValue() {
        return preferValue;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setBuyTimeTitle( String buyTimeTitle ) {
        this.buyTimeTitle = buyTimeTitle;
    }

    public void setBuyTimeValue( String buyTimeValue ) {
        this.buyTimeValue = buyTimeValue;
    }

    public void setBuyWayTitle( String buyWayTitle ) {
        this.buyWayTitle = buyWayTitle;
    }

    public void setBuyWayValue( String buyWayValue ) {
        this.buyWayValue = buyWayValue;
    }

    public void setPhoneTitle( String phoneTitle ) {
        this.phoneTitle = phoneTitle;
    }

    public void setPhoneValue( String phoneValue ) {
        this.phoneValue = phoneValue;
    }

    public void setPreferTitle( String preferTitle ) {
        this.preferTitle = preferTitle;
    }

    public void setPreferValue( String preferValue ) {
        this.preferValue = preferValue;
    }

    public void setTimeTitle( String timeTitle ) {
        this.timeTitle = timeTitle;
    }

    public void setTimeValue( String timeValue ) {
        this.timeValue = timeValue;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'; fields follow
     * declaration order, ending with buyTimeTitle.
     */
    @Override
    public String toString() {
        return "BuyCarInfo{" + "buyTimeValue='" + buyTimeValue + '\'' + ", buyWayTitle='" + buyWayTitle + '\'' + ", buyWayValue='" + buyWayValue + '\''
                + ", phoneTitle='" + phoneTitle + '\'' + ", phoneValue='" + phoneValue + '\'' + ", timeTitle='" + timeTitle + '\'' + ", timeValue='"
                + timeValue + '\'' + ", preferTitle='" + preferTitle + '\'' + ", preferValue='" + preferValue + '\'' + ", buyTimeTitle='"
                + buyTimeTitle + '\'' + '}';
    }

}
