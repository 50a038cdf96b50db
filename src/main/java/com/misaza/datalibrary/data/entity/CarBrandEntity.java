package com.misaza.datalibrary.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A car brand as the brand lists return it. isSelected is kept on the client only, for the brand
 * pickers.
 */
public class CarBrandEntity implements Serializable {
    public int id;
    public String name;
    public String logo;
    public List<CampaignInfoEntity> activityInfoList;
    public boolean isSelected;
}
