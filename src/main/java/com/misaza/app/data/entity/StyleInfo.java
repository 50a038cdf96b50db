/*
 * Serializable plain record of a car style: id, name, logo, brand id, guide price, image count,
 * level text and price prefix and suffix.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * @Description: 品牌车系或所有车信息
 */

public class StyleInfo  implements Serializable {

    public int id; // 车型id
    public String styleName;
    public String logo;// 品牌logo
    public int brandId;
    public String factoryPrice; // 指导价
    public int imageNum;
    public String levelStr;
    public String pricePrefix;
    public String priceSuffix;
}
