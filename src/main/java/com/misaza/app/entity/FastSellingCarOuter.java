/*
 * Pairs a headUrl string with a list of FastSellingCar entries as one serializable object; setList
 * keeps the caller's list reference rather than a copy, and accepts null.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FastSellingCarOuter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String headUrl;

    private ArrayList<FastSellingCar> list;

    public String getHeadUrl() {
        return headUrl;
    }

    public ArrayList<FastSellingCar> getList() {
        return list;
    }

    public void setHeadUrl( String headUrl ) {
        this.headUrl = headUrl;
    }

    public void setList( ArrayList<FastSellingCar> list ) {
        this.list = list;
    }

}
