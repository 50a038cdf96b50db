/*
 * Pairs a platform name with a price, the price kept as text so it is returned exactly as set,
 * with no number parsing.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * 描述：拍卖估值项对象
 * 
 */
public class AuctionItem implements Serializable{
    private static final long serialVersionUID = 1L;
    /**价格*/
    private String price;
    /**平台*/
    private String platformName;
    public String getPlatformName() {
        return platformName;
    }
    public String getPrice() {
        return price;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    
}
