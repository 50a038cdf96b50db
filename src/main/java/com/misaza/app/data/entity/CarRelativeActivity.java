package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * 车展相关活动
 */
public class CarRelativeActivity implements Serializable {
    public String url; //跳转的链接
    /**
     * Times are held as text here, while AutoShowInfo stores them as long.
     */
    public String beginTimeStr; //开始时间
    public String endTimeStr; //结束时间
    public int tcActivityType; //活动类型
    public String cityWebImg; //图片地址
    public String title; //展示名称
    public String subTitle; //副标题
    public String address; //车展 乐园 活动等地址
}
