package com.misaza.app.service.model;

import java.io.Serializable;

// 汽车服务页-推荐资讯视图实体类
public class NewsModel implements Serializable {
    // 资讯标题
    public String newsTitle;

    // 资讯发布用户
    public String newsOwner;

    // 资讯阅读数
    public int newsReadCount;

    // 资讯配图链接
    public String newPicUrl;
}
