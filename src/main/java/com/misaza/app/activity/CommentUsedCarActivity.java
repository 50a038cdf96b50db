/*
 * Collects a used-car review for the order number given in the "orderNo" extra: three star
 * ratings, free text and photos from an embedded camera view, all posted through
 * AppApi.addUsedCarComment. onCreate reads the order number, binds views, sets fixed texts and
 * attaches listeners before restoring saved state, because restoreState writes into those views. A
 * tap on a camera item either opens CommentPhotoActivity or a bottom photo menu whose choices go
 * to the camera view, and its activity results come back through onActivityResult. Submitting
 * shows a progress dialog that each of the three request callbacks dismisses.
 */
package com.misaza.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.views.MyCameraView;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentUsedCarActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener, MyCameraView.OnCameraItemClickListener, MyCameraView.OnItemsChangedListener{
	
	private ImageView backButton;
	private TextView titleView;
	private TextView submitTextView;
	
	private RatingBar serviceRating;
	private RatingBar professionalRating;
	private RatingBar priceRating;
	EditText commentContent;
	TextView commentTipView;
	private TextView salePriceView;
	
	private  MyCameraView cameraView;
	
	/**
	 * Gathers the items reported as added by onItemsChanged; it starts null and is created on the
	 * first non-empty addition.
	 */
	private ArrayList<CameraItem> selectedItems;
	
	/**
	 * Order number from the launching intent, sent unchanged as "orderNo" with the review.
	 */
	private String orderNo;
	
	/**
	 * Built on first use by showPhotoDialog and reused after that; onClick dismisses it for each
	 * of its three menu entries.
	 */
	private AlertDialog photoDialog;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_usedcar);
		readOrderNo();
		getViews();
		setViews();
		setListeners();
		if (savedInstanceState != null){
			restoreState(savedInstanceState);
		}
		
	}
	
	private void readOrderNo(){
		orderNo = getIntent().getStringExtra("orderNo");
	}
	
	/**
	 * Reads back the keys written by onSaveInstanceState; a missing float key falls back to 0, so
	 * that rating shows no stars. Camera items, the file Uri and the picture path are handed to
	 * the camera view only when it was found in the layout.
	 */
	private void restoreState(Bundle bundle){
		if (bundle != null){
			String price = bundle.getString("saled_price");
			salePriceView.setText(price);
			
			float scoreService = bundle.getFloat("score_service",0.0f);
			serviceRating.setRating(scoreService);
			
			float scoreProfessional = bundle.getFloat("score_professional",0.0f);
			professionalRating.setRating(scoreProfessional);
			
			float scorePrice = bundle.getFloat("score_price",0.0f);
			priceRating.setRating(scorePrice);
			
			String commentContentText = bundle.getString("comment_content");
			commentContent.setText(commentContentText);
			
			if (cameraView != null){
				ArrayList<CameraItem> cameraItems = (ArrayList<CameraItem>)bundle.getSerializable("camera_items");
				cameraView.setData(cameraItems);
				Uri fileUri = bundle.getParcelable("file_uri");
				cameraView.setFileUri(fileUri);
				String picturePath = bundle.getString("picture_path");
				cameraView.setPicturePath(picturePath);
			}
		}
	}

	@Override
	public void setListeners() {
		this.backButton.setOnClickListener(this);
		this.submitTextView.setOnClickListener(this);
		this.cameraView.setOnItemClickListener(this);
		this.commentContent.addTextChangedListener(new CommentTextWatcher(this));
	}

	@Override
	public void setViews() {
		this.titleView.setText("我要评价");
		this.submitTextView.setText("提交");
		this.submitTextView.setVisibility(View.VISIBLE);
		this.submitTextView.setTextColor(getResources().getColor(R.color.appgreen));	
	}

	@Override
	public void getViews() {
		
		backButton = (ImageView) findViewById(R.id.appBackImageView);
		titleView = (TextView) findViewById(R.id.appTitleTextView);
		submitTextView = (TextView) findViewById(R.id.rightTextView);
		
		serviceRating = (RatingBar) findViewById(R.id.service_rating);
		professionalRating = (RatingBar) findViewById(R.id.professional_rating);
		priceRating = (RatingBar) findViewById(R.id.price_rating);
		
		salePriceView = (TextView) findViewById(R.id.saled_price);
		commentContent = (EditText) findViewById(R.id.comment_content);
		commentTipView = (TextView) findViewById(R.id.comment_tip);
		
		cameraView = (MyCameraView) findViewById(R.id.camera_view);
	}	
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 100 and 101 go to the camera view, which handles photo capture and
		// picking; every code is still passed on to the superclass afterwards.
		switch (requestCode){
		case 100:
		case 101:	
			this.cameraView.handleActivityResult(requestCode, resultCode, data);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		// Each value uses the same key that restoreState reads, so the two methods must be kept in
		// step when a field is added.
		outState.putString("saled_price", salePriceView.getText().toString());
		outState.putFloat("score_service", serviceRating.getRating());
		outState.putFloat("score_professional", professionalRating.getRating());
		outState.putFloat("score_price", priceRating.getRating());
		outState.putString("comment_content", commentContent.getText().toString());
	
		if (cameraView != null){
			outState.putSerializable("camera_items", cameraView.getData());
			outState.putParcelable("file_uri", cameraView.getFileUri());
			outState.putString("picture_path", cameraView.getPicturePath());
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onItemsChanged(ArrayList<CameraItem> added,
			ArrayList<CameraItem> removed) {
		// Appends the added items, creating the list on first use; a null or empty added list
		// leaves it unchanged.
		if (added != null && added.size() > 0){
			if (selectedItems == null){
				selectedItems = new ArrayList<CameraItem>();
			}
			selectedItems.addAll(added);
		}
		
		if (removed != null && removed.size() > 0){
			
		}

	}

	@Override
	public void onItemClick(CameraItem cameraItem, int type, int index,View view) {
	
		// Type 1 opens CommentPhotoActivity only when the item's state is 2, passing the camera
		// view's whole item list and the tapped index as extra_current_pos; type 2 opens the photo
		// source menu.
		switch (type){
		case 1: //预览图片
			if (2 == cameraItem.getState()){
				Intent intent = new Intent(CommentUsedCarActivity.this,CommentPhotoActivity.class);
				intent.putExtra("extra_camera_items", cameraView.getData());
				intent.putExtra("extra_current_pos", index);
				startActivity(intent);
			}	
			break;
		case 2: //显示选择菜单
			showPhotoDialog();
			break;
		default:
			break;
		}
		
	}
	
	private void showPhotoDialog(){

		// The first call inflates the menu layout, routes its three entries to onClick and anchors
		// the window to the bottom at full width. Size and content are applied after show(),
		// because an AlertDialog sets up its window content when first shown; later calls just
		// show the same dialog again.
		if (photoDialog == null){
			photoDialog = new AlertDialog.Builder(this).create();
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.dialog_choose_photo, null);
			View takePhotoTextView = view.findViewById(R.id.take_photo);
			View fromAlbumTextView = view.findViewById(R.id.from_album);
			View cancelTextView = view.findViewById(R.id.photo_cancel);
			
			takePhotoTextView.setOnClickListener(this);
			fromAlbumTextView.setOnClickListener(this);
			cancelTextView.setOnClickListener(this);
			
			Window window = photoDialog.getWindow();// 得到对话框的窗口
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.mystyle);
			photoDialog.show();
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			window.setContentView(view);// 设置布局
		}else{
			photoDialog.show();
		}
	}

	/**
	 * Only camera items of type 1 that carry a non-empty web path go into the pictures map, keyed
	 * "0", "1" and so on in list order with no gaps. For example, three type-1 items where only
	 * the second lacks a path give {"0": first path, "1": third path}.
	 */
	private void submitComment(){
		String commentContentText = commentContent.getText().toString();
	
		ArrayList<CameraItem> cameraItems = cameraView.getData();
		HashMap<String, String> pictures = new HashMap<String, String>();
		if (cameraItems != null && cameraItems.size() > 0){
			int nameIndex = 0;
			for (CameraItem cameraItem : cameraItems){
				if (1 ==  cameraItem.getType()){
					String webPath = cameraItem.getWebPath();
					if (!TextUtils.isEmpty(webPath)){
						String key = "" + nameIndex;
						pictures.put(key, webPath);
						nameIndex++;
					}
					
				}
			}
		}
		// Dismissed in onRequestError, onRequestSuccess and onRequestFailed, so every outcome
		// closes it.
		ShowProgressDialog.show(this, "", "正在提交评论,请稍后...");	
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", orderNo);
		params.put("serviceScore", serviceRating.getRating());
		params.put("professionalScore", professionalRating.getRating());
		params.put("priceScore", priceRating.getRating());
		params.put("content", commentContentText);
		params.put("pictures", pictures);
		AppApi.addUsedCarComment(this, this, params);
	}
	
	@Override
	public void onRequestError(AppApi.Action action) {
		ShowProgressDialog.dismiss();
		ShowMessage.show(this, getString(R.string.tc_network_error));
	}

	/**
	 * On success a confirmation toast is shown and the screen closes.
	 */
	@Override
	public void onRequestSuccess(AppApi.Action action, Object entity) {
		ShowProgressDialog.dismiss();
		ShowMessage.show(this, "评论成功");
		finish();
	}

	/**
	 * Only a ResponseErrorMessage shows a message; any other failure entity just closes the
	 * progress dialog.
	 */
	@Override
	public void onRequestFailed(AppApi.Action action, Object entity) {
		ShowProgressDialog.dismiss();
		if (entity instanceof ResponseErrorMessage) {
			ShowMessage.show(this, ((ResponseErrorMessage) entity).getMessage());
		}
	}
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.appBackImageView:
			finish();
			break;
		case R.id.rightTextView:
			submitComment();
			break;
		case R.id.take_photo:
			// Each menu entry closes the dialog first, then the camera view starts the camera or
			// album with this activity as host.
			photoDialog.dismiss();
			cameraView.takePhoto(this);
			break;
		case R.id.from_album:
			photoDialog.dismiss();
			cameraView.pickPhotos(this);
			break;	
			
		case R.id.photo_cancel:
			photoDialog.dismiss();
			break;
		default:
			break;
		}
	
	}
	
	/** Counts what is typed into the comment under it. */
	static class CommentTextWatcher implements TextWatcher {
		/**
		 * Kept so the watcher can reach the activity's comment_tip view.
		 */
		private final CommentUsedCarActivity activity;

		CommentTextWatcher(CommentUsedCarActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Shows the length of the whole field after every edit, not the size of the change;
			// typing "abc" shows 3.
			activity.commentTipView.setText("已输入" + s.length() + "字");
		}
	}
}
