/*
 * Serializable plain record of a same-level car series: ids, names, level name, picture URL and
 * reference price text.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * @description 同级别车型
 */

public class SameLevelCarStyle implements Serializable {

    public int csId;
    public String csName;
    public String cbName;
    public String csLevelName;
    public int cbId;
    public String csPicUrl;
    public String csReferPrices;
}
