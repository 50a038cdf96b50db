package com.misaza.api.core;

/**
 * A screen that sets itself up in three steps: find its views, fill them, then set their listeners.
 */
public interface InitViews {

	void getViews();

	void setViews();

	void setListeners();
}
