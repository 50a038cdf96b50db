/*
 * Lets a user attach pictures in a view that is either a grid of up to maxCount image cells or a
 * single special cell, and uploads each new picture as soon as its cell is drawn. The items list
 * is the shared model: in grid mode a sentinel add item sits at its end while there is room, and
 * refreshGrid rebuilds every cell from that list and each item's state. Pictures arrive through
 * takePhoto or pickPhotos, whose results the host Activity must pass on to handleActivityResult,
 * which inserts items and redraws. Drawing an idle or start item launches its upload through
 * AppApi. Upload callbacks and delete and retry clicks then change item state. saveData, loadData
 * and clearData keep the list in the Session under cacheKey.
 */
package com.misaza.app.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.AppUtils.StorageFile;
import com.misaza.api.widget.ProgressWheel;
import com.misaza.app.R;
import com.misaza.app.activity.PickPhotoActivity;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.Session;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.entity.UploadImageEntity;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.impl.cookie.DateUtils;

public class MyCameraView extends LinearLayout implements View.OnClickListener {
	public static final int REQUEST_TAKE_PHOTO = 100;
	public static final int REQUEST_PICK_PHOTOS = 101;
	public static final String EXTRA_CHECKED_ITEMS = "extra_checked_items";

	public static final int TYPE_PHOTO = 1;
	public static final int TYPE_VIDEO = 2;

	/**
	 * These local states are compared with item.getState() alongside CameraItem's own STATE_START
	 * and STATE_UPLOAD_FAILED; drawing moves an item from idle to loading, and an upload callback
	 * moves it to done.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_LOADING = 1;
	private static final int STATE_DONE = 2;

	/**
	 * Set by createOutputUri when a camera file is planned; handleActivityResult reads it to save
	 * the captured picture.
	 */
	private String picturePath;// 图片路径

	/**
	 * The output Uri handed to the camera; used as the picture's source when the result Intent
	 * carries no data Uri.
	 */
	private Uri fileUri;
	private BitmapDisplayConfig displayConfig;// 显示配置
	private PictureUtils pictureUtils;
	private Session session;

	/**
	 * The model for every cell, in display order. In grid mode addItem stays its last element
	 * while fewer than maxCount pictures are held, and addPhoto, addItems and pickPhotos rely on
	 * that position.
	 */
	ArrayList<CameraItem> items;
	private Context context;
	/**
	 * The single sentinel: the add cell in grid mode, or the one special cell in VIEW_SPECIAL
	 * mode.
	 */
	CameraItem addItem;

	/**
	 * Once an addition pushes the list above this count, the add cell is removed.
	 */
	int maxCount = 1;// 最大数量,默认1张
	/**
	 * Compared with viewType, which comes from attribute index 1. Any other value, including the
	 * default 0, still draws the grid, but specialIcon is not set on the add cell.
	 */
	public int VIEW_GRID = 2;
	public int VIEW_SPECIAL = 3;
	int viewType = 0;
    private String uploadPath;
	private String specialTitle;
	private String moreLabel;
	private Drawable specialIcon;

	/**
	 * When this key is null or empty, saveData, loadData and clearData do nothing.
	 */
	private String cacheKey;// 缓存key

	private OnCameraItemClickListener itemClickListener;
	OnItemsChangedListener onItemsChangedListener;

	public MyCameraView(Context context) {
		super(context);
		init(context);
	}

	public MyCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes are read by index in the MyCameraView styleable array. Each index has to stay
		// in step with that array's order: max count, view type, upload path, special title, more
		// label, cache key, special icon.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCameraView);
		maxCount = a.getInt(0, 1);
		viewType = a.getInt(1, 0);
        uploadPath = a.getString(2);
		specialTitle = a.getString(3);
		moreLabel = a.getString(4);
		cacheKey = a.getString(5);
		specialIcon = a.getDrawable(6);
		a.recycle();
		// init runs after the attributes are read because it picks addItem's type from viewType.
		init(context);
	}

	@SuppressLint("NewApi")
	public MyCameraView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCameraView);
		maxCount = a.getInt(0, 1);
		viewType = a.getInt(1, 0);
        uploadPath = a.getString(2);
		specialTitle = a.getString(3);
		moreLabel = a.getString(4);
		cacheKey = a.getString(5);
		specialIcon = a.getDrawable(6);
		a.recycle();
		init(context);
	}

	/** Create a file Uri for saving an image or video */
	private Uri createOutputUri(Context context, int type) {
		// Stores the file's path in picturePath as a side effect; handleActivityResult needs it
		// later.
		File file = createOutputFile(context, type);
		picturePath = file.getAbsolutePath();
		return Uri.fromFile(file);
	}

	private View createItemView(CameraItem item, int position) {
		View itemView = null;
		// The cell kind follows the item's type, and resetItemStates can turn every item into a
		// special cell.
		switch (item.getType()) {
		case CameraItem.TYPE_NORMAL_ITEM:
			itemView = createImageItemView(item, position);
			break;
		case CameraItem.TYPE_SPCIAL_ITEM:
			itemView = createVideoItemView(item, position);
			break;
		case CameraItem.TYPE_ADD_ITEM:
			itemView = View.inflate(context,
					R.layout.grid_item_camera_add, null);
			itemView.setOnClickListener(this);
			itemView.setTag("add");
			ImageView cameraView = (ImageView) itemView
					.findViewById(R.id.grid_item_camera_add_iv_camera);
			LinearLayout textView = (LinearLayout) itemView
					.findViewById(R.id.grid_item_camera_add_btn_add);
			// In grid mode the add icon starts as specialIcon, but unless moreLabel is "more" one
			// of the two selector drawables below overwrites it.
			if (viewType == VIEW_GRID) {
				cameraView.setImageDrawable(specialIcon);
			}
			if ("more".equals(moreLabel)) {
				cameraView.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
			} else {
				// Position 0 means the add cell is the only cell, so no pictures are held; -1 is
				// accepted the same way.
				if (position == 0 || position == -1) {
					cameraView.setImageResource(R.drawable.select_camera_bg);
				} else {
					cameraView
							.setImageResource(R.drawable.select_camera_none_bg);
				}
			}
			break;
		}
		return itemView;
	}

	private void addPhoto(final Uri uri, final String localPath) {
		// The rotation is read from the original Uri's path but applied to the saved copy at
		// localPath.
		int rotation = Tools.getRotation(uri.getPath());
		if (rotation != 0) {
			// 当发现被旋转过才去 处理
			Tools.rotationBitmap(localPath, rotation);
		}
		// 添加图片local path
		CameraItem item = new CameraItem();
		item.setType(CameraItem.TYPE_NORMAL_ITEM);
		item.setImagePath(localPath);
		// Inserts before the last element, which must be addItem. With maxCount 3, [a, b, add]
		// becomes [a, b, c, add]; that is size 4, above 3, so the add cell is dropped, leaving [a,
		// b, c].
		items.add(items.size() - 1, item);
		if (items.size() > maxCount) {
			items.remove(addItem);
		}
	}

	private void loadItemImage(final CameraItem item,
							   final ItemViewHolder holder) {
		// Results flow AppApi → ItemLoadCallback → ItemUploadCallback, which updates the item and
		// this cell's holder.
		ItemUploadCallback uploadCallback = new ItemUploadCallback(this, item, holder);

		// Only an item with a local image path is uploaded. Otherwise nothing starts and the item
		// keeps the state its caller set.
		if (!TextUtils.isEmpty(item.getImagePath())) {
			AppApi.uploadImage(context,
					new ItemLoadCallback(
							this, item, uploadCallback),
					item.getImagePath(), true, false, specialTitle, uploadPath);
		}
	}

	private void addItems(final List<CameraItem> newItems) {
		if (newItems == null || newItems.size() == 0) {
			return;
		}
		// The same insert-before-the-add-cell rule applies to a whole batch. With maxCount 4, [a,
		// add] plus three picks gives [a, x, y, z, add], size 5, then [a, x, y, z].
		items.addAll(items.size() - 1, newItems);
		if (items.size() > maxCount) {
			items.remove(addItem);
		}
	}

	private void resetItemStates(boolean isSpecial) {
		if (isSpecial) {
			// Every item, the add cell included, becomes a special cell in STATE_START, so the
			// next refreshGrid draws them through createVideoItemView, where that state launches
			// the upload.
			for (CameraItem cameraItem: items) {
				cameraItem.setState(CameraItem.STATE_START);
				cameraItem.setType(CameraItem.TYPE_SPCIAL_ITEM);
			}
		}
	}

	private View createImageItemView(CameraItem item, int position) {
		View view = View.inflate(context,
				R.layout.grid_item_camera_image, null);
		view.setOnClickListener(this);
		// The list index is stored as a tag so onClick can find the clicked item.
		view.setTag(R.id.tag_image_position, position);
		ItemViewHolder holder = new ItemViewHolder(this);
		holder.imageView = (ImageView) view
				.findViewById(R.id.grid_item_camera_image_iv);
		holder.progressView = (ProgressWheel) view
				.findViewById(R.id.grid_item_camera_image_progressbar);
		holder.deleteView = (ImageView) view
				.findViewById(R.id.grid_item_camera_image_btn_delete);
		holder.deleteView
				.setOnClickListener(new DeleteItemClickListener(
						this, item));
		holder.retryView = (RelativeLayout) view
				.findViewById(R.id.grid_item_camera_image_btn_retry);
		holder.retryView
				.setOnClickListener(new RetryItemClickListener(
						this, item, holder));

		String localPath;
		String path;
		// A local file wins over the web address, so a freshly added picture shows before its
		// upload ends.
		if (!TextUtils.isEmpty(item.getImagePath())) {
			localPath = item.getImagePath();
			pictureUtils.display(holder.imageView, localPath,
					displayConfig);
		} else if (!TextUtils.isEmpty(item.getWebPath())) {
			path = item.getWebPath();
			pictureUtils.display(holder.imageView, path, displayConfig);
		}

		// Drawing is also the upload trigger. An idle item is moved to loading before its upload
		// starts, so a redraw during the upload shows the spinner instead of starting a second
		// upload.
		if (STATE_DONE == item.getState()) {
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.GONE);
		} else if (STATE_LOADING == item.getState()) {
			holder.progressView.setVisibility(View.VISIBLE);
			holder.retryView.setVisibility(View.GONE);
		} else if (CameraItem.STATE_UPLOAD_FAILED == item.getState()) {
			holder.retryView.setVisibility(View.VISIBLE);
			item.setState(CameraItem.STATE_UPLOAD_FAILED);
			holder.progressView.setVisibility(View.GONE);
		} else if (item.getState() == STATE_IDLE && TextUtils.isEmpty(item.getImagePath())) {
			// Without a local image there is nothing to upload: the web picture is shown as done.
			item.setState(STATE_DONE);
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.GONE);
		} else if (item.getState() == STATE_IDLE) {
			item.setState(STATE_LOADING);
			holder.progressView.setVisibility(View.VISIBLE);
			holder.retryView.setVisibility(View.GONE);
			loadItemImage(item, holder);
		}
		return view;
	}

	@SuppressLint("SimpleDateFormat")
	private File createOutputFile(Context context, int type) {
		String path;
		String prefix;
		String currentDateTime = DateUtils.formatDate(new Date(),
				"yyyyMMdd_HHmmssSSS");
		// The name is the cache storage path string, then IMG_ or VID_, then the time down to
		// milliseconds, with no extension. The prefix is appended directly, so any separator must
		// come from getStoragePath. Any other type returns null.
		if (type == TYPE_PHOTO) {
			prefix = "IMG_";
			path = AppUtils.getStoragePath(this.context, AppUtils.StorageFile.cache)
					+ prefix + currentDateTime;
			return new File(path);
		} else if (type == TYPE_VIDEO) {
			prefix = "VID_";
			path = AppUtils.getStoragePath(this.context, AppUtils.StorageFile.cache)
					+ prefix + currentDateTime;
			return new File(path);
		} else {
			return null;
		}
	}

	private void init(Context context) {
		this.context = context;
		session = Session.getInstance(this.context);
		pictureUtils = PictureUtils.getInstance(this.context);

		// Loading and failure show the same placeholder drawable.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(
                R.drawable.select_default_img));
		displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(
                R.drawable.select_default_img));
		items = new ArrayList<CameraItem>();

		addItem = new CameraItem();
		// viewType is set at this point only when the view is built from XML attributes; the
		// one-argument constructor keeps 0, so addItem becomes a plain add cell.
		if (viewType == VIEW_SPECIAL) {
			addItem.setType(CameraItem.TYPE_SPCIAL_ITEM);
			// In special mode the sentinel is the one cell itself. STATE_IDLE draws it with a
			// hidden delete button and no upload until resetItemStates sets STATE_START.
			addItem.setState(STATE_IDLE);
		} else {
			addItem.setType(CameraItem.TYPE_ADD_ITEM);
		}

		items.add(addItem);
		setOrientation(LinearLayout.VERTICAL);

		// refreshGrid casts the context to Activity, so this view must be created with an Activity
		// context.
		refreshGrid();
	}

	private View createVideoItemView(CameraItem item, int position) {
		View view = View.inflate(context,
				R.layout.grid_item_camera_item, null);
		view.setOnClickListener(this);
		view.setTag(R.id.tag_item_position, position);
		ItemViewHolder holder = new ItemViewHolder(this);
		holder.imageView = (ImageView) view
				.findViewById(R.id.grid_item_camera_image_iv);
        // The special icon is a placeholder that pictureUtils.display below may replace with the
        // item's picture.
        if (specialIcon != null) {
            holder.imageView.setImageDrawable(specialIcon);
        }
		holder.durationView = (TextView) view
				.findViewById(R.id.grid_item_camera_item_tv_duration);
		holder.progressView = (ProgressWheel) view
				.findViewById(R.id.grid_item_camera_image_progressbar);
		holder.deleteView = (ImageView) view
				.findViewById(R.id.grid_item_camera_image_btn_delete);
		holder.deleteView
				.setOnClickListener(new DeleteItemClickListener(
						this, item));
		holder.retryView = (RelativeLayout) view
				.findViewById(R.id.grid_item_camera_image_btn_retry);
		holder.titleView = (TextView) view
                .findViewById(R.id.txt_title);
		holder.titleView.setText(specialTitle);
		holder.retryView
				.setOnClickListener(new RetryItemClickListener(
						this, item, holder));
		String localPath;
        String path;
		if (!TextUtils.isEmpty(item.getImagePath())) {
			localPath = item.getImagePath();
			pictureUtils.display(holder.imageView, localPath,
					displayConfig);
        } else if (!TextUtils.isEmpty(item.getWebPath())) {
            path = item.getWebPath();
            pictureUtils.display(holder.imageView, path, displayConfig);
        }
		// Only the DONE branch touches the duration view and hides it; in every other state it
		// keeps the layout's visibility.
		if (STATE_DONE == item.getState()) {
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.durationView.setVisibility(View.GONE);
		} else if (STATE_LOADING == item.getState()) {
			holder.progressView.setVisibility(View.VISIBLE);
			holder.retryView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
		} else if (CameraItem.STATE_UPLOAD_FAILED == item.getState()) {
			holder.retryView.setVisibility(View.VISIBLE);
			item.setState(CameraItem.STATE_UPLOAD_FAILED);
			holder.progressView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.VISIBLE);
		} else if (item.getState() == STATE_IDLE) {
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.GONE);
			// INVISIBLE rather than GONE keeps the delete button's space while no picture is
			// attached.
			holder.deleteView.setVisibility(View.INVISIBLE);
		} else if (CameraItem.STATE_START == item.getState()) {
			// STATE_START comes from resetItemStates. The item moves to loading first, so later
			// redraws show progress instead of uploading again.
			item.setState(STATE_LOADING);
			holder.progressView.setVisibility(View.VISIBLE);
			holder.retryView.setVisibility(View.GONE);
			holder.deleteView.setVisibility(View.INVISIBLE);
			loadItemImage(item, holder);
		}
		return view;
	}

	final void refreshGrid() {
		removeAllViews();
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Three cells share the screen width minus 44dp. For example, a 1080-pixel screen where
		// dip2px(44) gives 132 yields (1080 - 132) / 3 = 316-pixel cells.
		int size = (metrics.widthPixels - Tools.dip2px(context, 44)) / 3;
		if (viewType == VIEW_SPECIAL) {
			// Special mode draws only items.get(0), in a cell 30dp taller than it is wide.
			View cellView = createVideoItemView(items.get(0), 0);
			cellView.setLayoutParams(new RelativeLayout.LayoutParams(size, size + Tools.dip2px(context, 30)));
			addView(cellView);
		} else {
			int hSpace = 10;
			hSpace = Tools.dip2px(context, hSpace);
			// There is one row per three items, plus one. Four items give two rows of 3 and 1;
			// three items also give two rows, the second holding no cells; zero items give a
			// single empty row.
			int groupCount = items.size() / 3 + 1;
			for (int i = 0; i < groupCount; i++) {
				LinearLayout row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				// The second condition stops the last row early, and the cell's list index is
				// passed on so click tags match the model.
				for (int j = 0; j < 3 && (i * 3 + j) < items.size(); j++) {
					View cellView = createItemView(items.get(i * 3 + j), i * 3 + j);
					cellView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
					row.addView(cellView);

					// hSpace
					if (j < 2) {
						// Gaps follow only the first and second cells, so none trails the third.
						View spacer = new View(context);
						spacer
								.setLayoutParams(new LinearLayout.LayoutParams(
										hSpace, size));
						row.addView(spacer);
					}
				}

				addView(row);

				// Vertical gaps go only between rows, never after the last one.
				if (i < groupCount - 1) {
					// 上下 空隙
					View spacer = new View(context);
					spacer
							.setLayoutParams(new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									hSpace));
					addView(spacer);
				}
			}
		}
	}

	public void saveData() { // 保存数据
		// The list is saved as it stands, add cell included when present.
		if (!TextUtils.isEmpty(cacheKey))
			session.saveValue(cacheKey, items);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// An absent Intent or a missing flag counts as not special.
		boolean isSpecial = data != null && data.getBooleanExtra("isSpecial", false);
		switch (requestCode) {
		case REQUEST_TAKE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				// picturePath comes from takePhoto or setPicturePath; without it a camera result
				// is ignored.
				if (picturePath != null) {
					// A data Uri in the result Intent is used first; otherwise fileUri, which
					// takePhoto gave the camera as EXTRA_OUTPUT, is used. Either way the stored
					// copy is made from picturePath.
					if (data != null && data.getData() != null) {
						addPhoto(data.getData(), Tools.saveBitmap(context, picturePath));
					} else {
						addPhoto(fileUri, Tools.saveBitmap(context, picturePath));
					}
					resetItemStates(isSpecial);
					refreshGrid();
				}
			}
			break;
		case REQUEST_PICK_PHOTOS:
			if (resultCode == Activity.RESULT_OK && data != null) {
				// The picker's choice arrives as a serialized extra, and the unchecked cast
				// assumes it is an ArrayList of CameraItem.
				@SuppressWarnings("unchecked")
				ArrayList<CameraItem> checkedItems = (ArrayList<CameraItem>) data
						.getSerializableExtra(EXTRA_CHECKED_ITEMS);

				addItems(checkedItems);
				resetItemStates(isSpecial);
				refreshGrid();
			}
			break;
		default:
			break;
		}
	}

	public void pickPhotos(Activity activity) {
		// items.size() - 1 counts the pictures already held, on the rule that the add cell is the
		// last element.
		PickPhotoActivity.start(activity, REQUEST_PICK_PHOTOS, items, items.size() - 1, maxCount);
	}

	public void takePhoto(Context context) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// createOutputUri also sets picturePath. The result is delivered to the Activity's
		// onActivityResult, which has to hand it to handleActivityResult.
		fileUri = createOutputUri(context, TYPE_PHOTO);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		((Activity) context).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	public void clearData() { // 清除数据
		if (!TextUtils.isEmpty(cacheKey))
			session.removePreference(cacheKey);
	}

	public void loadData() { // 读取数据
		if (!TextUtils.isEmpty(cacheKey)) {
			// Unchecked cast of the Session's stored object; an absent or empty list keeps the
			// current items.
			ArrayList<CameraItem> savedItems = (ArrayList<CameraItem>) session.loadObject(cacheKey);
			if (savedItems != null && savedItems.size() >= 1) {
				// The loaded list replaces the model as it was saved, add cell included.
				items = savedItems;
				refreshGrid();
			}
		}
	}

	public ArrayList<CameraItem> getData() {
		// A shallow copy: removing from it leaves the view's list intact, but the items themselves
		// are shared.
		ArrayList<CameraItem> cloneItems = new ArrayList<CameraItem>(items);
		// In special mode the single cell is addItem itself, so it stays in the result.
		if (viewType != VIEW_SPECIAL) {
			if (addItem != null && cloneItems.contains(addItem))
				cloneItems.remove(addItem);
		}
		return cloneItems;
	}

	public Uri getFileUri() {
		return fileUri;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public CameraItem getSpecialItem() {
		if (items != null && items.size() > 0)
			return items.get(0);
		return null;
	}

	public String getSpecialTitle() {
		return specialTitle;
	}

	public int getViewType() {
		return viewType;
	}

    @Override
	public void onClick(View v) {
		// Cells are told apart by the root id of their layout. The add cell reports the last item
		// with position -1, a special cell reports the last item with position 0, and an image
		// cell reports its tagged index.
		switch (v.getId()) {
		case R.id.grid_item_camera_add_root:
			if (itemClickListener != null) {
				itemClickListener.onItemClick(items.get(items.size() - 1), CameraItem.TYPE_ADD_ITEM, -1, this);
			}
			break;
		case R.id.grid_item_camera_image_root:
			if (itemClickListener != null) {
				int position = (Integer) v.getTag(R.id.tag_image_position);
				itemClickListener.onItemClick(items.get(position), CameraItem.TYPE_NORMAL_ITEM, position, this);
			}
			break;
		case R.id.grid_item_camera_item_root:
			if (itemClickListener != null) {
				itemClickListener.onItemClick(items.get(items.size() - 1), CameraItem.TYPE_SPCIAL_ITEM, 0, this);
			}
			break;
		}
	}

	public void setData(List<CameraItem> newItems) {
		if (newItems == null) {
			newItems = new ArrayList<CameraItem>();
		}
		// Copying means later changes to the caller's list do not reach the grid.
		items = new ArrayList<CameraItem>(newItems);
		// The add cell is appended only when it is missing and there is room. With maxCount 3, two
		// items give [a, b, add] and three items get no add cell; null gives an empty list plus
		// the add cell.
		if (items.size() < maxCount && !items.contains(addItem))
			items.add(addItem);
		refreshGrid();
	}

	public void setFileUri(Uri mFileUri) {
		fileUri = mFileUri;
	}

	public void setOnItemClickListener(OnCameraItemClickListener cl) {
		itemClickListener = cl;
	}

	public void setOnItemsChangedListener(OnItemsChangedListener cl) {
		onItemsChangedListener = cl;
	}

	public void setPicturePath(String mPicturePath) { // 设置图片路径
		picturePath = mPicturePath;
	}

	/** The views of one cell of the grid. */
	static class ItemViewHolder {
		ImageView imageView;
		ProgressWheel progressView;
		ImageView deleteView;
		RelativeLayout retryView;
		TextView durationView;
		TextView titleView;

		ItemViewHolder(MyCameraView cameraView) {
		}
	}

	/** Shows how an item's upload ended: done, or failed with the retry button. */
	static class ItemUploadCallback {
		private final MyCameraView cameraView;
		private final CameraItem item;
		private final ItemViewHolder holder;

		ItemUploadCallback(MyCameraView cameraView, CameraItem item, ItemViewHolder holder) {
			this.cameraView = cameraView;
			this.item = item;
			this.holder = holder;
		}

		void onUploaded(String webPath) {
			// Shallow snapshot taken before the change; because the item is shared, it shows the
			// new web path in both lists.
			ArrayList<CameraItem> oldItems = new ArrayList<CameraItem>(cameraView.items);
			// STATE_DONE makes every later redraw show this cell as finished, with no spinner or
			// retry.
			item.setWebPath(webPath);
			item.setState(STATE_DONE);
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.GONE);
			// A grid rebuilt during the upload dropped this cell: the new cell is drawn from the state.
			if (holder.progressView.getRootView() != cameraView.getRootView()) {
				cameraView.refreshGrid();
			}
			if (cameraView.onItemsChangedListener != null) {
				cameraView.onItemsChangedListener.onItemsChanged(oldItems, cameraView.items);
			}
		}

		void onFailed() {
			item.setState(CameraItem.STATE_UPLOAD_FAILED);
			holder.progressView.setVisibility(View.GONE);
			holder.retryView.setVisibility(View.VISIBLE);
			// Same detached-cell check as onUploaded, so the rebuilt cell shows the retry button
			// from the failed state.
			if (holder.progressView.getRootView() != cameraView.getRootView()) {
				cameraView.refreshGrid();
			}
		}
	}

	/** Hands the upload's answer (the picture's web address) or its failure to the item's callback. */
	static class ItemLoadCallback implements ApiRequestListener {
		private final ItemUploadCallback uploadCallback;

		ItemLoadCallback(MyCameraView cameraView, CameraItem item, ItemUploadCallback uploadCallback) {
			this.uploadCallback = uploadCallback;
		}

		@Override
		public void onRequestSuccess(AppApi.Action action, Object result) {
			// A success whose result is not an UploadImageEntity counts as a failure.
			if (result instanceof UploadImageEntity) {
				uploadCallback.onUploaded(((UploadImageEntity) result).getServerPath());
			} else {
				uploadCallback.onFailed();
			}
		}

		@Override
		public void onRequestError(AppApi.Action action, Object result) {
			uploadCallback.onFailed();
		}
	}

	/** Takes an item out of the grid; the add cell comes back while there is room. */
	static class DeleteItemClickListener implements View.OnClickListener {
		private final MyCameraView cameraView;
		private final CameraItem item;

		DeleteItemClickListener(MyCameraView cameraView, CameraItem item) {
			this.cameraView = cameraView;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			ArrayList<CameraItem> oldItems = new ArrayList<CameraItem>(cameraView.items);
			// With maxCount 3, deleting b from [a, b, c] leaves [a, c]; that is below 3, so the
			// add cell returns at the end as [a, c, add].
			cameraView.items.remove(item);
			if (cameraView.addItem != null && !cameraView.items.contains(cameraView.addItem)
					&& cameraView.items.size() < cameraView.maxCount) {
				cameraView.items.add(cameraView.addItem);
			}
			cameraView.refreshGrid();
			// newItems is the view's live list, not a copy.
			if (cameraView.onItemsChangedListener != null) {
				cameraView.onItemsChangedListener.onItemsChanged(oldItems, cameraView.items);
			}
		}
	}

	/** Uploads a failed item again. */
	static class RetryItemClickListener implements View.OnClickListener {
		private final MyCameraView cameraView;
		private final CameraItem item;
		private final ItemViewHolder holder;

		RetryItemClickListener(MyCameraView cameraView, CameraItem item, ItemViewHolder holder) {
			this.cameraView = cameraView;
			this.item = item;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// The state moves back to loading before the new upload, so a redraw meanwhile shows
			// progress rather than the retry button.
			item.setState(STATE_LOADING);
			holder.retryView.setVisibility(View.GONE);
			holder.progressView.setVisibility(View.VISIBLE);
			// The upload reuses this holder; if the grid is rebuilt meanwhile, the callback's
			// root-view check redraws it.
			cameraView.loadItemImage(item, holder);
		}
	}

	/**
	 * position is -1 for the add cell, the list index for an image cell, and 0 for a special cell.
	 */
	public interface OnCameraItemClickListener {
		void onItemClick(CameraItem item, int type, int position, View view);
	}

	/**
	 * This view calls it after a delete and after a successful upload, not when pictures are
	 * added; newItems is the view's live list.
	 */
	public interface OnItemsChangedListener {
		void onItemsChanged(ArrayList<CameraItem> oldItems, ArrayList<CameraItem> newItems);
	}
}
