package com.misaza.app.views;

import android.view.View;

import com.misaza.app.entity.CameraItem;

/**
 * type is 1 for image, 2 add tile, 3 special cell.
 */
public interface MyCameraView$OnCameraItemClickListener {
	void onItemClick(CameraItem item, int type, int position, View view);
}
