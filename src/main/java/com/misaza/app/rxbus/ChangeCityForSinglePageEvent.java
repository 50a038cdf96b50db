/*
 * Has the same id and name fields as ChangeCityEvent but is a separate class, so type filtering
 * keeps their subscribers apart.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class ChangeCityForSinglePageEvent implements Serializable {
    public int cityId;
    public String cityName;

    public ChangeCityForSinglePageEvent(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

}
