/*
 * Drives a withdrawal form for one red envelope, identified by the "redEnvelopeSn" extra. At start
 * it requests the envelope's status, and handleRedStatus turns that status into an editable flag
 * or closes the screen. The flag then picks a follow-up request: saved user details to refill the
 * form, or the mixed order list. Chooser screens return bank, city and order through
 * onActivityResult, and picked or captured photos are shrunk and uploaded. The server addresses of
 * the uploads are kept in imagePaths and read back by submitWithdraw, which checks the fields in a
 * fixed order and sends them as one parameter map.
 */
package com.misaza.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.City;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.entity.RedUserInfoEntity;
import com.misaza.app.entity.ResponseSucessMsg;
import com.misaza.app.entity.UploadImageEntity;
import com.misaza.app.entity.UploadImgResult;
import com.misaza.app.entity.WithdrawOrderEntity;
import com.misaza.app.utils.ImageFactory;
import com.misaza.app.utils.PhotoUtils;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.CameraView;
import com.misaza.app.views.CameraView.OnCameraViewItemClickListener;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One object is the listener for clicks, API callbacks, picture taps and the retry control, so
 * every handler branches on a view id or on the request Action.
 */
public class WithDrawActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener,
		OnCameraViewItemClickListener, ProgressBarViewClickListener {

	private ImageView backButton;
	private TextView titleView;
	private TextView submitView;
	private EditText etCity,etBank, etCardNo, etCardName, etInvoiceNo, etBranch;
	private TextView tvStyleName, tvModelName, tvCarColor;
	private CameraView cameraInvoice, cameraIdcardFront, cameraIdcardBank, cameraOtherFront, cameraOtherBank;
	private RelativeLayout orderSelectLayout;
	private LinearLayout orderInfoLayout;
	private View detailLayout;
	private TextView returnMessageView;
	private ProgressBarView progressBarView;
	/**
	 * The picture view the user last tapped; it is captured before the picker opens so that the
	 * upload started from onActivityResult knows which view and which imagePaths key to fill.
	 */
	private CameraView currentCameraView;

	/**
	 * Read once from the intent and sent with the status, user-info and submit requests.
	 */
	private String redEnvelopeSn;
	/**
	 * Stays null until the city chooser returns; submitWithdraw then falls back to the saved city
	 * id or an empty id.
	 */
	private City selectedCity;
	/**
	 * Whole list from GET_MIX_ORDER_LIST_JSON; the order screen returns an index into this same
	 * list, so it must be loaded before that result comes back.
	 */
	private ArrayList<WithdrawOrderEntity> orderList;
	/**
	 * Takes priority over userInfo as the source of order fields when submitting.
	 */
	private WithdrawOrderEntity selectedOrder;
	private RedUserInfoEntity userInfo;
	/**
	 * Built on first use and reused, so its three option buttons get their listeners only once.
	 */
	private AlertDialog pickDialog;

	/**
	 * Request codes for the three chooser screens; any other code returned to onActivityResult is
	 * treated as a photo result.
	 */
	public static final int REQUEST_CODE_ORDER = 100;
	public static final int REQUEST_CODE_BANK = 101;
	public static final int REQUEST_CODE_CITY = 102;

	/**
	 * Path of the file to upload: set before the camera starts, then replaced by compressPhoto
	 * with a compressed copy or the picked file.
	 */
	String photoPath = null;
	UploadImgResult uploadImgResult;
	/**
	 * Keyed by CameraView id, each value an uploaded picture's server address; an empty string or
	 * a missing key both count as "no picture" when submitting.
	 */
	Map<Integer, String> imagePaths = new HashMap<Integer, String>();
	/**
	 * 7 is one of the editable statuses in handleRedStatus, but the value is replaced as soon as
	 * the status request succeeds.
	 */
	private int redStatus = 7;
	/**
	 * 2 * 1024 * 1024 = 2,097,152 bytes; files up to and including this size are uploaded
	 * unchanged.
	 */
	public static final long MAX_PHOTO_SIZE = 2 * 1024 * 1024;
	/**
	 * False until a status of 7 or 10 arrives; it decides which request requestWithdrawData sends.
	 */
	private boolean editable = false;

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.left_back);
		titleView = (TextView) findViewById(R.id.title_text);
		submitView = (TextView) findViewById(R.id.right_1_btn);
		etCity = (EditText) findViewById(R.id.et_city);
		etBank = (EditText) findViewById(R.id.et_bank);
		etCardNo = (EditText) findViewById(R.id.et_card_no);
		etCardName = (EditText) findViewById(R.id.et_card_name);
		etInvoiceNo = (EditText) findViewById(R.id.et_invoice_no);
		tvStyleName = (TextView) findViewById(R.id.tv_carstyle);
		tvModelName = (TextView) findViewById(R.id.tv_carmodel);
		tvCarColor = (TextView) findViewById(R.id.tv_car_color);
		cameraInvoice = (CameraView) findViewById(R.id.camera_invoice);
		cameraIdcardFront = (CameraView) findViewById(R.id.camera_idcard_front);
		cameraIdcardBank = (CameraView) findViewById(R.id.camera_idcard_bank);
		cameraOtherFront = (CameraView) findViewById(R.id.camera_other_front);
		cameraOtherBank = (CameraView) findViewById(R.id.camera_other_bank);
		etBranch = (EditText) findViewById(R.id.et_branch);
		orderSelectLayout = (RelativeLayout) findViewById(R.id.select_order_layout);
		orderInfoLayout = (LinearLayout) findViewById(R.id.order_info_layout);
		detailLayout = findViewById(R.id.detail_layout);
		returnMessageView = (TextView) findViewById(R.id.tv_return_message);
		progressBarView = (ProgressBarView) findViewById(R.id.progress);
	}

	/**
	 * Views must be found before setViews and setListeners use them, and the intent extra must be
	 * read before loadUserInfo sends it with the first request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		initPictureUtils();// 初始化相册
		readIntentExtras();// 读取上一个界面传递过来的信息
		getViews();// 获取控件
		setViews();// 设置空间的ui信息，不包括监听事件
		setListeners();// 设置控件的监听事件
		loadUserInfo(true);// 加载信息

	}

	/**
	 * Fills the inherited pictureUtils and config fields, which fillUserInfo and the upload
	 * callback use to show pictures.
	 */
	private void initPictureUtils() {
		pictureUtils = PictureUtils.getInstance(this);
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getResources().getDrawable(R.drawable.card_default));
		config.setLoadFailedDrawable(getResources().getDrawable(R.drawable.card_default));
	}

	private void readIntentExtras() {
		redEnvelopeSn = getIntent().getStringExtra("redEnvelopeSn");
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.withdraw);
		submitView.setText(R.string.withdraw_submit);
		submitView.setTextColor(getResources().getColor(R.color.orange));
		submitView.setVisibility(View.VISIBLE);
		progressBarView.setProgressBarViewClickListener(this);
	}

	/**
	 * 设置监听
	 */
	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
		etCity.setOnClickListener(this);
		etBank.setOnClickListener(this);
		orderSelectLayout.setOnClickListener(this);
		cameraInvoice.setOnCameraViewItemClickListener(this);
		cameraIdcardFront.setOnCameraViewItemClickListener(this);
		cameraIdcardBank.setOnCameraViewItemClickListener(this);
		cameraOtherFront.setOnCameraViewItemClickListener(this);
		cameraOtherBank.setOnCameraViewItemClickListener(this);
		watchEditText(etCardNo);
	}

	/**
	 * Called after each status response, so every successful status load is followed by exactly
	 * one data request.
	 */
	private void loadRedStatus() {
		requestWithdrawData(true);
	}

	/**
	 * An idle view has nothing to show, so it offers the photo picker; any other status opens the
	 * picture it already holds.
	 */
	public void toEditImage(View v) {
		currentCameraView = (CameraView) v;
		// an idle view has no picture yet
		if (currentCameraView.getViewStatus() == CameraView.STATUS_IDLE) {
			showPhotoDialog(v);
		} else {
			currentCameraView.openCurrentPoster();
		}
	}

	/**
	 * Only the card number field is grouped; submitWithdraw takes the spaces out again.
	 */
	protected void watchEditText(EditText et) {
		et.addTextChangedListener(new EditTextWatcher(this, et));
	}

	/**
	 * Despite its name this first requests the envelope status; the user data is fetched later by
	 * loadRedStatus.
	 */
	private void loadUserInfo(boolean show) {
		String token = mSession.getToken();
		if (show) {
			showLoading();
		}
		AppApi.getRedStatus(this, this, token, redEnvelopeSn);
	}

	/**
	 * RESULT_CANCELED returns before any branch, so a cancelled chooser or camera leaves the form
	 * and photoPath as they were.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED) { // 判断是否是用户取消操作!!!
			return;
		}
		if (requestCode == REQUEST_CODE_ORDER) {
			if (data != null) {
				// The index is looked up in orderList, which the chooser received from
				// openOrderList.
				int position = data.getIntExtra("positon", 0);
				selectedOrder = orderList.get(position);
				tvStyleName.setText(selectedOrder.getStyleName());
				tvModelName.setText(selectedOrder.getModelName());
				tvCarColor.setText(selectedOrder.getCarColor());
				selectOrder(position);
			}
		} else if (requestCode == REQUEST_CODE_BANK) {
			HashMap<String, String> bankMap = (HashMap<String, String>) data.getSerializableExtra("bankMap");
			etBank.setText(bankMap.get("name"));
		} else if (requestCode == REQUEST_CODE_CITY) {
			selectedCity = (City) data.getSerializableExtra("extra_selected_city");
			etCity.setText(selectedCity.getName());
		} else
			handleImageResult(requestCode, resultCode, data);
	}

	/**
	 * Sets the flag on exactly one entry and clears it on all others, so the list sent by the next
	 * openOrderList shows only the current choice.
	 */
	private void selectOrder(int pos) {
		for (int i = 0; i < orderList.size(); i++) {
			WithdrawOrderEntity model = orderList.get(i);
			if (i == pos) {
				model.setSelected(true);
			} else {
				model.setSelected(false);
			}
		}
	}

	/**
	 * Codes 1, 3 and 4 are the ones handled; any other code is ignored without a message.
	 */
	private void handleImageResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// The camera writes to photoPath, which takePhoto set before launching, so no data intent
		// is read here.
		case 1: // 拍照
			if (resultCode == RESULT_OK) {
				if (photoPath != null) {
					compressPhoto(photoPath);
					uploadPhoto(currentCameraView);
				} else {
					ShowMessage.show(this, "拍照失败！");
				}
			}
			break;
		case 3: // 相册
		case 4:
			if (resultCode == RESULT_OK) {
				Uri uri = null;
				uri = data.getData();
				Log.d("tag", "uri=" + uri);
				if (uri == null) {
					ShowMessage.show(this, "没有获取到图片");
					return;
				}
				// Turns the gallery Uri into a file path, since compressPhoto and the upload both
				// work on paths.
				String path = PhotoUtils.getInstance().getPath(this, uri);
				if (path == null) {
					ShowMessage.show(this, "没有获取到图片");
					return;
				}
				compressPhoto(path);
				uploadPhoto(currentCameraView);
			}
			break;
		}
	}

	/**
	 * Runs only when the network is available; the callback is bound to the given view so the
	 * result lands on that view even if another picture is tapped later.
	 */
	private void uploadPhoto(CameraView view) {
		if (!AppUtils.isNetworkAvailable(this)) { // 无网络
			ShowMessage.show(this, getString(R.string.error_no_network));
			return;
		}

		// upload 到服务器
		AppApi.uploadImage(this, new PhotoUploadCallback(this, view), photoPath, false, false, null, null);
	}

	/**
	 * A 3 MB file is larger than 2,097,152 bytes, so it is scaled, written to a new file in the
	 * app's photo folder, and photoPath points there; a 1.5 MB file is used as it is.
	 */
	private void compressPhoto(String sourcePath) {
		File f = new File(sourcePath);
		if (f.exists()) {
			if (f.length() > MAX_PHOTO_SIZE) {

				try {
					String rootPath = PhotoUtils.getOutputMediaFile(WithDrawActivity.this);
					String fileName = PhotoUtils.getPhotoFileName();
					String fullPath = rootPath + fileName;
					Bitmap bitmap = ImageFactory.ratio(sourcePath, 960, 640);
					ImageFactory.compressAndGenImage(bitmap, fullPath, 1024);
					photoPath = fullPath;
				} catch (Exception e) {
					LogUtils.log(e.toString());
					photoPath = sourcePath;
				}

			} else {
				photoPath = sourcePath;
			}
		}
	}

	/**
	 * Editable statuses refill the form from the saved user details, while other statuses load the
	 * order list.
	 */
	private void requestWithdrawData(boolean show) {
		if (show) {
			showLoading();
		}
		if (editable) {
			AppApi.getWithdrawUserInfo(this, this, redEnvelopeSn);
		} else {
			AppApi.getMixOrderList(this, this);
		}
	}

	/**
	 * 4 keeps the screen open with the detail section hidden, 7 and 10 show it for editing, 5
	 * closes this screen and opens the detail screen with the same envelope number, and any other
	 * value closes the screen.
	 */
	private void handleRedStatus() {
		if (redStatus == 4) {
			editable = false;
			detailLayout.setVisibility(View.GONE);
		} else if (redStatus == 7 || redStatus == 10) { // statuses that allow editing the form
			editable = true;
			detailLayout.setVisibility(View.VISIBLE);
		} else if (redStatus == 5) {
			finish();
			Intent intent = new Intent(this, WithDrawDetailActivity.class);
			intent.putExtra("redEnvelopeSn", redEnvelopeSn);
			startActivity(intent);
		} else {
			finish();
		}
	}

	@Override
	public void onRequestStart(Action action) {
		// Loading is shown by the callers that need it.
	}

	@Override
	public void onRequestSuccess(Action action, Object data) {
		ShowProgressDialog.dismiss();
		hideLoading();
		switch (action) {
		// Success returns RESULT_OK to the caller and closes, so the caller can refresh; an
		// unexpected payload type keeps the form open with a failure message.
		case ADD_WITHDRAW_RED_JSON: // 提交
			if (data instanceof ResponseSucessMsg) {
				ShowMessage.show(this, ((ResponseSucessMsg) data).getMsg());
				this.setResult(RESULT_OK);
				this.finish();
			} else {
				ShowMessage.show(this, getString(R.string.withdraw_failed));
			}
		
			break;

		case GET_WITHDRAW_USER_INFO_JSON:
			if (data instanceof RedUserInfoEntity) {
				userInfo = (RedUserInfoEntity) data;
				// Saved details fill the form only while it is editable; userInfo is kept in
				// either case as a fallback for submitWithdraw.
				if (editable) {
					fillUserInfo(userInfo);
				}
			} else {
				showEmpty();
			}
			break;
		// handleRedStatus must run first because it sets the editable flag that loadRedStatus
		// reads.
		case GET_RED_STATUS_JSON:
			if (data instanceof RedEntity) {
				redStatus = (((RedEntity) data).getRedStatus());
				handleRedStatus();
				loadRedStatus();
			}
			break;
		case GET_MIX_ORDER_LIST_JSON:
			if (data instanceof ArrayList) {
				orderList = (ArrayList<WithdrawOrderEntity>) data;
				// The first entry flagged as selected becomes selectedOrder; if none is flagged,
				// selectedOrder keeps its previous value.
				for (WithdrawOrderEntity selected : orderList) {
					if (selected.isSelected()) {
						selectedOrder = selected;
						break;
					}
				}
				// The order info block only shows when there are two or more orders; with one
				// order it stays hidden, though an entry flagged as selected is still used when
				// submitting.
				if (orderList.size() > 1) {
					if (selectedOrder != null) {
						tvStyleName.setText(selectedOrder.getStyleName());
						tvModelName.setText(selectedOrder.getModelName());
						tvCarColor.setText(selectedOrder.getCarColor());
					}
					orderInfoLayout.setVisibility(View.VISIBLE);
				} else {
					orderInfoLayout.setVisibility(View.GONE);
				}
			}
			break;
		}

	}

	/**
	 * orEmpty turns null addresses into "", so every picture view gets a string and each
	 * imagePaths entry exists but fails the submit checks when empty.
	 */
	private void fillUserInfo(RedUserInfoEntity user) {
		String invoiceImage = orEmpty(user.getInvoiceImg());
		String cameraIdcardFrontUrl = orEmpty(user.getIdcardFront());
		String cameraIdcardBankUrl = orEmpty(user.getIdcardBank());
		String cameraOtherFrontUrl = orEmpty(user.getOtherIdcardFront());
		String cameraOtherBankUrl = orEmpty(user.getOtherIdcardBank());
		String returnMessage = user.getReturnMessage();
		if (TextUtils.isEmpty(returnMessage)) {
			// "无" stands in for an empty or null return message so the field is never blank.
			returnMessage = "无";
		}
		returnMessageView.setText(returnMessage);
		etCity.setText(user.getCityName());
		etBank.setText(user.getBank());
		etBranch.setText(user.getCardZhi());
		etCardNo.setText(user.getCardNo());
		etCardName.setText(user.getCardName());
		etInvoiceNo.setText(user.getInvoiceNo());

		cameraInvoice.loadPicture(pictureUtils, invoiceImage);
		cameraIdcardFront.loadPicture(pictureUtils, cameraIdcardFrontUrl);
		cameraIdcardBank.loadPicture(pictureUtils, cameraIdcardBankUrl);
		cameraOtherFront.loadPicture(pictureUtils, cameraOtherFrontUrl);
		cameraOtherBank.loadPicture(pictureUtils, cameraOtherBankUrl);

		// Seeds imagePaths with the saved addresses so the user can resubmit without uploading
		// unchanged pictures again.
		imagePaths.put(cameraInvoice.getId(), invoiceImage);
		imagePaths.put(cameraIdcardFront.getId(), cameraIdcardFrontUrl);
		imagePaths.put(cameraIdcardBank.getId(), cameraIdcardBankUrl);
		imagePaths.put(cameraOtherFront.getId(), cameraOtherFrontUrl);
		imagePaths.put(cameraOtherBank.getId(), cameraOtherBankUrl);
	}
	private void openOrderList(){
		Intent intent = new Intent(this, ConnectedOrderActivity.class);
		intent.putExtra("tx_order_list", orderList);
		startActivityForResult(intent, REQUEST_CODE_ORDER);
	}
	private void openCityChooser(){
		Intent intent = new Intent(this, AskPriceChooseCityActivity.class);
		intent.putExtra("extra_all_take_or_register", AskPriceChooseCityActivity.MODE_OPEN_ACCOUNT);
		startActivityForResult(intent, REQUEST_CODE_CITY);
		
	}
	private void openBankList(){
		Intent intent = new Intent(this, BankListActivity.class);
		startActivityForResult(intent, REQUEST_CODE_BANK);
	}
	
	/**
	 * photoPath is set before the camera starts, because handleImageResult's camera branch reads
	 * it when the result comes back.
	 */
	private void takePhoto(){
		if (PhotoUtils.getOutputMediaFile(WithDrawActivity.this) == null) {
			ShowMessage.show(this, "获取照片存储地址失败");
			return;
		}
		String rootPath = PhotoUtils.getOutputMediaFile(WithDrawActivity.this);
		String fileName = PhotoUtils.getPhotoFileName();
		photoPath = rootPath + fileName;
		PhotoUtils.getInstance().doTakePhoto(this, photoPath);
		pickDialog.dismiss();
	}
	/**
	 * Every field is read before the order source is chosen, and the checks then run in a fixed
	 * order so only the first missing item is reported.
	 */
	private void submitWithdraw(){
		String orderNo;
		String cityId;
		String cityName;
		String carModelId;
		String businessType;
		String carColor;
		String carStyleId;
		String brandId;
		// Removes the group spaces added by EditTextWatcher, so "6222 0212 34" is sent as
		// "6222021234".
		String cardNo = etCardNo.getText().toString().trim().replace(" ", "");
		cityName = etCity.getText().toString().trim();
		String branch = etBranch.getText().toString().trim();
		String invoiceNo = etInvoiceNo.getText().toString().trim();
		String invoiceImage = imagePaths.get(cameraInvoice.getId());
		String cameraIdcardFrontUrl = imagePaths.get(cameraIdcardFront.getId());
		String cameraIdcardBankUrl = imagePaths.get(cameraIdcardBank.getId());
		String cameraOtherFrontUrl = imagePaths.get(cameraOtherFront.getId());
		String cameraOtherBankUrl = imagePaths.get(cameraOtherBank.getId());
		String cardName = etCardName.getText().toString().trim();
		String bank = etBank.getText().toString().trim();
		
		// A freshly chosen order wins; without one the saved user details supply the order fields;
		// with neither there is nothing to submit.
		if (selectedOrder != null) {
			orderNo = selectedOrder.getOrderNo();
			// With a chosen order and no chosen city the id is "", so the city check below stops
			// the submit.
			cityId = selectedCity == null ? "" : selectedCity.getId();
			carModelId = selectedOrder.getModelId();
			businessType = selectedOrder.getType();
			carStyleId = selectedOrder.getStyleId();
			brandId = selectedOrder.getBrandId();
			carColor = selectedOrder.getCarColor();
		} else if (userInfo != null) {
			orderNo = userInfo.getApplyOrderCode();
			// A newly chosen city overrides the saved one.
			cityId = selectedCity != null ? selectedCity.getId() : userInfo.getCityId();
			carModelId = userInfo.getCarModelId();
			businessType = userInfo.getBusinessType();
			carStyleId = userInfo.getCarStyleId();
			brandId = userInfo.getBrandId();
			carColor = userInfo.getCarColor();
		} else {
			ShowMessage.show(this, "没有可提现的订单");
			LogUtils.log("没有获取到红包基本信息:selectOrderEntity= " + selectedOrder + "redUserEntity =" + userInfo);
			return;
		}

		if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
			ShowMessage.show(this, getString(R.string.withdraw_city_null));
		} else if (TextUtils.isEmpty(bank)) {
			ShowMessage.show(this, getString(R.string.withdraw_bank_null));
		} else if (TextUtils.isEmpty(cardNo)) {
			ShowMessage.show(this, getString(R.string.withdraw_card_no_null));
		} else if (TextUtils.isEmpty(cardName)) {
			ShowMessage.show(this, getString(R.string.withdraw_card_name_null));
		} else if (TextUtils.isEmpty(branch)) {
			ShowMessage.show(this, getString(R.string.withdraw_branch_null));
		} else if (TextUtils.isEmpty(invoiceImage)) {
			ShowMessage.show(this, getString(R.string.withdraw_invoice_img_null));
		} else if (TextUtils.isEmpty(invoiceNo)) {
			ShowMessage.show(this, getString(R.string.withdraw_invoice_no_null));
		} else if (TextUtils.isEmpty(cameraIdcardFrontUrl) || TextUtils.isEmpty(cameraIdcardBankUrl)) {
			ShowMessage.show(this, getString(R.string.withdraw_idcard_null));
		} else {
			// The request is sent only after every check passes; the result comes back in
			// onRequestSuccess or onRequestError under ADD_WITHDRAW_RED_JSON.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("applyOrderCode", orderNo);
			params.put("carModelId", carModelId);
			params.put("businessType", businessType);
			params.put("carStyleId", carStyleId);
			params.put("readEnvelopeSn", redEnvelopeSn);
			params.put("cityId", cityId);
			params.put("cityName", cityName);
			params.put("cardZhi", branch);
			params.put("invoiceNo", invoiceNo);
			params.put("idcardFront", cameraIdcardFrontUrl);
			params.put("invoiceImg", invoiceImage);
			params.put("idcardBank", cameraIdcardBankUrl);
			params.put("otherIdcardFront", cameraOtherFrontUrl);
			params.put("otherIdcardBank", cameraOtherBankUrl);
			params.put("cardNo", cardNo);
			params.put("bank", bank);
			params.put("cardName", cardName);
			params.put("carColor", carColor);
			params.put("brandId", brandId);
			ShowProgressDialog.show(this, "提交中", "请稍后...");
			AppApi.addWithdrawRed(this, this, params);
		}
	}

	public String orEmpty(String s) {
		return s == null ? "" : s;
	}

	/**
	 * The three photo option ids belong to the pick dialog's inflated layout, which also uses this
	 * listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_back:
			finish();
			break;
		case R.id.select_order_layout: // 选择订单
			openOrderList();
			break;
		case R.id.et_city:
			openCityChooser();
			break;
		case R.id.et_bank:
			openBankList();
			break;
		// Without a network the submit is refused before any field is checked.
		case R.id.right_1_btn: // 提交
			if(!AppUtils.isNetworkAvailable(this)){
				ShowMessage.show(this, getString(R.string.error_toast));
				return;
			}
			submitWithdraw();
			break;
		case R.id.tx_photo_cancel:
			pickDialog.dismiss();
			break;
		case R.id.tx_take_photo:
			takePhoto();
			break;
		case R.id.tx_pick_photo:
			pickPhoto();
			pickDialog.dismiss();
			break;
		}
	}
	
	protected void pickPhoto() {
		if (PhotoUtils.getOutputMediaFile(WithDrawActivity.this) == null) {
			ShowMessage.show(this, "获取照片存储地址失败");
			return;
		}
		PhotoUtils.getInstance().selectPicture(this);
	}

	/**
	 * The anchor view is not used; the dialog is always placed at the bottom of the window at full
	 * width.
	 */
	private void showPhotoDialog(View anchor) {
		if(pickDialog==null){
			pickDialog = new AlertDialog.Builder(this).create();
			View v = LayoutInflater.from(this).inflate(R.layout.dialog_photo_pick, null);
			v.findViewById(R.id.tx_take_photo).setOnClickListener(this);
			v.findViewById(R.id.tx_pick_photo).setOnClickListener(this);
			v.findViewById(R.id.tx_photo_cancel).setOnClickListener(this);
			Window window = pickDialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.AnimBottom);
			// setContentView comes after show() because the dialog installs its own content when
			// it is first shown, which would otherwise replace this view.
			pickDialog.show();
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setContentView(v);
		}else{
			pickDialog.show();
		}
		
	}
	
	@Override
	protected void onPause() {
		RecordUtils.onPageEndAndPause(this, this);
		super.onPause();
	}

	public void showLoading() {
		progressBarView.showLoading();
	}

	public void hideLoading() {
		progressBarView.hideLoading();
	}

	public void showError() {
		progressBarView.showError();
	}

	public void showEmpty() {
		progressBarView.showEmpty();
	}

	/**
	 * Shows the same error state as showError, which offers the retry control.
	 */
	public void showRetry() {
		progressBarView.showError();
	}

	/**
	 * Reload, refresh and retry all restart the chain from the status request, because the status
	 * decides which data is loaded next.
	 */
	public void onReload() {
		loadUserInfo(true);
		
	}

	/**
	 * The progress dialog is dismissed for every action, but only the two loading requests switch
	 * the page to its error state; a failed submit leaves the form as it is.
	 */
	@Override
	public void onRequestError(Action action, Object data) {
		ShowProgressDialog.dismiss();
		
		switch (action) {
		case ADD_WITHDRAW_RED_JSON:
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.show(this, ((ResponseErrorMessage) data).getMessage());
			} else {
				ShowMessage.show(this, getString(R.string.withdraw_failed));
			}
			break;
		case GET_WITHDRAW_USER_INFO_JSON:
			showError();
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.show(this, ((ResponseErrorMessage) data).getMessage());
			} else {
				ShowMessage.show(this, getString(R.string.data_exception));
			}
			break;
		case GET_RED_STATUS_JSON:
			showError();
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.show(this, ((ResponseErrorMessage) data).getMessage());
			} else {
				ShowMessage.show(this, getString(R.string.data_exception));
			}
			break;
		}

	}

	/**
	 * Non-idle taps do nothing here; toEditImage is the path that opens an existing picture.
	 */
	@Override
	public void onPictureClick(View v, int viewStatus) {
		if (viewStatus == CameraView.STATUS_IDLE) { // 上传照片
			// An idle view opens the picker. Other statuses are ignored here.
			currentCameraView = (CameraView) v;
			showPhotoDialog(v);
		}
	}

	public void onRefresh() {
		loadUserInfo(true);
	}

	@Override
	public void onRetryClick() {
		loadUserInfo(true);
	}

	/**
	 * Dropping the entry makes submitWithdraw treat that view as having no picture until a new
	 * upload stores an address again.
	 */
	@Override
	public void onPlayClick(View v, int index) {
		LogUtils.log("id = " + v.getId());
		if (imagePaths != null) {
			imagePaths.remove(v.getId());
		}

	}

	/** Shows the card number in groups of four as it is typed. */
	static class EditTextWatcher implements TextWatcher {
		private final WithDrawActivity activity;
		private final EditText editText;

		EditTextWatcher(WithDrawActivity activity, EditText editText) {
			this.activity = activity;
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Regroups from scratch on each change: "6222021234" becomes "6222 0212 34", with a
			// space before indices 4 and 8.
			String digits = s.toString().replace(" ", "");
			StringBuilder grouped = new StringBuilder();
			for (int i = 0; i < digits.length(); i++) {
				if (i > 0 && i % 4 == 0) {
					grouped.append(' ');
				}
				grouped.append(digits.charAt(i));
			}
			// setText calls this method again, but the regrouped text then matches, which ends the
			// loop; the cursor is moved to the end.
			if (!grouped.toString().equals(s.toString())) {
				editText.setText(grouped);
				editText.setSelection(grouped.length());
			}
		}
	}

	/** An uploaded picture: its server address goes with the form and shows in the tapped picture view. */
	static class PhotoUploadCallback implements ApiRequestListener {
		private final WithDrawActivity activity;
		private final CameraView view;

		PhotoUploadCallback(WithDrawActivity activity, CameraView view) {
			this.activity = activity;
			this.view = view;
		}

		/**
		 * Only UploadImageEntity results are stored; the address replaces any earlier entry for
		 * that view in imagePaths, which submitWithdraw reads.
		 */
		@Override
		public void onRequestSuccess(Action action, Object result) {
			if (result instanceof UploadImageEntity) {
				String url = ((UploadImageEntity) result).getServerPath();
				activity.imagePaths.put(view.getId(), url);
				view.loadPicture(activity.pictureUtils, url);
			}
		}

		@Override
		public void onRequestFailed(Action action, Object result) {
			if (result instanceof ResponseErrorMessage) {
				ShowMessage.show(activity, ((ResponseErrorMessage) result).getMessage());
			} else {
				ShowMessage.show(activity, "上传失败");
			}
		}
	}
}
