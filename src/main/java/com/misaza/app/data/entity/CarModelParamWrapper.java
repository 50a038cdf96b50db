/*
 * Groups titled configuration parameters under one section title.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.util.List;

public class CarModelParamWrapper implements Serializable {
    public String title; //参数title
    public List<ConfigParam> carInfoList;

    /**
     * Non-static, so each ConfigParam holds its enclosing wrapper, which Java serialization also
     * writes.
     */
    public class ConfigParam implements Serializable {
        public String value;  //参数值
        public String title; //参数title
        public String groupTitle; //参数组title
        public String schema; //跳转
    }

}
