/*
 * Event carrying a city id and city name, both set by its only constructor.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class ChangeCityEvent implements Serializable {
    public int cityId;
    public String cityName;

    public ChangeCityEvent(int cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

}
