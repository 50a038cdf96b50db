/*
 * Holds one car model's id, name, year, price parts, sale status and style id as public fields,
 * with no behavior.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class CarModelEntity implements Serializable {
    public int id;
    public String modelName; //车型
    public String year;
    public String factoryPrice; //厂商指导价
    public int type; //销售状态
    public String priceSuffix; //价格后缀
    public String pricePrefix; //价格前缀
    public int styleId; //车系Id
}
