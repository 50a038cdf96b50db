package com.misaza.app.data.entity;

import java.io.Serializable;

public class CarModelInfo implements Serializable {
    /**
     * id is a long, while csId, cbId and cmId are ints.
     */
    public long id; //车款ID
    public String name; //车款名称
    public String cmName; //车型名称
    public int csId;  //车系ID
    public int cbId;   //品牌ID
    public String price; //指导价
    public String logo; //logo图片
    public int cmId; //车型ID
}
