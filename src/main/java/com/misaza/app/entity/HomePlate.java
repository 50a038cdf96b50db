package com.misaza.app.entity;

import java.io.Serializable;

/**
 * A home screen plate: name, picture, link, the module it opens ("1" brands, "2" new styles, ...)
 * and its place among the plates of its section.
 */
public class HomePlate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String pic;
	private String url;
	private boolean show;
	private String modules;
	private int order;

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

	public String getModules() {
		return modules;
	}

	public int getOrder() {
		return order;
	}
}
