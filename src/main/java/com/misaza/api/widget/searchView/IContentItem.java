package com.misaza.api.widget.searchView;

/**
 * A row of a SliderListView, filed under the first letter of its name; marked when it is the
 * user's own pick.
 */
public interface IContentItem {
	String getName();

	boolean isUserSwitch();
}
