/*
 * Holds one car model's id, price, year, level, name, horsepower and style id as public fields.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class ModelInfo implements Serializable {
    public int id; //车型ID
    public String factoryPrice;
    public String year;
    public String level; //级别
    public String modelName; //车型名称
    public String maximumHorsepower; //最大马力
    public int csId;  //styleId
}
