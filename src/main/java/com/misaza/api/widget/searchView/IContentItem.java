package com.misaza.api.widget.searchView;

/**
 * A row of a SliderListView, filed under the first letter of its name.
 */
public interface IContentItem {
	String getName();

	/** Whether the user chose this item himself (its row shows as selected). */
	default boolean isUserSwitch() {
		return false;
	}
}
