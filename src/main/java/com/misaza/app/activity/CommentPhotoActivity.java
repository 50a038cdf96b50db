/*
 * Fills the screen with one black-backed ImageView showing pictures decoded from the image paths
 * of a passed CameraItem list. The position field indexes the list: onCreate checks it against the
 * list, and each tap moves it forward by one.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.misaza.app.entity.CameraItem;

import java.util.ArrayList;

/**
 * Shows the pictures a camera view holds (extra "extra_camera_items", a list of CameraItem), starting at
 * "extra_current_pos"; a tap shows the next one and, after the last, closes.
 */
public class CommentPhotoActivity extends Activity implements View.OnClickListener {

	private ArrayList<CameraItem> items;
	private int position;
	private ImageView photoView;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		items = (ArrayList<CameraItem>) getIntent().getSerializableExtra("extra_camera_items");
		position = getIntent().getIntExtra("extra_current_pos", 0);
		photoView = new ImageView(this);
		photoView.setBackgroundColor(Color.BLACK);
		photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		photoView.setOnClickListener(this);
		setContentView(photoView);
		// The bounds check runs after the view is set, and a missing list or an out-of-range start
		// closes the screen. Without the check, showPhoto would throw on get(position).
		if (items == null || position < 0 || position >= items.size()) {
			finish();
			return;
		}
		showPhoto();
	}

	private void showPhoto() {
		String path = items.get(position).getImagePath();
		// An empty path clears the image. decodeFile gives null for a file it cannot read, which
		// also leaves the view blank.
		photoView.setImageBitmap(TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path));
	}

	@Override
	public void onClick(View v) {
		// Example: with 3 items starting at 1, the first tap shows item 2, and the next makes
		// position 3, which is at least size 3, so the screen closes.
		position++;
		if (position >= items.size()) {
			finish();
		} else {
			showPhoto();
		}
	}
}
