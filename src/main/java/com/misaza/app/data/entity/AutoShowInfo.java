package com.misaza.app.data.entity;

import java.io.Serializable;

public class AutoShowInfo implements Serializable {
    public String id;
    public String title; //名称
    /**
     * Held as long despite the Str suffix, while CarRelativeActivity keeps its times as text.
     */
    public long beginTimeStr; //开始时间
    public long endTimeStr; //结束时间
    public String url; //跳转的链接
    public int cityId; //所属城市
    public String cityWebImg; //活动图片
    public String address; //举办地点
}
