package com.misaza.datalibrary.data.entity;

import java.io.Serializable;
import java.util.List;

/** A campaign shown beside a brand or a car style: its icon, its tags and the page it opens. */
public class CampaignInfoEntity implements Serializable {
    public String icon;
    public String targetUrl;
    public List<String> tagList;
}
