/*
 * Holds two City lists, hot and open, both null until they are set. The setters store the given
 * lists without copying, and the getters return those same list objects.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

public class SwitchCityResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<City> hotCitys;
	private List<City> openCitys;

	public List<City> getHotCitys() {
		return hotCitys;
	}

	public List<City> getOpenCitys() {
		return openCitys;
	}

	public void setHotCitys(List<City> hotCitys) {
		this.hotCitys = hotCitys;
	}

	public void setOpenCitys(List<City> openCitys) {
		this.openCitys = openCitys;
	}

}
