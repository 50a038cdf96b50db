/*
 * Holds the picture link and the name of one navigation entry on the car service page.
 */
package com.misaza.app.service.model;

import java.io.Serializable;

// 汽车服务页-导航视图实体类
public class ServiceEntryModel implements Serializable {
    // 导航配图链接
    public String navPicUrl;

    // 导航名称
    public String navName;

    public ServiceEntryModel(String navPicUrl, String navName) {
        this.navPicUrl = navPicUrl;
        this.navName = navName;
    }

    /**
     * Leaves both fields null until they are assigned directly.
     */
    public ServiceEntryModel() {
    }
}
