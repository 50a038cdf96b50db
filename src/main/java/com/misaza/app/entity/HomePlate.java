package com.misaza.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A home screen plate: name, picture, link and sub plates.
 */
public class HomePlate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String pic;
	private String url;
	private boolean show;
	private List<HomePlate> modules;

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}

	public boolean isShow() {
		return show;
	}

	public List<HomePlate> getModules() {
		return modules;
	}
}
