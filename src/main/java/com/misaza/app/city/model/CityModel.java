/*
 * Holds one city name as a serializable value.
 */
package com.misaza.app.city.model;

import java.io.Serializable;

/**
 * 城市代表
 */
public class CityModel implements Serializable {
  public String cityName;

  public CityModel(String name) {
    cityName = name;
  }
}
