/*
 * Holds the search conditions and paging values for a car style query as a serializable bean with
 * plain getters and setters. The seating, displacement and price ranges are kept as begin/end
 * string pairs. The category filters and paging values are boxed Integers that start as null. The
 * int getters unbox those Integers, so each must be set before its getter is read, or a
 * NullPointerException follows.
 */
package com.misaza.app.data.request;

import java.io.Serializable;

public class CarStyleConditionsRequestWrapper implements Serializable{
    /**
     * Lower bound of the seating range. It is kept as text, like the other begin/end bounds, so no
     * numeric parsing or range check happens here.
     */
    private String            beginCarSeating;

    private String            beginDisplacement;

    private String            beginPrice;

    private String            carBody;

    /**
     * Boxed, so an unset filter stays null. The setter takes an int, so once a value is set it
     * cannot be cleared back to null through this class.
     */
    private Integer discharge;

    private Integer driverType;

    private String            endCarSeating;

    private String            endDisplacement;

    private String            endPrice;

    private Integer firstBrandId;

    private Integer fuel;

    private Integer inletType;

    private Integer level;

    /**
     * Paging values are set through int setters like the filters, and nothing here keeps them
     * positive.
     */
    private Integer pageIndex;

    private Integer pageSize;

    private String            sortType;

    private Integer speedBox;

    public String getBeginCarSeating(){return beginCarSeating;}

    public String getBeginDisplacement(){return beginDisplacement;}

    public String getBeginPrice(){return beginPrice;}

    public String getCarBody(){return carBody;}

    /**
     * Unboxes discharge. Before setDischarge is called this throws NullPointerException, and the
     * same holds for every int getter below.
     */
    public int getDischarge(){return discharge;}

    public int getDriverType(){return driverType;}

    public String getEndCarSeating(){return endCarSeating;}

    public String getEndDisplacement(){return endDisplacement;}

    public String getEndPrice(){return endPrice;}

    public int getFirstBrandId(){return firstBrandId;}

    public int getFuel(){return fuel;}

    public int getInletType(){return inletType;}

    public int getLevel(){return level;}

    public int getPageIndex(){return pageIndex;}

    public int getPageSize(){return pageSize;}

    public String getSortType(){return sortType;}

    public int getSpeedBox(){return speedBox;}

    public void setBeginCarSeating(String beginCarSeating){this.beginCarSeating = beginCarSeating;}

    public void setBeginDisplacement(String beginDisplacement){this.beginDisplacement = beginDisplacement;}

    public void setBeginPrice(String beginPrice){this.beginPrice = beginPrice;}

    public void setCarBody(String carBody){this.carBody = carBody;}

    public void setDischarge(int discharge){this.discharge = discharge;}

    public void setDriverType(int driverType){this.driverType = driverType;}

    public void setEndCarSeating(String endCarSeating){this.endCarSeating = endCarSeating;}

    public void setEndDisplacement(String endDisplacement){this.endDisplacement = endDisplacement;}

    public void setEndPrice(String endPrice){this.endPrice = endPrice;}

    public void setFirstBrandId(int firstBrandId){this.firstBrandId = firstBrandId;}

    public void setFuel(int fuel){this.fuel = fuel;}

    public void setInletType(int inletType){this.inletType = inletType;}

    public void setLevel(int level){this.level = level;}

    public void setPageIndex(int pageIndex){this.pageIndex = pageIndex;}

    public void setPageSize(int pageSize){this.pageSize = pageSize;}

    public void setSortType(String sortType){this.sortType = sortType;}

    public void setSpeedBox(int speedBox){this.speedBox = speedBox;}
}
