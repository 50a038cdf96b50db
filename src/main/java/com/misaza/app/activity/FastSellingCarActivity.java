/*
 * Runs a sell-your-car form made of nine fixed photo slots, an open-ended extra photo strip,
 * option rows built from a server response, an agreement checkbox and a submit button. onCreate
 * loads the saved draft, finds the views, wires the listeners and asks AppApi for the form
 * description. When it arrives, onRequestSuccess builds one row per FastSellingCar and fills each
 * from the FastCarSaveData draft when one exists. Photo taps open a take/pick dialog, and its
 * result returns through onActivityResult to the camera view tapped last. submitCar gathers the
 * uploaded web paths and row values, goes through LoginActivity when there is no token, and after
 * a successful submit clears the photos and the draft and opens SaleCarSuccessActivity.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.api.widget.ScrollListView;
import com.misaza.app.R;
import com.misaza.app.adapter.LoveCarAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.entity.FastCarSaveData;
import com.misaza.app.entity.FastSellingCar;
import com.misaza.app.entity.FastSellingCarOuter;
import com.misaza.app.views.MultiDialogRound;
import com.misaza.app.views.MyCameraView;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

/**
 * 闪购卖车
 */
public class FastSellingCarActivity extends BaseActivity implements OnClickListener, ApiRequestListener,
		MyCameraView.OnCameraItemClickListener, ProgressBarViewClickListener {

	/**
	 * The nine fixed slots; submitCar requires each of them to hold an uploaded photo, and their
	 * paths are sent in slot order 1 to 9.
	 */
	MyCameraView cameraSlot1, cameraSlot2, cameraSlot3, cameraSlot4, cameraSlot5, cameraSlot6, cameraSlot7,
			cameraSlot8, cameraSlot9;

	/**
	 * The open-ended photo strip whose uploaded photos follow the nine slot paths in the submitted
	 * list; it is the only camera view saved in onSaveInstanceState.
	 */
	MyCameraView extraCameraView;

	private LoveCarAdapter loveCarAdapter;
	private ScrollListView scrollListView;

	private RelativeLayout agreeLayout;
	private CheckBox agreeCheckBox;

	private TextView submitTV;
	private TextView noticeTV;
	private ImageView headImage;

	private LinearLayout carListLayout;
	/**
	 * The last successful NEWCAR_INITMSG response; submitCar reads its row list, so it stays null
	 * until that request succeeds.
	 */
	FastSellingCarOuter carData;
	/**
	 * Assembly items checked in LoadingAssemblyActivity; initData seeds it with the placeholder
	 * string, and it is passed back to that screen so earlier choices stay checked.
	 */
	ArrayList<String> checkItems;
	/**
	 * Free text typed in LoadingAssemblyActivity; joinChecked adds it after the checked items.
	 */
	String otherAssembly;

	// 加载失败时点击重试
	private ProgressBarView progressBar;
	// 保存草稿数据
	private FastCarSaveData saveData;
	private String dqbyValue;
	/**
	 * The assembly row whose choose text onActivityResult updates when LoadingAssemblyActivity
	 * returns.
	 */
	FastSellingCar loadingCar;
	/**
	 * Request code for LoadingAssemblyActivity, matched in onActivityResult.
	 */
	private final int loadingAssemblyRequest = 2000;
	/**
	 * Request code for LoginActivity; a login result with this code runs submitCar again.
	 */
	private final int loginRequestCode = 1005;
	/**
	 * Tag placed on the assembly row's choose TextView, so that onActivityResult can find that
	 * view again with findViewWithTag.
	 */
	String viewTag = "loadingAssembly";

	/**
	 * The nine fixed slots in order, filled in setViews; the extra strip is not in this list.
	 */
	private ArrayList<MyCameraView> cameraViews;
	// 弹出拍照／选择图片的对话框
	private AlertDialog photoDialog;
	// 当前操作的CameraView
	private MyCameraView currentCameraView;
	// 对话框提示
	MultiDialogRound exitDialog;
	/**
	 * Session key under which the draft is loaded in initData and removed after a successful
	 * submit.
	 */
	private final String saveDataKey = "FastCarSaveData";

	@Override
	public void getViews() {
		initTitleView();
		headImage = (ImageView) findViewById(R.id.iv_loading_img);
		progressBar = (ProgressBarView) findViewById(R.id.loading_progress);

		cameraSlot1 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot1);
		cameraSlot2 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot2);
		cameraSlot3 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot3);
		cameraSlot4 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot4);
		cameraSlot5 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot5);
		cameraSlot6 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot6);
		cameraSlot7 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot7);
		cameraSlot8 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot8);
		cameraSlot9 = (MyCameraView) findViewById(R.id.cv_fast_camera_slot9);
		noticeTV = (TextView) findViewById(R.id.tv_fast_notice);

		extraCameraView = (MyCameraView) findViewById(R.id.cv_fast_camera_list);

		scrollListView = (ScrollListView) findViewById(R.id.lv_car_list);

		agreeLayout = (RelativeLayout) findViewById(R.id.fast_agreement_layout);
		agreeCheckBox = (CheckBox) findViewById(R.id.fast_agree_cb);
		submitTV = (TextView) findViewById(R.id.tv_fast_submit);

		carListLayout = (LinearLayout) findViewById(R.id.ll_car_list_aly);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_selling_car);
		// initData must come first, since setViews adds the slots to the cameraViews list that
		// initData creates; getViews must precede setListeners and setViews, which use the views
		// it finds.
		initData();
		getViews();
		setListeners();
		setViews();
		// 恢复camera状态
		restoreCameraState(savedInstanceState);
		resetCameraViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the extra strip's items, pending file Uri and picture path are saved, under keys
		// that restoreCameraState reads back.
		if (extraCameraView != null) {
			outState.putSerializable("camera_items", extraCameraView.getData());
			outState.putParcelable("file_uri", extraCameraView.getFileUri());
			outState.putString("picture_path", extraCameraView.getPicturePath());
		}
		super.onSaveInstanceState(outState);
	}

	// 恢复extra区域的照片
	private void restoreCameraState(Bundle savedInstanceState) {
		// A null bundle means a fresh start, so nothing is restored.
		if (savedInstanceState != null && extraCameraView != null) {
			extraCameraView.setData((ArrayList<CameraItem>) savedInstanceState
					.getSerializable("camera_items"));
			extraCameraView.setFileUri((Uri) savedInstanceState.getParcelable("file_uri"));
			extraCameraView.setPicturePath(savedInstanceState.getString("picture_path"));
		}
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);

		submitTV.setOnClickListener(this);
		agreeLayout.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		extraCameraView.setOnItemClickListener(this);
		cameraSlot1.setOnItemClickListener(this);
		cameraSlot2.setOnItemClickListener(this);
		cameraSlot3.setOnItemClickListener(this);
		cameraSlot4.setOnItemClickListener(this);
		cameraSlot5.setOnItemClickListener(this);
		cameraSlot6.setOnItemClickListener(this);
		cameraSlot7.setOnItemClickListener(this);
		cameraSlot8.setOnItemClickListener(this);
		cameraSlot9.setOnItemClickListener(this);
	}

	@Override
	public void setViews() {
		// The insertion order here sets the order of the preview list built by
		// collectUploadedItems.
		cameraViews.add(cameraSlot1);
		cameraViews.add(cameraSlot2);
		cameraViews.add(cameraSlot3);
		cameraViews.add(cameraSlot4);
		cameraViews.add(cameraSlot5);
		cameraViews.add(cameraSlot6);
		cameraViews.add(cameraSlot7);
		cameraViews.add(cameraSlot8);
		cameraViews.add(cameraSlot9);

		titleTV.setText(R.string.title_fast_selling);
		String showText = noticeTV.getText().toString();
		SpannableString spannableText = new SpannableString(showText);
		// The highlight starts at the last occurrence of the pick-photo text in the notice and
		// ends one character before the end of the text.
		int start = showText.lastIndexOf(getString(R.string.fast_pick_photo));
		int end = spannableText.length() - 1;
		spannableText.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableText.setSpan(new BackgroundColorSpan(Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		noticeTV.setText(spannableText);

		// 加载闪购信息
		progressBar.showLoading();
		// The answer comes back through onRequestSuccess or onRequestError with action
		// NEWCAR_INITMSG.
		AppApi.getNewCarInitMsg(this, this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An empty Intent replaces a missing one, so the extra lookups and the putExtra below run
		// on an object even when the child screen returned no data.
		if (data == null) {
			data = new Intent();
		}
		switch (requestCode) {
		case loginRequestCode:// 登录后继续提交
			// After a successful login, the submission the user started is run again.
			if (resultCode == LoginActivity.RESULT_LOGIN_OK) {
				submitCar();
			}
			break;
		case loadingAssemblyRequest:
			if (resultCode == Activity.RESULT_OK) {
				// The target is the choose TextView that CarOptionClickListener tagged before it
				// started LoadingAssemblyActivity.
				View showTV = getWindow().getDecorView().findViewById(android.R.id.content).findViewWithTag(viewTag);
				checkItems = (ArrayList<String>) data.getSerializableExtra(LoadingAssemblyActivity.EXTRA_CHECK_ITEMS);
				otherAssembly = data.getStringExtra(LoadingAssemblyActivity.EXTRA_OTHER);
				// Joins the returned items and the other text; for example, items ["A","B"] with
				// other text "C" give "A B C".
				StringBuilder strBuilder = joinChecked(checkItems);
				if (loadingCar != null) {
					loadingCar.setChooseStr(strBuilder.toString());
				}
				// An empty result shows the assembly placeholder again instead of a blank row.
				String value = TextUtils.isEmpty(strBuilder.toString()) ? getString(R.string.fast_load_assembly)
						: strBuilder.toString();
				((TextView) showTV).setText(value);
			}
			break;
		case 100:
		case 101:// 拍照或选图返回
			if (currentCameraView != null) {
				// The tapped view receives the photo result; for a special-type view the intent
				// also carries isSpecial=true.
				if (currentCameraView.getViewType() == currentCameraView.VIEW_SPECIAL) {
					// 特殊类型的CameraView需额外标记
					data.putExtra("isSpecial", true);
				}
				currentCameraView.handleActivityResult(requestCode, resultCode, data);
			}
			break;
		}
	}

	private void onOuterLoaded(FastSellingCarOuter outer) {

	}

	private void fillCarList(ArrayList<FastSellingCar> list) {
		// Rows are rebuilt from scratch each time the init request succeeds, so a reload does not
		// add duplicate rows.
		carListLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			FastSellingCar car = list.get(i);

			// Draft values are copied onto the rows by key before the views are built, so
			// createCarRow shows them; the assembly row also restores checkItems and otherAssembly
			// for the next LoadingAssemblyActivity launch.
			if (saveData != null) {
				if ("dqby".equals(car.getKey())) {
					car.setChooseStr(saveData.getDqby());
				} else if ("fixHistory".equals(car.getKey())) {
					car.setChecked(saveData.isHistory());
					car.setInputStr(saveData.getFixHistory());
				} else if ("qxRecord".equals(car.getKey())) {
					car.setChecked(saveData.isRecord());
					car.setInputStr(saveData.getQxRecord());
				} else if ("addOthers".equals(car.getKey())) {
					// otherAssembly is set before joinChecked runs, because joinChecked appends
					// it.
					otherAssembly = saveData.getOtherAssembly();
					car.setChooseStr(joinChecked(saveData.getCheckItmes()).toString());
					checkItems = saveData.getCheckItmes();
				}
			}
			View row = createCarRow(car, car.getKey());
			carListLayout.addView(row);
		}
	}

	private View createCarRow(FastSellingCar car, String key) {
		View view = View.inflate(mContext, R.layout.layout_fasting_car_list_item, null);
		ImageView icon = (ImageView) view.findViewById(R.id.iv_car_item_icon);
		TextView title = (TextView) view.findViewById(R.id.tv_car_item_title);
		TextView choose = (TextView) view.findViewById(R.id.tv_car_item_choose);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_car_item_check);
		LinearLayout editLayout = (LinearLayout) view.findViewById(R.id.ll_car_item_input);
		EditText etInput = (EditText) view.findViewById(R.id.et_car_item_input);

		// 根据车辆类型显示复选框或下拉框
		if ("1".equals(car.getType()) || "3".equals(car.getType())) {// 下拉框
			// Rows of type "1" or "3" show a tappable choose text and hide the checkbox; every
			// other type shows a checkbox instead.
			choose.setVisibility(View.VISIBLE);
			// The placeholder is used only when nothing was chosen or restored from the draft.
			String chooseHint = "请选择";
			if (TextUtils.isEmpty(car.getChooseStr())) {
				if ("dqby".equals(key)) {
					chooseHint = getString(R.string.fast_choose_payment);
				} else if ("addOthers".equals(key)) {
					car.setChooseStr(getString(R.string.fast_load_assembly));
				}
			}
			// A stored choice wins. If there is none, dqby rows show the payment hint, assembly
			// rows store and show the assembly placeholder, and other rows show "请选择".
			String chooseValue = TextUtils.isEmpty(car.getChooseStr()) ? chooseHint : car.getChooseStr();
			choose.setText(chooseValue);
			checkBox.setVisibility(View.GONE);
			view.setOnClickListener(new CarOptionClickListener(this, key, car, choose));
		} else {
			choose.setVisibility(View.GONE);
			checkBox.setVisibility(View.VISIBLE);
			view.setOnClickListener(null);
		}

		// The checked state and the input text are set before the listener and the watcher are
		// attached, so filling the row in does not fire them.
		checkBox.setChecked(car.isChecked());
		if (car.isChecked()) {
			String inputValue = TextUtils.isEmpty(car.getInputStr()) ? "" : car.getInputStr();
			etInput.setText(inputValue);
			editLayout.setVisibility(View.VISIBLE);
		} else {
			editLayout.setVisibility(View.GONE);
		}
		checkBox.setOnCheckedChangeListener(new CarCheckChangeListener(this, editLayout, key, etInput, car));

		// Every keystroke is copied to the row object, which submitCar later reads.
		etInput.addTextChangedListener(new CarInputWatcher(this, car));

		pictureUtils.display(icon, car.getUrl());
		title.setText(car.getTitle());
		return view;
	}

	// 判断是否有已上传的图片
	private boolean hasWebPhoto(MyCameraView cameraSlot) {
		// True only when the slot's special item exists and has a non-empty web path, that is,
		// when its upload has finished.
		boolean saved = false;
		CameraItem item = cameraSlot.getSpecialItem();
		if (item != null && !TextUtils.isEmpty(item.getWebPath())) {
			saved = true;
		}
		return saved;
	}

	private boolean appendPhotoPath(StringBuilder strBuilder, String separator, MyCameraView cameraSlot) {
		// Returns false when the slot has no item or its upload has not finished. Only an uploaded
		// path is appended, followed by the separator; a slot that is still uploading also shows a
		// toast with its title.
		boolean good = false;
		CameraItem item = cameraSlot.getSpecialItem();
		if (item != null) {
			String path = item.getWebPath();
			if (TextUtils.isEmpty(path)) {// 有未上传成功的图片，提示用户
				ShowMessage.showToast(this, getString(R.string.fast_waiting_for_resp_photo) + cameraSlot.getSpecialTitle());
			} else {
				good = true;
				strBuilder.append(path).append(separator);
			}
		}
		return good;
	}

	private void initData() {
		// The draft may be absent; saveData stays null then, and the rows keep the server's
		// defaults.
		saveData = (FastCarSaveData) mSession.loadObject(saveDataKey);
		initBitmapUtils();
		cameraViews = new ArrayList<MyCameraView>();
		checkItems = new ArrayList<String>();
		// The placeholder starts out as the only checked item, so it is what
		// LoadingAssemblyActivity receives until the user chooses.
		checkItems.add(getString(R.string.fast_load_assembly));
	}

	private void resetCameraViews() {
		// Each slot loads its own data; the extra strip loads last, after any state restored from
		// the bundle.
		cameraSlot1.loadData();
		cameraSlot2.loadData();
		cameraSlot3.loadData();
		cameraSlot4.loadData();
		cameraSlot5.loadData();
		cameraSlot6.loadData();
		cameraSlot7.loadData();
		cameraSlot8.loadData();
		cameraSlot9.loadData();

		extraCameraView.loadData();
	}

	private int indexOfItem(ArrayList<CameraItem> items, MyCameraView cameraView) {
		// Returns the position of the tapped slot's item in the list, and 0 when it is not found,
		// so the preview then opens at the first photo.
		int index = 0;
		for (int i = 0; i < items.size(); i++) {
			CameraItem camer = items.get(i);
			if (camer.equals(cameraView.getSpecialItem())) {
				index = i;
				break;
			}
		}
		return index;
	}

	private void openCommentPhoto(int index, ArrayList<CameraItem> cameraDatas) {
		// The preview screen gets the full list and the starting position.
		Intent intent = new Intent(this, CommentPhotoActivity.class);
		intent.putExtra("extra_camera_items", cameraDatas);
		intent.putExtra("extra_current_pos", index);
		startActivity(intent);
	}

	// 收集所有CameraViews里已上传成功的图片item
	private ArrayList<CameraItem> collectUploadedItems(MyCameraView viewClicked) {
		// Only fixed-slot items in state 2 with a web path are collected, in slot order; callers
		// append the extra strip's items after them.
		ArrayList<CameraItem> cameraDatas = new ArrayList<CameraItem>();
		CameraItem item = null;
		for (int i = 0; i < cameraViews.size(); i++) {
			item = cameraViews.get(i).getSpecialItem();
			if (item.getState() == 2 && !TextUtils.isEmpty(item.getWebPath())) {
				cameraDatas.add(item);
			}
		}
		return cameraDatas;
	}

	// 删除已保存草稿
	private void deleteDraft() {
		// Clears the photos in all nine slots and the extra strip; the stored draft in the session
		// is removed separately, only after a successful submit.
		for (MyCameraView cameraView : cameraViews) {
			cameraView.clearData();
		}
		extraCameraView.clearData();
	}

	// 将集合拼接为字符串
	private StringBuilder joinChecked(ArrayList<String> checks) {
		// Each item is followed by a space; for example, ["A","B"] with otherAssembly "X" gives "A
		// B X", and an empty list with no other text gives "".
		StringBuilder strBuilder = new StringBuilder();
		for (String check : checks) {
			strBuilder.append(check + " ");
		}
		if (!TextUtils.isEmpty(otherAssembly)) {
			strBuilder.append(otherAssembly);
		}
		return strBuilder;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_left_imgv:
			onBackPressed();
			break;
		case R.id.fast_agreement_layout:
			// The whole agreement row toggles the checkbox, not just the box itself.
			agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
			break;
		case R.id.tv_fast_submit:
			submitCar();
			break;
		case R.id.tv_camera_take_photo:
			if (currentCameraView != null) {
				currentCameraView.takePhoto(this);
			}
			// The dialog closes after the action starts; the photo comes back through
			// onActivityResult.
			photoDialog.dismiss();
			break;
		case R.id.tv_camera_pick_photo:
			if (currentCameraView != null) {
				currentCameraView.pickPhotos(this);
			}
			photoDialog.dismiss();
			break;
		case R.id.tv_camera_photo_cancel:
			photoDialog.dismiss();
			break;
		default:
			break;
		}
	}

	// 提交闪购信息
	private void submitCar() {
		String userId = mSession.getUid();
		String dqby = "", fixHistory = "", qxRecord = "", addOthers = "";
		// 组装闪购数据
		StringBuilder strBuilder = new StringBuilder();
		// The && chain stops at the first slot that is empty or still uploading, so the submit
		// goes ahead only when all nine slots hold uploaded paths; paths from slots before that
		// one are left in a builder that is then dropped.
		if (appendPhotoPath(strBuilder, ";", cameraSlot1) && appendPhotoPath(strBuilder, ";", cameraSlot2)
				&& appendPhotoPath(strBuilder, ";", cameraSlot3) && appendPhotoPath(strBuilder, ";", cameraSlot4)
				&& appendPhotoPath(strBuilder, ";", cameraSlot5) && appendPhotoPath(strBuilder, ";", cameraSlot6)
				&& appendPhotoPath(strBuilder, ";", cameraSlot7) && appendPhotoPath(strBuilder, ";", cameraSlot8)
				&& appendPhotoPath(strBuilder, ";", cameraSlot9)) {
			// Extra photos without a web path are skipped silently, unlike the fixed slots.
			ArrayList<CameraItem> extraPaths = extraCameraView.getData();
			if (extraPaths != null && extraPaths.size() > 0) {
				for (CameraItem item : extraPaths) {
					if (!TextUtils.isEmpty(item.getWebPath())) {
						strBuilder.append(item.getWebPath()).append(";");
					}
				}
			}
			// Removes the trailing ";". The nine slot paths guarantee the builder is not empty;
			// for example, "a;b;c;" becomes "a;b;c".
			String ids = strBuilder.substring(0, strBuilder.length() - 1);

			// Repair history and insurance record are sent only when their rows are checked; the
			// two choice rows send their chosen text as it is.
			ArrayList<FastSellingCar> list = carData.getList();
			FastSellingCar car;
			for (int i = 0; i < list.size(); i++) {
				car = list.get(i);
				if ("dqby".equals(car.getKey())) {
					dqby = car.getChooseStr();
				} else if ("fixHistory".equals(car.getKey())) {
					fixHistory = car.isChecked() ? car.getInputStr() : "";
				} else if ("qxRecord".equals(car.getKey())) {
					qxRecord = car.isChecked() ? car.getInputStr() : "";
				} else if ("addOthers".equals(car.getKey())) {
					addOthers = car.getChooseStr();
				}
			}

			// The agreement is checked only after the photos, so a missing photo is reported
			// first.
			if (!agreeCheckBox.isChecked()) {
				ShowMessage.showToast(this, getString(R.string.fast_agreement_warn));
				return;
			}
			// Empty or unchecked history and record values are sent as "无".
			if (TextUtils.isEmpty(fixHistory)) {
				fixHistory = "无";
			}
			if (TextUtils.isEmpty(qxRecord)) {
				qxRecord = "无";
			}
			// Without a token the login screen opens instead, and a successful login calls
			// submitCar again from onActivityResult.
			if (!TextUtils.isEmpty(mSession.getToken())) {
				ShowProgressDialog.show(this, getString(R.string.fast_tip_saving), getString(R.string.fast_tip_verifying));
				AppApi.submitNewCar(mContext, userId, dqby, fixHistory, qxRecord, addOthers, ids, this);
			} else {
				Intent intent = new Intent(mContext, LoginActivity.class);
				startActivityForResult(intent, loginRequestCode);
			}
		}
	}

	// 恢复本地草稿
	private void restoreSaveData() {
		// Takes the draft's payment choice, then either appends the draft's checked items or adds
		// the placeholder.
		if (saveData != null) {
			dqbyValue = saveData.getDqby();
			if (saveData.getCheckItmes() != null && saveData.getCheckItmes().size() > 0) {
				checkItems.addAll(saveData.getCheckItmes());
			} else {
				checkItems.add(getString(R.string.fast_load_assembly));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The confirm dialog appears only when at least one slot or the extra strip has an
		// uploaded photo; otherwise back leaves at once.
		if (hasWebPhoto(cameraSlot1) || hasWebPhoto(cameraSlot2) || hasWebPhoto(cameraSlot3)
				|| hasWebPhoto(cameraSlot4) || hasWebPhoto(cameraSlot5) || hasWebPhoto(cameraSlot6)
				|| hasWebPhoto(cameraSlot7) || hasWebPhoto(cameraSlot8) || hasWebPhoto(cameraSlot9)
				|| hasWebPhoto(extraCameraView)) {
			// The dialog is built once and shown again on later presses.
			if (exitDialog == null) {
				exitDialog = new MultiDialogRound(this, R.style.CameraDialogStyle, "", "是否要放弃本次编辑内容",
						"取消", "确定", null, new ExitConfirmListener(this));
			}
			exitDialog.show();

		} else {
			super.onBackPressed();
		}
	}

	// 弹出拍照／选择图片的对话框
	private void showPhotoDialog() {
		// The first call builds the dialog and shows it; later calls show the same dialog again.
		if (photoDialog == null) {
			photoDialog = new AlertDialog.Builder(this).create();
			View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_camera, null);
			view.findViewById(R.id.tv_camera_take_photo).setOnClickListener(this);
			view.findViewById(R.id.tv_camera_pick_photo).setOnClickListener(this);
			view.findViewById(R.id.tv_camera_photo_cancel).setOnClickListener(this);
			Window window = photoDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.CameraDialogAnimation);
			// The layout and the content view are set after show(), because the dialog builds its
			// own content when it is first shown and would otherwise replace this view.
			photoDialog.show();

			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			window.setContentView(view);
		} else {
			photoDialog.show();
		}
	}

	/**
	 * Sends the same init request as setViews and onRetryClick.
	 */
	public void onReload() {
		AppApi.getNewCarInitMsg(this, this);
	}

	@Override
	public void onRequestStart(Action action) {
		progressBar.showLoading();
	}

	@Override
	public void onRequestSuccess(Action action, Object result) {
		// The loading view is hidden for both actions, including the submit.
		progressBar.hideLoading();
		switch (action) {
		case NEWCAR_INITMSG:
			if (result instanceof FastSellingCarOuter) {
				carData = (FastSellingCarOuter) result;
				String url = carData.getHeadUrl();
				// With no head URL the header image is hidden.
				if (TextUtils.isEmpty(url)) {
					headImage.setVisibility(View.GONE);
				} else {
					headImage.setVisibility(View.VISIBLE);
					pictureUtils.display(headImage, url);
				}
				ArrayList<FastSellingCar> list = carData.getList();
				fillCarList(list);
			}
			break;
		case NEWCAR_DOIT_JSON:// 发出闪购申请请求
			ShowProgressDialog.dismiss();
			if (result instanceof String) {
				// Clears the photos and the session draft before leaving, so reopening the screen
				// starts empty.
				deleteDraft();
				mSession.removePreference(saveDataKey);
				Intent successIntent = new Intent(mContext, SaleCarSuccessActivity.class);
				successIntent.putExtra(SaleCarSuccessActivity.PHONE_KEY, result.toString());
				startActivity(successIntent);
			}
			// The screen finishes even when the result is not a String, in which case the success
			// screen is not opened.
			finish();
			break;
		}
	}

	@Override
	public void onRequestError(Action action, Object result) {
		switch (action) {
		case NEWCAR_INITMSG:
			// The error state of the loading view lets the user retry, which arrives in
			// onRetryClick.
			progressBar.showError();
			ShowProgressDialog.dismiss();
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errMsg = (ResponseErrorMessage) result;
				ShowMessage.showToast(this, errMsg.getMessage());
			}
			break;
		case NEWCAR_DOIT_JSON:// 发出闪购申请请求
			ShowProgressDialog.dismiss();
			if (result instanceof ResponseErrorMessage) {
				ResponseErrorMessage errMsg = (ResponseErrorMessage) result;
				ShowMessage.showToast(this, errMsg.getMessage());
			}
			break;
		}
	}

	@Override
	public void onItemClick(CameraItem item, int type, int pos, View view) {
		switch (type) {
		case 1:
			if (2 == item.getState()) {// 预览大图
				ArrayList<CameraItem> cameraDatas = collectUploadedItems((MyCameraView) view);
				// Type 1 taps come from a list position: uploaded slot items come first, so the
				// position is shifted by their count; for example, 3 uploaded slots and pos 1 give
				// index 4.
				int index = cameraDatas.size() + pos;
				cameraDatas.addAll(extraCameraView.getData());
				openCommentPhoto(index, cameraDatas);
			}
			break;
		case 2: // 弹出拍照／选择图片对话框
			currentCameraView = (MyCameraView) view;
			showPhotoDialog();
			break;
		case 3:
			// State 2 opens the preview at this slot's own item, and state 0 opens the photo
			// dialog; other states do nothing.
			if (2 == item.getState()) {// 预览大图
				ArrayList<CameraItem> cameraDatas = collectUploadedItems((MyCameraView) view);
				cameraDatas.addAll(extraCameraView.getData());
				openCommentPhoto(indexOfItem(cameraDatas, (MyCameraView) view), cameraDatas);
			} else if (item.getState() == 0) {// 选取照片
				currentCameraView = (MyCameraView) view;
				showPhotoDialog();
			}
			break;
		}
	}

	@Override
	public void onRetryClick() {
		// Called by the loading view after an init failure; it repeats the init request.
		AppApi.getNewCarInitMsg(this, this);
	}

	public void onRefresh() {
		AppApi.getNewCarInitMsg(this, this);
	}

	/**
	 * A choice row: the maintenance row (dqby) offers the server's options in a list, the assembly
	 * row opens LoadingAssemblyActivity with what was checked before; the choice is shown in the row.
	 */
	static class CarOptionClickListener implements OnClickListener {
		private final FastSellingCarActivity activity;
		private final String key;
		private final FastSellingCar car;
		private final TextView choose;

		CarOptionClickListener(FastSellingCarActivity activity, String key, FastSellingCar car, TextView choose) {
			this.activity = activity;
			this.key = key;
			this.car = car;
			this.choose = choose;
		}

		@Override
		public void onClick(View v) {
			// The assembly row remembers itself and tags its choose view, so onActivityResult
			// knows which row and which view to update.
			if ("addOthers".equals(key)) {
				activity.loadingCar = car;
				choose.setTag(activity.viewTag);
				Intent intent = new Intent(activity, LoadingAssemblyActivity.class);
				intent.putExtra(LoadingAssemblyActivity.EXTRA_ALL_ITEMS, car.getList());
				intent.putExtra(LoadingAssemblyActivity.EXTRA_CHECK_ITEMS, activity.checkItems);
				intent.putExtra(LoadingAssemblyActivity.EXTRA_OTHER, activity.otherAssembly);
				activity.startActivityForResult(intent, activity.loadingAssemblyRequest);
			} else if (car.getList() != null && car.getList().size() > 0) {
				// Any other choice row with options shows them in a list; choosing one updates
				// both the row object and the shown text, and a row without options does nothing.
				final String[] options = car.getList().toArray(new String[0]);
				new AlertDialog.Builder(activity).setItems(options, (dialog, which) -> {
					car.setChooseStr(options[which]);
					choose.setText(options[which]);
				}).show();
			}
		}
	}

	/** A check row (repair history, insurance record) shows its input only while checked. */
	static class CarCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		private final FastSellingCarActivity activity;
		private final LinearLayout editLayout;
		private final String key;
		private final EditText input;
		private final FastSellingCar car;

		CarCheckChangeListener(FastSellingCarActivity activity, LinearLayout editLayout, String key, EditText input,
				FastSellingCar car) {
			this.activity = activity;
			this.editLayout = editLayout;
			this.key = key;
			this.input = input;
			this.car = car;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The row object is updated first, so submitCar sees the change even though the input
			// stays hidden while unchecked.
			car.setChecked(isChecked);
			editLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			if (isChecked) {
				input.requestFocus();
			}
		}
	}

	/** Keeps what is typed in a check row's input on its row. */
	static class CarInputWatcher implements TextWatcher {
		private final FastSellingCarActivity activity;
		private final FastSellingCar car;

		CarInputWatcher(FastSellingCarActivity activity, FastSellingCar car) {
			this.activity = activity;
			this.car = car;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The whole current text replaces the stored value on each change.
			car.setInputStr(s.toString());
		}
	}

	/** "确定" in the exit dialog gives up this edit: the photos kept for it are dropped and the screen closes. */
	static class ExitConfirmListener implements OnClickListener {
		private final FastSellingCarActivity activity;

		ExitConfirmListener(FastSellingCarActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The dialog is dismissed before finishing, so it is not still showing when the screen
			// closes.
			activity.exitDialog.dismiss();
			activity.deleteDraft();
			activity.finish();
		}
	}
}
