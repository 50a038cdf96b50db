/*
 * Collects a used car's model, first registration date, city and mileage, then opens
 * AppraisementResultActivity with them as intent extras. The values live in a UsedCarConfig that
 * loadSavedConfig takes from the session on creation and saveConfig writes back in onStop, so a
 * form the user has already filled in comes back on the next visit. The model and city come from
 * picker screens started for a result, the date comes from a DateDialog, and the mileage comes
 * from a text field. Submitting checks the fields in a fixed order and sends the user to
 * LoginActivity when the session has no contact.
 */
package com.misaza.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.UsedCarConfig;
import com.misaza.app.views.DateDialog;

public class AppraisementActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
	public static final int REQUEST_CODE_CAR_STYLE = 4032;
	public static final int REQUEST_CODE_CITY = 4033;
	public static final String CAR_STYLE_ID_KEY = "carstyle_id";
	public static final String CAR_STYLE_NAME_KEY = "carstyle_name";
	public static final String CAR_STYLE_LEVEL_KEY = "carstyle_level";
	public static final String CAR_STYLE_PRICE_KEY = "carstyle_price";
	public static final String CITY_ID_KEY = "city_id";
	public static final String CITY_NAME_KEY = "city_name";
	public static final String FROM_APPR_KEY = "from_appr";
	public static final String DEFAULT_FLAG = "1";
    public static final int NO_RESULT = -1;

	private DateDialog dateDialog;
	
	private TextView titleView;
	private ImageView backView;
	private TextView submitView;
	private RelativeLayout brandLayout;
	private RelativeLayout dateLayout;
	private RelativeLayout cityLayout;
	private TextView brandText;
	TextView dateText;
	private TextView cityText;
	private EditText mileInput;

	/**
	 * Never null after onCreate, because loadSavedConfig uses the session copy or makes a new one;
	 * the pickers, the date dialog and submit all write into it.
	 */
	UsedCarConfig carConfig;
		
	
	private void initExtras() {
	}
	
	/**
	 * Checks one rule at a time and shows only the first failing message, in the order model,
	 * date, city, mileage, login. The model is checked through the config's id, the other fields
	 * through their visible text.
	 */
	private boolean validateInput() {
		boolean isValid = false;
		if (TextUtils.isEmpty(carConfig.getModelId())) {
			ShowMessage.show(mContext, R.string.appraisement_validate_error_1);
		} else if (TextUtils.isEmpty(dateText.getText())) {
			ShowMessage.show(mContext, R.string.appraisement_validate_error_3);
		} else if (TextUtils.isEmpty(cityText.getText())) {
			ShowMessage.show(mContext, R.string.appraisement_validate_error_2);
		} else if (TextUtils.isEmpty(mileInput.getText())) {
			ShowMessage.show(mContext, R.string.appraisement_validate_error_4);
		} else if (TextUtils.isEmpty(mSession.getUserContact())) {
			// With no saved contact, the login screen opens and the method returns false, so the
			// user has to submit again after logging in.
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			ShowMessage.show(mContext, R.string.need_login_msg);
		}else {
			isValid = true;
		}
		return isValid;
	}
	
	private void loadSavedConfig() {
		// Fields that are empty in the saved config leave their views unchanged.
		carConfig = mSession.getUsedCarConfig();
		if (carConfig == null) {
			carConfig = new UsedCarConfig();
		} else {
			if (!TextUtils.isEmpty(carConfig.getModelName())) {
				brandText.setText(carConfig.getModelName());
			}
			if (!TextUtils.isEmpty(carConfig.getRegDate())) {
				dateText.setText(carConfig.getRegDate());
			}
			if (!TextUtils.isEmpty(carConfig.getZone())) {
				cityText.setText(carConfig.getZone());
			}
			if (!TextUtils.isEmpty(carConfig.getMile())) {
				mileInput.setText(carConfig.getMile());
			}
		}
	}

	private void saveConfig() {
		// An empty field keeps the previously saved mileage instead of clearing it.
		if (!TextUtils.isEmpty(mileInput.getText())) {
			carConfig.setMile(mileInput.getText().toString());
		}
		mSession.setUsedCarConfig(carConfig);
	}
	
	
    @Override
    public void onRequestError(Action action) {
        ShowMessage.show(mContext, R.string.tc_network_error);
    }

	@Override
	public void onRequestSuccess(Action action, Object response) {
	}

	@Override
	public void onRequestFailed(Action action, Object response) {
	}

	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.Title);
		backView = (ImageView) findViewById(R.id.BackView);
		submitView = (TextView) findViewById(R.id.AppraisementSubmitView);
		brandLayout = (RelativeLayout) findViewById(R.id.AppraisementBrandLayout);
		dateLayout = (RelativeLayout) findViewById(R.id.AppraisementDateLayout);
		cityLayout = (RelativeLayout) findViewById(R.id.AppraisementCityLayout);
		brandText = (TextView) findViewById(R.id.AppraisementBrandText);
		dateText = (TextView) findViewById(R.id.AppraisementDateText);
		cityText = (TextView) findViewById(R.id.AppraisementCityText);
		mileInput = (EditText) findViewById(R.id.AppraisementMileInput);
		submitView.requestFocus();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The case is picked by resultCode, compared with REQUEST_CODE_CAR_STYLE and
		// REQUEST_CODE_CITY; each case copies the picked values from data into carConfig and
		// updates the visible text.
		switch (resultCode) {
		case REQUEST_CODE_CAR_STYLE:
			carConfig.setModelName(data.getStringExtra(CAR_STYLE_NAME_KEY));
			carConfig.setModelId(data.getStringExtra(CAR_STYLE_ID_KEY));
			carConfig.setLevel(data.getStringExtra(CAR_STYLE_LEVEL_KEY));
			carConfig.setPrice(data.getStringExtra(CAR_STYLE_PRICE_KEY));
			brandText.setText(carConfig.getModelName());
			break;
		case REQUEST_CODE_CITY:
			carConfig.setCityId(data.getStringExtra(CITY_ID_KEY));
			carConfig.setZone(data.getStringExtra(CITY_NAME_KEY));
			cityText.setText(carConfig.getZone());
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.BackView:
			finish();
			break;
		case R.id.AppraisementSubmitView:
			// The typed mileage is copied into the config before validation, so it is kept and
			// saved even when validation fails.
			String mile = mileInput.getText().toString();
			if (!TextUtils.isEmpty(mile)) {
				carConfig.setMile(mile);
			}
			if (validateInput()) {
				// The session contact goes along as "mobile"; the model name, level and price are
				// passed so the result screen can display them.
				Intent intent = new Intent(mContext, AppraisementResultActivity.class);
				intent.putExtra("zone", carConfig.getCityId());
				intent.putExtra("modelId", carConfig.getModelId());
				intent.putExtra("regDate", carConfig.getRegDate());
				intent.putExtra("mile", carConfig.getMile());
				intent.putExtra("mobile", mSession.getUserContact());
				
				intent.putExtra("modelName", carConfig.getModelName());
				intent.putExtra("level", carConfig.getLevel());
				intent.putExtra("price", carConfig.getPrice());
				
				startActivity(intent);
			}
			break;
		case R.id.AppraisementBrandLayout:
			startActivityForResult(new Intent(mContext, UsedCarChooseBrandActivity.class), REQUEST_CODE_CAR_STYLE);
			break;
		case R.id.AppraisementDateLayout:
        	// The dialog's month is one-based, and month and day are zero-padded to two digits.
        	// For example, month 1 and day 7 give "-01-07".
        	dateDialog = new DateDialog(mContext, true, true, true) {
				@Override
				public void onDateSelected(int year, int month, int day, boolean isFurture) {
					dateText.setText(new StringBuilder().append(year).append("-")
							.append(month < 10 ? "0" + month : month).append("-").append((day < 10) ? "0" + day : day));
					// The stored date is read back from the view, so the config and the screen
					// hold the same string.
					carConfig.setRegDate(dateText.getText().toString());
					dismiss();
				}
			};
			dateDialog.show();
			break;
		case R.id.AppraisementCityLayout:
			Intent intent = new Intent(AppraisementActivity.this, UsedCarCityActivity.class);
			// Passes the current city id and name to the picker under the same keys that
			// onActivityResult reads them back with.
			intent.putExtra(CITY_ID_KEY, carConfig.getCityId());
			intent.putExtra(CITY_NAME_KEY, carConfig.getZone());
			startActivityForResult(intent, REQUEST_CODE_CITY);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appraisement_layout);
		initExtras();
		getViews();
		setListeners();
		setViews();
        // Runs last because it fills the views found by getViews; it also creates the config that
        // every click handler uses.
        loadSavedConfig();
	}

    @Override
    protected void onStop() {
        saveConfig();
        super.onStop();
    }

    @Override
	public void setListeners() {
		brandLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		backView.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.appraisement_title);
	}

}
