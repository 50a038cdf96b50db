/*
 * Pairs the full city list with the hot-city list. The setters keep the caller's list objects, so
 * later changes to those lists show here too.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Description  所有城市列表及热门城市列表
 * 
 */
public class AllCityResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<City> allCitys;
    private List<City> hotCitys;
	public List<City> getAllCitys() {
		return allCitys;
	}
	public List<City> getHotCitys() {
		return hotCitys;
	}
	public void setAllCitys(final List<City> allCitys) {
		this.allCitys = allCitys;
	}
	public void setHotCitys(final List<City> hotCitys) {
		this.hotCitys = hotCitys;
	}
    
    
}
