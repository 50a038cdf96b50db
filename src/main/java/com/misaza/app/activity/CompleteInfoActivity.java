/*
 * Collects the owner's name, phone and demand to complete a used-car request. The other details
 * arrive as intent extras: car list, city ids, style, buy type, timing, apply id and session key.
 * Everything is sent with AppApi.submitShCarRequirement, and the phone field is pre-filled from
 * the session's stored contact. A successful reply opens SignSucessForSHActivity with the returned
 * info and closes this screen; failures show the server's message or a network error toast.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.core.UploadRequestListener;
import com.misaza.app.entity.SignSucessInfo;

import java.util.ArrayList;
import java.util.Map;

public class CompleteInfoActivity extends BaseActivity implements View.OnClickListener ,UploadRequestListener{
    private ImageView backButton;
    private TextView titleView;
    
    private EditText ownerNameInput;
    private EditText phoneInput;
    private EditText demandInput;
    private Button submitButton;
    
    /**
     * Value of the "extra_from" extra, passed on unchanged to the success screen.
     */
    private String fromSource;
    
    /**
     * The numeric fields below hold -1 when their extra is missing or not a number.
     */
    private ArrayList<Map<String, Object>> carInfos;
    private int buyCityId;
    private int licenseCityId;
    private String userName;
    private int styleId;
    private String phone;
    private int buyType;
    private int planBuyTime;
    private String userOtherDemand;
    private long applyId;
    private String sessionKey;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete_info);
		getViews();
		setViews();
		setListeners();
		readIntentExtras();
	}
	
	/**
	 * Returns the parsed integer, or -1 when parsing throws: "42" gives 42, while null, "" or "4a"
	 * give -1.
	 */
	private int parseIntOrDefault(String value){
		int id = -1;
		try{
			id = Integer.valueOf(value);
		}catch(Exception e){
			
		}
		return id;
	}
	
	/**
	 * Runs after the views are set up; only submitRequirement reads these values later. Numeric
	 * extras arrive as strings and are parsed here.
	 */
	private void readIntentExtras(){
		Intent intent = getIntent();
		fromSource = intent.getStringExtra("extra_from");
		carInfos = (ArrayList<Map<String, Object>>) intent.getSerializableExtra("carInfos");
		buyCityId = parseIntOrDefault(intent.getStringExtra("buyCityId"));
		licenseCityId = parseIntOrDefault(intent.getStringExtra("licenseCityId"));
		userName = intent.getStringExtra("userName");
		styleId = parseIntOrDefault(intent.getStringExtra("styleId"));
		phone = intent.getStringExtra("phone");
		buyType = parseIntOrDefault(intent.getStringExtra("buyType"));
		planBuyTime = parseIntOrDefault(intent.getStringExtra("planBuyTime"));
		userOtherDemand = intent.getStringExtra("userOtherDemand");
		sessionKey = intent.getStringExtra("sk");
		
		// Parsed as a long in the same way, so a missing or malformed "applyId" leaves -1.
		String applyIdStr = intent.getStringExtra("applyId");
		long id = -1;
		try{
			id = Long.valueOf(applyIdStr);
		}catch(Exception e){
		
		}
		applyId = id;
		
	}
    
	@Override
	public void setListeners() {
		this.backButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);	
	}

	@Override
	public void setViews() {
		this.titleView.setText(R.string.appraisal_commit_cars_string);
		// mSession comes from BaseActivity; an empty contact leaves the field for the user to fill
		// in.
		String phone = mSession.getUserContact();
		if (!TextUtils.isEmpty(phone)){
			this.phoneInput.setText(phone);
		}
	}

	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.appBackImageView);	
		titleView = (TextView) findViewById(R.id.appTitleTextView);
		this.ownerNameInput = (EditText) findViewById(R.id.owner_name);
		this.phoneInput = (EditText) findViewById(R.id.phone);
		this.demandInput = (EditText) findViewById(R.id.user_demand);
		this.submitButton = (Button) findViewById(R.id.submit_button);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.appBackImageView:
			finish();
			break;
			
		case R.id.submit_button:
			submitRequirement();
			break;	
		default:
			break;
		}
	}
	
	/**
	 * Checks the three inputs in screen order and stops at the first empty one with its own
	 * prompt, so one tap shows at most one toast. The intent's userName and phone are sent
	 * alongside the typed name and phone.
	 */
	private void submitRequirement(){
		String ownerName = this.ownerNameInput.getText().toString();
		if (TextUtils.isEmpty(ownerName)){
			ShowMessage.show(this, getString(R.string.input_owner_name));
			return;
		}
		
		String phoneNum = this.phoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneNum)){
			ShowMessage.show(this, getString(R.string.input_phone_number));
			return;
		}
		
		String demand = this.demandInput.getText().toString();
		if (TextUtils.isEmpty(demand)){
			ShowMessage.show(this, getString(R.string.input_user_demand));
			return;
		}
		
		AppApi.submitShCarRequirement(this, this, carInfos, buyCityId, licenseCityId, userName, styleId, phone, 
					buyType, planBuyTime, userOtherDemand, ownerName, phoneNum, demand, applyId, sessionKey);
	
	}

	@Override
	public void onRequestError(AppApi.Action action) {
		ShowMessage.show(this, getString(R.string.server_net_exception));
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object entity) {
		// Only the requirement-submission action is handled; results for any other action are
		// ignored.
		switch (action) {
		case SUBMIT_SH_CAR_REQUIREMENT_JSON:
			onSubmitSuccess(entity);
			break;
		default:
			break;
		}
	}

	/**
	 * If the entity is not a SignSucessInfo, nothing happens and the screen stays open.
	 */
	private void onSubmitSuccess(Object entity){
		if (entity instanceof SignSucessInfo){
			SignSucessInfo sucessInfo = (SignSucessInfo) entity;
			Intent intent = new Intent(CompleteInfoActivity.this, SignSucessForSHActivity.class);
			intent.putExtra("sucessInfo", sucessInfo);
			intent.putExtra("extra_from", fromSource);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object entity) {
		switch (action) {
		case SUBMIT_SH_CAR_REQUIREMENT_JSON:
			showSubmitError(entity);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Failures whose entity is not a ResponseErrorMessage show nothing.
	 */
	private void showSubmitError(Object entity){
		if (entity instanceof ResponseErrorMessage){
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) entity;
			String message = errorMessage.getMessage();
			ShowMessage.show(this, message);
		}
	}

	@Override
	public void onProgress(long totalSize, long currSize, boolean isUpdating) {
		
	}

	@Override
	public void onComplete(long totalSize, long currSize, boolean isUpdating) {
		
	}
}
