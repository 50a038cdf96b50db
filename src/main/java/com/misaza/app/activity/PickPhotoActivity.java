/*
 * Lets the user pick device photos up to a limit that also counts photos already picked elsewhere,
 * and returns the picks to the caller. start() packs the earlier count, earlier items and the
 * limit into the intent; onCreate reads them, binds views and runs LoadPhotosTask, which queries
 * MediaStore off the main thread and builds the grid adapter in onPostExecute. Grid taps toggle
 * the row checkbox and the adapter's selection against the limit, and confirm runs
 * ProcessSelectedPhotosTask, which resets each pick's type and state and returns them under
 * EXTRA_CHECKED_ITEMS with RESULT_OK.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.adapter.PickPhotoAdapter;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;
import java.util.LinkedList;

public class PickPhotoActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, InitViews {

	/**
	 * 已经选择的数目
	 */
	private static final String EXTRA_ALREADY_SELECTED_COUNT = "extra_already_selected_count";

	/**
	 * 最大数目
	 */
	private static final String EXTRA_MAX_COUNT = "extra_max_count";

	/**
	 * 已经选择的cameraitem
	 */
	private static final String EXTRA_ALREADY_SELECTED_ITEMS = "extra_already_selected_items";

	private TextView titleView;
	private ImageView backButton;
	private TextView countView;
	private TextView confirmView;
	GridView photoGridView;
	ProgressBarView progressView;

	/**
	 * Photos picked earlier; they count against maxCount together with the new picks made here.
	 */
	private int alreadySelectedCount;
	private LinkedList<CameraItem> pendingItems;
	ArrayList<CameraItem> alreadySelectedItems;
	/**
	 * Every picture read by LoadPhotosTask, set in its onPostExecute.
	 */
	ArrayList<CameraItem> cameraItems;

	private int maxCount;// 最大可允许的张数

	/**
	 * Created only in LoadPhotosTask.onPostExecute; until then the grid has no adapter.
	 */
	PickPhotoAdapter photoAdapter;

	/**
	 * The caller reads the picks back in onActivityResult under requestCode, from the
	 * EXTRA_CHECKED_ITEMS extra.
	 */
	public static void start(Activity activity, int requestCode,
			ArrayList<CameraItem> cameraItems, int alreadySelectedCount,
			int maxCount) {
		Intent intent = new Intent(activity, PickPhotoActivity.class);
		intent.putExtra(EXTRA_ALREADY_SELECTED_COUNT, alreadySelectedCount);
		intent.putExtra(EXTRA_ALREADY_SELECTED_ITEMS, cameraItems);
		intent.putExtra(EXTRA_MAX_COUNT, maxCount);

		activity.startActivityForResult(intent, requestCode);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		alreadySelectedCount = intent.getIntExtra(
				EXTRA_ALREADY_SELECTED_COUNT, 0);
		alreadySelectedItems = (ArrayList<CameraItem>) intent
				.getSerializableExtra(EXTRA_ALREADY_SELECTED_ITEMS);
		// Without the extras the limit is 1 and the earlier count 0, and alreadySelectedItems is
		// null when no list was passed; that list goes to the adapter.
		maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_photo);

		// Must run before setViews, which prints the earlier count and the limit.
		readIntentExtras();

		getViews();
		setViews();
		setListeners();

		loadPhotos();
	}

	private void loadPhotos() {
		progressView.showLoading();
		LoadPhotosTask task = new LoadPhotosTask(PickPhotoActivity.this);
		task.execute();
	}

	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.back);
		countView = (TextView) findViewById(R.id.camera_roll_count);
		confirmView = (TextView) findViewById(R.id.camera_roll_confirm);

		photoGridView = (GridView) findViewById(R.id.camera_roll_gridview);
		progressView = (ProgressBarView) findViewById(R.id.progress);
	}

	@Override
	public void setViews() {
		titleView.setText("相机胶卷");
		// Shows picked over limit, e.g. "2/9" with two earlier photos and a limit of nine.
		countView.setText(alreadySelectedCount + "/" + maxCount);
	}

	@Override
	public void setListeners() {
		photoGridView.setOnItemClickListener(this);
		backButton.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;

		case R.id.camera_roll_confirm:
			submitSelectedPhotos();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox checkBox = (CheckBox) view
				.findViewById(R.id.item_pick_photo_select_btn);
		// The row's checkbox state decides the toggle; unchecking is always allowed and only
		// adding is checked against the limit.
		if (checkBox.isChecked()) {
			checkBox.setChecked(false);
			photoAdapter.removeSelectedItem(photoAdapter.getItemAt(position));
		} else {
			// Checked before adding, so the total never passes the limit; e.g. with 2 earlier and
			// a limit of 9, after 7 new picks 7 + 2 >= 9, so an eighth tap shows the message and
			// changes nothing.
			if (photoAdapter.getSelectedItems() != null
					&& photoAdapter.getSelectedItems().size() + alreadySelectedCount >= this.maxCount) {
				ShowMessage.show(this, "最多上传" + this.maxCount + "张照片");
				return;
			}
			checkBox.setChecked(true);
			photoAdapter.addSelectedItem(photoAdapter.getItemAt(position));
		}

		this.countView.setText(alreadySelectedCount + photoAdapter.getSelectedItems().size()
				+ "/" + this.maxCount);
	}

	private void submitSelectedPhotos() {
		// With no new picks the confirm tap does nothing; otherwise the selection is copied into a
		// new list for the task.
		if (photoAdapter.getSelectedItems() != null && photoAdapter.getSelectedItems().size() > 0) {
			ArrayList<CameraItem> cameraItems = new ArrayList<CameraItem>(
					photoAdapter.getSelectedItems());
			ProcessSelectedPhotosTask task = new ProcessSelectedPhotosTask(
					PickPhotoActivity.this, cameraItems);
			task.execute();

			// Shown after the task starts and dismissed in the task's onPostExecute just before
			// the screen closes.
			ShowProgressDialog.show(PickPhotoActivity.this, "", "正在处理...", false);
		}
	}

	/** The key under which the caller reads the picked photos back. */
	static final String EXTRA_CHECKED_ITEMS = "extra_checked_items";

	/** Reads the device's pictures, newest first, and shows them in the grid. */
	static class LoadPhotosTask extends AsyncTask<Void, Void, ArrayList<CameraItem>> {
		private final PickPhotoActivity activity;

		LoadPhotosTask(PickPhotoActivity activity) {
			this.activity = activity;
		}

		@Override
		protected ArrayList<CameraItem> doInBackground(Void... params) {
			ArrayList<CameraItem> items = new ArrayList<CameraItem>();
			// The two columns are read by index 0 and 1 below in this order.
			String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA };
			// Newest pictures come first by DATE_ADDED; try-with-resources closes the cursor, and
			// a null cursor leaves the list empty.
			try (Cursor cursor = activity.getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
					MediaStore.Images.Media.DATE_ADDED + " DESC")) {
				while (cursor != null && cursor.moveToNext()) {
					CameraItem item = new CameraItem();
					item.setId(cursor.getString(0));
					item.setImagePath(cursor.getString(1));
					item.setType(CameraItem.TYPE_NORMAL_ITEM);
					items.add(item);
				}
			} catch (SecurityException e) {
				// no permission to read the pictures: the grid stays empty
			}
			return items;
		}

		@Override
		protected void onPostExecute(ArrayList<CameraItem> items) {
			activity.cameraItems = items;
			activity.photoAdapter = new PickPhotoAdapter(activity, items, activity.alreadySelectedItems);
			activity.photoGridView.setAdapter(activity.photoAdapter);
			// An empty list shows the empty-state text in place of the grid's loading view.
			if (items.isEmpty()) {
				activity.progressView.showEmpty("没有照片");
			} else {
				activity.progressView.hideLoading();
			}
		}
	}

	/** Makes the picked photos ready to upload and hands them back to the caller. */
	static class ProcessSelectedPhotosTask extends AsyncTask<Void, Void, ArrayList<CameraItem>> {
		private final PickPhotoActivity activity;
		private final ArrayList<CameraItem> items;

		ProcessSelectedPhotosTask(PickPhotoActivity activity, ArrayList<CameraItem> items) {
			this.activity = activity;
			this.items = items;
		}

		@Override
		protected ArrayList<CameraItem> doInBackground(Void... params) {
			// The list is a copy, but its items are the adapter's own objects, so their type and
			// state change in place.
			for (CameraItem item : items) {
				item.setType(CameraItem.TYPE_NORMAL_ITEM);
				item.setState(CameraItem.STATE_DEFAULT);
			}
			return items;
		}

		@Override
		protected void onPostExecute(ArrayList<CameraItem> result) {
			ShowProgressDialog.dismiss();
			Intent data = new Intent();
			data.putExtra(EXTRA_CHECKED_ITEMS, result);
			// The result goes back with RESULT_OK and the screen closes, so the caller sees it
			// only after this finish.
			activity.setResult(RESULT_OK, data);
			activity.finish();
		}
	}
}
