package com.misaza.app.views;

import com.misaza.app.entity.CameraItem;

import java.util.ArrayList;

/**
 * Receives the item list before and after a change.
 */
public interface MyCameraView$OnItemsChangedListener {
	void onItemsChanged(ArrayList<CameraItem> oldItems, ArrayList<CameraItem> newItems);
}
