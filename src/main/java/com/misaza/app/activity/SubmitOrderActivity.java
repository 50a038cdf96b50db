/*
 * Shows an order's details for review, collects the buyer's name, phone and ID card number, and
 * submits them to confirm the order. onCreate binds the views, then requests the order by the
 * number passed in the intent. The response arrives in onRequestSuccess, which stores it in
 * orderDetail and fills the page through bindOrderDetail. A Timer task takes remainingSeconds down
 * once a second while SubmitOrderHandler redraws the countdown on the main thread. Submitting runs
 * validateForm, a confirmation dialog and then submitBuyerInfo, whose success response opens the
 * deposit payment screen; three dialogs share one binder, fillDialogView, chosen by a type code.
 */
package com.misaza.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestFactory;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.entity.OrderRates;
import com.misaza.app.entity.SsgTzDetail;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener, API callback receiver and progress view retry listener, so taps,
 * responses and retries all arrive at the methods below.
 */
public class SubmitOrderActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

	/**
	 * Page name passed to the analytics page start and end calls in onResume and onPause.
	 */
	private static final String pageName = "submit_order_activity";

	private View subsidyDivider;

	private TextView subsidyText;

	private RelativeLayout redPackageLayout;

	private TextView redPackageText;

	private TextView bargainPriceText;

	private TextView inviteBargainText;

	private ImageView inviteBargainArrow;

	private LinearLayout ratesContainer;

	private RelativeLayout taxLayout;

	private LinearLayout ratesList;

	private TextView ratesTotalText;

	private EditText buyerNameInput;

	private EditText buyerPhoneInput;

	private EditText buyerCardIdInput;

	private CheckBox agreeCheckBox;

	private TextView agreementLinkText;

	private TextView paymentAmountText;

	private TextView dialogBuyerNameText;

	private TextView dialogBuyerPhoneText;

	private TextView dialogBuyerCardIdText;

	private Button cancelButton;

	private Button confirmButton;

	/**
	 * Replaced on each startCountdown and cancelled and cleared in onDestroy.
	 */
	Timer countdownTimer;

	TimerTask countdownTask;

	private String orderNo;

	/**
	 * Latest order returned by either request; null until the first detail response arrives.
	 */
	private OrderDetail orderDetail;

	/**
	 * Buyer values captured by validateForm and read later by the confirmation dialog and
	 * submitBuyerInfo.
	 */
	private String buyerName;

	private String buyerPhone;

	private String buyerCardId;

	private TextView redPackageTitleText;

	private TextView redPackageBodyText;

	private Button redPackageOpenButton;

	private BitmapDisplayConfig imageDisplayConfig;

	private ImageView backButton;

	private TextView titleText;

	private TextView actionText;

	TextView countdownText;

	private RelativeLayout detailToggleLayout;

	private ImageView detailToggleArrow;

	private LinearLayout detailContainer;

	private TextView carColorText;

	private TextView carryPeriodLabel;

	private TextView carryPeriodText;

	private TextView buyTypeText;

	private TextView licenseCityText;

	private TextView buyCityText;

	private TextView insuranceText;

	private TextView addConditionLabel;

	private TextView addConditionText;

	private TextView additionalRemarksLabel;

	private TextView additionalRemarksText;

	private Button submitButton;

	private ProgressBarView progressBarView;

	private TextView styleNameText;

	private TextView modelNameText;

	private TextView basePriceText;

	private TextView savePriceText;

	private RelativeLayout subsidyLayout;

	private double basePrice = 0.0;

	private double factoryPrice = 0.0;

	private double discountValue = 0.0;

	/**
	 * Seconds left before the order times out; written by the Timer thread in OrderCountdownTask
	 * and read on the main thread by SubmitOrderHandler.
	 */
	long remainingSeconds = 0L;

	/**
	 * Built on the main looper, so messages sent from the Timer thread are handled on the UI
	 * thread where views may be changed.
	 */
	Handler handler = new SubmitOrderHandler(this);

	/**
	 * Dialog type 1, reached from onClick only after checking that the red packet title and body
	 * exist, because fillDialogView reads them from orderDetail. Any exception while inflating or
	 * binding is swallowed, and since show comes after binding, no dialog appears then.
	 */
	private void showRedPackageDialog(String message, final int type) {
		try {
			View dialogView = LayoutInflater.from(mContext).inflate(
					2130903319, null);
			Dialog dialog = new Dialog(mContext, 2131165214);
			dialog.setContentView(dialogView);
			fillDialogView(dialogView, dialog, type, message);
			dialog.show();

		} catch (Exception e) {
		}
	}

	/**
	 * Dialog type 2 for the order taker's card; onClick calls it only when orderDetail and its
	 * getSsgTz() are non-null, which the type 2 branch dereferences. Exceptions are swallowed the
	 * same way.
	 */
	private void showSalerDialog(String message, final int type) {
		try {
			View dialogView = LayoutInflater.from(mContext).inflate(
					2130903140, null);
			Dialog dialog = new Dialog(mContext, 2131165214);
			dialog.setContentView(dialogView);
			fillDialogView(dialogView, dialog, type, message);
			dialog.show();

		} catch (Exception e) {
		}
	}

	/**
	 * Without an order number from the intent no request is made and the page keeps its unfilled
	 * views.
	 */
	private void loadOrderIfPresent() {
		if (!TextUtils.isEmpty(this.orderNo)) {
			this.requestOrderDetail();
		}
	}

	/**
	 * Used by the first load and by every retry callback; the loading state shown here is cleared
	 * by onRequestSuccess or replaced by an error state.
	 */
	private void requestOrderDetail() {
		this.progressBarView.showLoading();
		AppApi.getOrderDetail(this.mContext, this.orderNo, this);
	}

	private void startCountdown() {
		// Cancelling the old Timer first keeps a second bind, such as after a retry, from running
		// two tasks that would each take a second off remainingSeconds on every tick.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		this.countdownTimer = new Timer();
		this.countdownTask = new OrderCountdownTask(this);
		// A delay of 0 runs the first tick at once, so the display starts one second below the
		// computed value: with 90 seconds left the first text is 00:01:29.
		this.countdownTimer.schedule(this.countdownTask, 0, 1000L);
	}

	/**
	 * Fills every order view from orderDetail and starts the countdown; does nothing when
	 * orderDetail is null.
	 */
	private void bindOrderDetail() {
		if (this.orderDetail == null) {
		} else {
			long countdownMillis = this.orderDetail.getOverTime();
			if (countdownMillis > 0L) {
				// getOverTime is treated as milliseconds, and integer division drops the fraction,
				// so 90500 becomes 90 seconds.
				this.remainingSeconds = (countdownMillis / 1000);
				this.startCountdown();
			} else {
				// A zero or negative time shows the timeout text at once and starts no timer.
				this.countdownText.setText("已超时");
			}
			// Each price is parsed only when present; otherwise the field keeps its previous
			// value, which is 0.0 on the first bind.
			if (!TextUtils.isEmpty(this.orderDetail.getBasePrice())) {
				this.basePrice = Double.valueOf(this.orderDetail.getBasePrice());
			}
			if (!TextUtils.isEmpty(this.orderDetail.getFactoryPrice())) {
				this.factoryPrice = Double.valueOf(this.orderDetail.getFactoryPrice());
			}
			this.styleNameText.setText(this.orderDetail.getStyleName());
			this.modelNameText.setText(this.orderDetail.getModelName());
			this.carColorText.setText(this.orderDetail.getCarColor());
			// The carry period label and value are shown or hidden together.
			if(!TextUtils.isEmpty(this.orderDetail.getCarryPeriodStr())){
				carryPeriodLabel.setVisibility(View.VISIBLE);
				carryPeriodText.setVisibility(View.VISIBLE);
				carryPeriodText.setText(this.orderDetail.getCarryPeriodStr());
			}else{
				carryPeriodLabel.setVisibility(View.GONE);
				carryPeriodText.setVisibility(View.GONE);
			}
			carryPeriodText.setText(this.orderDetail.getCarryPeriodStr());
			buyTypeText.setText(this.orderDetail.getBuyTypeName());
			licenseCityText.setText(this.orderDetail.getLicenseCityName());
			buyCityText.setText(this.orderDetail.getBuyCityName());
			// Only the exact string "1" counts as insured; null or any other value shows the
			// negative text.
			if ("1".equals(this.orderDetail.getIsInsurance())) {
				insuranceText.setText("是");
			} else {
				insuranceText.setText("否");
			}
			// An empty condition or remark hides both its label and its value.
			if(!TextUtils.isEmpty(this.orderDetail.getAddCondition())){
				addConditionText.setText(this.orderDetail.getAddCondition());
			}else{
				addConditionLabel.setVisibility(View.GONE);
				addConditionText.setVisibility(View.GONE);
			}
			if(!TextUtils.isEmpty(this.orderDetail.getAdditionalRemarks())){
				additionalRemarksText.setText(this.orderDetail.getAdditionalRemarks());
			}else{
				additionalRemarksLabel.setVisibility(View.GONE);
				additionalRemarksText.setVisibility(View.GONE);
			}
			
			this.basePriceText.setText(this.orderDetail.getBasePriceStr());
			this.savePriceText.setText("节省" + this.orderDetail.getSavePriceStr());
			// Without subsidy text the subsidy row and its divider are both hidden.
			if (!TextUtils.isEmpty(this.orderDetail.getSubsidyStr())) {
				subsidyText.setText(this.orderDetail.getSubsidyStr());
			} else {
				subsidyLayout.setVisibility(View.GONE);
				subsidyDivider.setVisibility(View.GONE);
			}
			this.bargainPriceText.setText(this.orderDetail.getBargainPriceStr());
			// Without an invite URL both the link text and the arrow are hidden; with one the
			// arrow shows, and the link text shows only while the bargain has not expired.
			if (TextUtils.isEmpty(this.orderDetail.getInviteBargainUrl())) {
				this.inviteBargainText.setVisibility(View.GONE);
				this.inviteBargainArrow.setVisibility(View.GONE);
			} else {
				inviteBargainArrow.setVisibility(View.VISIBLE);
				if (this.orderDetail.isBargainExpired()) {
					this.inviteBargainText.setVisibility(View.GONE);
				} else {
					this.inviteBargainText.setVisibility(View.VISIBLE);
				}
			}
			this.ratesTotalText.setText(this.orderDetail.getOrderRatesTotal());
			// Rows are cleared before being added so that binding twice does not duplicate fee
			// rows; a null or empty list hides the whole rates block.
			if (this.orderDetail.getOrderRates() != null
					&& this.orderDetail.getOrderRates().size() > 0) {
				ratesList.removeAllViews();
				this.ratesContainer.setVisibility(View.VISIBLE);
				for (OrderRates feeDetail : this.orderDetail.getOrderRates()) {
					View listItem = View.inflate(this.mContext,
							2130903284, null);
					TextView feeName = (TextView) listItem
							.findViewById(R.id.order_fee_detail_name);
					TextView feeValue = (TextView) listItem
							.findViewById(R.id.order_fee_detail_value);
					feeName.setText(feeDetail.getName());
					feeValue.setText(feeDetail.getValue());
					ratesList.addView(listItem);
				}
			} else {
				this.ratesContainer.setVisibility(View.GONE);
			}

			this.paymentAmountText
					.setText(this.orderDetail.getPaymentAmountStr());
		}
	}

	/**
	 * Checks the fields in order and shows only the first failure's message: empty name, empty
	 * phone, phone length, empty ID card, then the agreement box. The phone is checked by length
	 * alone, so any 11 characters pass and a 10-digit number fails.
	 */
	private void validateForm() {
		this.buyerName = this.buyerNameInput.getText().toString();
		this.buyerPhone = this.buyerPhoneInput.getText().toString();
		this.buyerCardId = this.buyerCardIdInput.getText().toString();

		if (TextUtils.isEmpty(this.buyerName)) {
			ShowMessage.show(this.mContext, 2131558485);
		} else if (TextUtils.isEmpty(this.buyerPhone)) {
			ShowMessage.show(this.mContext, 2131558487);
		} else if (this.buyerPhone.length() != 11) {
			ShowMessage.show(this.mContext, 2131558486);
		} else if (TextUtils.isEmpty(this.buyerCardId)) {
			ShowMessage.show(this.mContext, 2131558892);
		} else if (!this.agreeCheckBox.isChecked()) {
			ShowMessage.show(this.mContext, 2131558484);
		} else {
			// Name and ID card are saved in the session so setViews can prefill them next time;
			// the phone is not saved here.
			mSession.setOrderName(this.buyerName);
			mSession.setOrderCard(this.buyerCardId);
			// Type 0 selects the buyer confirmation branch of fillDialogView, which does not read
			// the message argument.
			showBuyerConfirmDialog("", 0);
		}
	}

	/**
	 * Package-private and final so that the listener classes can call it. The progress dialog
	 * opened here is followed by ShowProgressDialog.dismiss() in both request callbacks.
	 */
	final void submitBuyerInfo() {
		ShowProgressDialog.show(mContext, "", "加载中...");
		// The request carries the order number and the values captured by the last validateForm.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("orderNo", this.orderNo);
		params.put("buyerCardId", this.buyerCardId);
		params.put("buyerPhone", this.buyerPhone);
		params.put("buyerName", this.buyerName);
		AppApi.confirmOrder(this.mContext, this, params);
	}

	/**
	 * Binds one of three dialog layouts by type: 0 for the buyer confirmation, 1 for the red
	 * packet and 2 for the order taker's card; any other type leaves the view unbound. The msg
	 * argument is not read, and types 1 and 2 read orderDetail, so callers check it first.
	 */
	public void fillDialogView(View view, final Dialog dialog, int type,
			String msg) {
		if (type == 0) {
			this.dialogBuyerNameText = (TextView) view
					.findViewById(R.id.buyer_name);
			this.dialogBuyerPhoneText = (TextView) view
					.findViewById(R.id.buyer_phone);
			this.dialogBuyerCardIdText = (TextView) view
					.findViewById(R.id.buyer_cardid);
			this.cancelButton = (Button) view
					.findViewById(R.id.btn_dialog_cancel);
			this.confirmButton = (Button) view
					.findViewById(R.id.btn_dialog_confirm);
			// The dialog repeats the values captured by validateForm, not the current contents of
			// the input fields.
			this.dialogBuyerNameText.setText("购车人："
					+ this.buyerName);
			this.dialogBuyerPhoneText.setText("手机号："
					+ this.buyerPhone);
			this.dialogBuyerCardIdText.setText("身份证："
					+ this.buyerCardId);
			this.confirmButton.setOnClickListener(new DialogConfirmClickListener(this,dialog));
			this.cancelButton.setOnClickListener(new DialogCancelClickListener(this,dialog));

		} else if (type == 1) {
			this.redPackageTitleText = (TextView) view
					.findViewById(R.id.red_package_title);
			this.redPackageBodyText = (TextView) view
					.findViewById(R.id.red_package_body);
			this.redPackageOpenButton = (Button) view
					.findViewById(R.id.btn_red_package_open);
			this.redPackageTitleText.setText(this.orderDetail
					.getRedPackageTitle());
			this.redPackageBodyText
					.setText(this.orderDetail.getRedPackageBody());
			this.redPackageOpenButton.setOnClickListener(new RedPackageOpenClickListener(this,dialog));
		} else if (type == 2) {
			final CircleImageView salerAvatarImage = (CircleImageView) view
					.findViewById(R.id.ordertaker_avatar);
			TextView salerNameText = (TextView) view
					.findViewById(R.id.ordertaker_name);
			RatingBar salerRatingBar = (RatingBar) view
					.findViewById(R.id.ordertaker_rating);
			TextView ratingText = (TextView) view
					.findViewById(R.id.ordertaker_rating_int);
			TextView salerSellNumText = (TextView) view
					.findViewById(R.id.ordertaker_sell_num);
			TextView salerActivityNumText = (TextView) view
					.findViewById(R.id.ordertaker_activity_num);
			ImageView phoneIconImage = (ImageView) view
					.findViewById(R.id.ordertaker_contact_image);
			TextView salerContextText = (TextView) view
					.findViewById(R.id.ordertaker_contact);
			Button salerDismissButton = (Button) view
					.findViewById(R.id.btn_dialog_cancel);
			Button salerContactButton = (Button) view
					.findViewById(R.id.btn_dialog_confirm);
			SsgTzDetail saler = this.orderDetail.getSsgTz();
			this.pictureUtils.displayT(salerAvatarImage, saler.getHead(),
					this.imageDisplayConfig);
			salerNameText.setText(saler.getName());
			// The score is turned into text and parsed back, so its string form must be a valid
			// float; for example 4.5 gives a 4.5 star rating and the same number formatted into
			// the rating text.
			float ratingStars = Float.parseFloat((saler.getSalerScore() + ""));
			salerRatingBar.setRating(ratingStars);
			ratingText.setText(getString(2131558973, ratingStars));
			salerSellNumText.setText(saler.getSellNum() + "");
			salerActivityNumText.setText(saler.getActivityNum() + "");
			// Without a phone number the phone icon and number are hidden, and the contact button
			// then only closes the dialog.
			if (!TextUtils.isEmpty(saler.getPhone())) {
				salerContextText.setText(saler.getPhone());
				phoneIconImage.setVisibility(View.VISIBLE);
				salerContextText.setVisibility(View.VISIBLE);
			} else {
				phoneIconImage.setVisibility(View.GONE);
				salerContextText.setVisibility(View.GONE);
			}
			salerDismissButton.setOnClickListener(new SalerDismissClickListener(this,dialog));
			salerContactButton.setOnClickListener(new SalerContactClickListener(this,saler,dialog));
		}

	}

	@Override
	public void onRequestError(Action action) {
		this.progressBarView.showError();
	}

	@Override
	public void onRequestSuccess(Action action, Object object) {
		// The page loader and the blocking progress dialog are both cleared for every action
		// before the result is examined.
		this.progressBarView.hideLoading();
		ShowProgressDialog.dismiss();
		switch (action) {
		case GET_ORDER_DETAIL_JSON:
			// A result that is not an OrderDetail is ignored.
			if (object instanceof OrderDetail) {
				this.orderDetail = (OrderDetail) object;
				this.bindOrderDetail();
			}
			break;
		case CONFIRM_SSG_ORDER_JSON:
			if (object instanceof OrderDetail) {
				this.orderDetail = (OrderDetail) object;
				// The confirmed order replaces orderDetail and is passed to the deposit payment
				// screen together with the order number; this activity is not finished and stays
				// in the back stack.
				Intent intent = new Intent(this.mContext,
						PaymentDepositActivity.class);
				intent.putExtra("orderNo", this.orderNo);
				intent.putExtra("detail", this.orderDetail);
				startActivity(intent);
			}
			break;

		}
	}

	/**
	 * Dialog type 0 for reviewing the buyer's details; swallows exceptions like the other two
	 * dialog helpers.
	 */
	protected void showBuyerConfirmDialog(String message, final int type) {
		try {
			View dialogView = LayoutInflater.from(mContext).inflate(
					2130903321, null);
			Dialog dialog = new Dialog(mContext, 2131165214);
			dialog.setContentView(dialogView);
			fillDialogView(dialogView, dialog, type, message);
			dialog.show();

		} catch (Exception e) {
		}
	}

	@Override
	public void onRetryClick() {
		this.requestOrderDetail();
	}

	@Override
	public void onRequestError(Action action, Object errorMessage) {
		// Any failed action, the confirm request included, puts the progress view into its error
		// state; the server message is shown only for the order detail request, and only when it
		// is non-empty.
		ShowProgressDialog.dismiss();
		this.progressBarView.showError();
		switch (action) {
		case GET_ORDER_DETAIL_JSON:
			if (errorMessage instanceof ResponseErrorMessage) {
				ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) errorMessage;
				if (!TextUtils.isEmpty(responseErrorMessage.getMessage())) {
					ShowMessage.show(mContext, responseErrorMessage.getMessage());
				}
			}
			break;
		}
	}

	/**
	 * Each of the three retry entry points reloads the order the same way.
	 */
	public void onServerRetry() {
		this.requestOrderDetail();
	}

	@Override
	public void onEmptyRetryClick() {
		this.requestOrderDetail();
	}

	@Override
	public void getViews() {
		this.backButton = (ImageView) findViewById(R.id.imagebtn_left);
		this.titleText = (TextView) findViewById(R.id.textview_title);
		this.actionText = (TextView) findViewById(R.id.textview_action);
		this.countdownText = (TextView) this
				.findViewById(R.id.order_countdown_text);
		this.detailToggleLayout = (RelativeLayout) findViewById(R.id.order_detail_info_toggle);
		this.detailToggleArrow = (ImageView) this
				.findViewById(R.id.order_detail_info_arrow);
		this.detailContainer = (LinearLayout) this
				.findViewById(R.id.detail_container);
		this.carColorText = (TextView) this.findViewById(R.id.order_car_color);
		this.carryPeriodLabel = (TextView) this.findViewById(R.id.order_car_carry_period_label);
		this.carryPeriodText = (TextView) this
				.findViewById(R.id.order_car_carry_period);
		this.buyTypeText = (TextView) this.findViewById(R.id.order_buy_type);
		this.licenseCityText = (TextView) this
				.findViewById(R.id.order_license_city);
		this.buyCityText = (TextView) this.findViewById(R.id.order_buy_city);
		this.insuranceText = (TextView) this.findViewById(R.id.order_insurance);
		this.addConditionLabel = (TextView) findViewById(R.id.order_add_condition_label);
		this.addConditionText = (TextView) this.findViewById(R.id.order_add_condition);
		this.additionalRemarksLabel = (TextView) findViewById(R.id.order_additional_remarks_label);
		this.additionalRemarksText = (TextView) this.findViewById(R.id.order_additional_remarks);
		this.paymentAmountText = (TextView) this
				.findViewById(R.id.subsidy_total);
		this.submitButton = (Button) this.findViewById(R.id.btn_order_submit);
		this.progressBarView = ((ProgressBarView) findViewById(R.id.progress_bar_view));
		this.styleNameText = (TextView) this.findViewById(R.id.order_style_name);
		this.modelNameText = (TextView) this.findViewById(R.id.order_model_name);
		this.basePriceText = (TextView) this.findViewById(R.id.order_base_price);
		this.savePriceText = (TextView) this.findViewById(R.id.order_save_price);
		this.subsidyLayout = (RelativeLayout) this
				.findViewById(R.id.subsidy_layout);
		this.subsidyDivider = this.findViewById(R.id.subsidy_divider);
		this.subsidyText = (TextView) this
				.findViewById(R.id.order_subsidy_total);
		this.redPackageLayout = (RelativeLayout) this
				.findViewById(R.id.red_package_layout);
		this.redPackageText = (TextView) this
				.findViewById(R.id.red_package_packet);
		this.bargainPriceText = (TextView) this
				.findViewById(R.id.order_bargain_total);
		this.inviteBargainText = (TextView) this
				.findViewById(R.id.invite_bargain_text);
		this.inviteBargainArrow = (ImageView) this
				.findViewById(R.id.invite_bargain_arrow);
		this.ratesContainer = (LinearLayout) this
				.findViewById(R.id.rates_container);
		this.taxLayout = (RelativeLayout) this.findViewById(R.id.tax_layout);
		this.ratesTotalText = (TextView) this
				.findViewById(R.id.order_rates_total);
		this.ratesList = (LinearLayout) this.findViewById(R.id.rates_list);
		this.buyerNameInput = (EditText) this.findViewById(R.id.order_name);
		this.buyerPhoneInput = (EditText) this.findViewById(R.id.order_phone);
		this.buyerCardIdInput = (EditText) this
				.findViewById(R.id.order_id_card);
		this.agreeCheckBox = (CheckBox) this.findViewById(R.id.order_agree);
		this.agreementLinkText = (TextView) this
				.findViewById(R.id.order_agree_link);
		// Read here so that loadOrderIfPresent, which runs after getViews in onCreate, has the
		// number.
		this.orderNo = this.getIntent().getStringExtra("orderNo");
	}

	@Override
	public void onClick(View clickView) {
		switch (clickView.getId()) {
		case R.id.imagebtn_left:
			RecordUtils.onEvent(mContext,2131559041);
			this.finish();
			break;
		case R.id.textview_action:
			// The order taker's card needs a loaded order that includes taker data.
			if(orderDetail == null || orderDetail.getSsgTz() == null){
				return;
			}
			showSalerDialog("", 2);
			break;
		case R.id.btn_order_submit:
			RecordUtils.onEvent(mContext,2131559042);
			this.validateForm();
			break;
		case R.id.order_detail_info_toggle:
			// isShown is true only when the container and all its ancestors are visible, so a
			// visible container collapses and a hidden one expands, with the arrow image swapped
			// to match; only expanding is recorded as an event.
			if (this.detailContainer.isShown()) {
				detailToggleArrow.setImageResource(2130837638);
				this.detailContainer.setVisibility(View.GONE);
			} else {
				RecordUtils.onEvent(mContext,2131559046);
				detailToggleArrow.setImageResource(2130838062);
				this.detailContainer.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.red_package_layout:
			startActivity(new Intent(mContext, AvailableRedPackageActivity.class));
			break;
		case R.id.red_package_packet:
			// Both texts are required because the type 1 dialog displays them.
			if (this.orderDetail == null
					|| TextUtils.isEmpty(this.orderDetail.getRedPackageTitle())
					|| TextUtils.isEmpty(this.orderDetail.getRedPackageBody())) {
				return;
			}
			showRedPackageDialog("", 1);
			break;
		case R.id.invite_bargain_text:
			RecordUtils.onEvent(mContext,2131559048);
			// Opens the invite page in WebViewActivity only when the order has a URL; the event is
			// recorded either way.
			if (this.orderDetail != null
					&& !TextUtils.isEmpty(this.orderDetail.getInviteBargainUrl())) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content",
						this.orderDetail.getInviteBargainUrl());
				intent.putExtra("title", "邀请好友砍价");
				this.startActivity(intent);
			}
			break;
		case R.id.tax_layout:
			RecordUtils.onEvent(mContext,2131559047);
			if (this.orderDetail != null
					&& !TextUtils.isEmpty(this.orderDetail.getCheckTaxeH5Url())) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				String url = this.orderDetail.getCheckTaxeH5Url();
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", url);
				intent.putExtra("title", "预估税费及保险");
				this.startActivity(intent);
			}
			break;
		case R.id.order_agree_link:
			if (this.orderDetail == null
					|| TextUtils.isEmpty(this.orderDetail.getAgreeOrderH5Url())) {
				return;
			}
			Intent intent = new Intent(mContext, WebViewActivity.class);
			// The agreement URL passes through ApiRequestFactory.appendSessionParams with the session before it is
			// loaded. The tax and invite URLs are passed as they are.
			String url = ApiRequestFactory.appendSessionParams(
					this.orderDetail.getAgreeOrderH5Url(), mSession);
			intent.putExtra("type", WebViewActivity.TYPE_URL);
			intent.putExtra("content", url);
			intent.putExtra("title", "购车订金协议");
			this.startActivity(intent);
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: getViews fills the fields that setViews and setListeners dereference, and
		// loading starts last so that progressBarView is already bound.
		this.setContentView(2130903114);
		this.getViews();
		this.setViews();
		this.setListeners();
		this.loadOrderIfPresent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping both timer and task ends the ticks, so no further messages reach the handler
		// once the activity is destroyed.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
			this.countdownTimer = null;
		}
		if (this.countdownTask != null) {
			this.countdownTask.cancel();
			this.countdownTask = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// These analytics calls pair with the ones in onResume under the same pageName.
		com.misaza.app.utils.RecordUtils.onPause(this);
		com.misaza.app.utils.RecordUtils.onPageEnd(this, pageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.misaza.app.utils.RecordUtils.onResume(this);
		com.misaza.app.utils.RecordUtils.onPageStart(this, pageName);
	}

	@Override
	public void setListeners() {
		this.backButton.setOnClickListener(this);
		this.actionText.setOnClickListener(this);
		this.detailToggleLayout.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
		this.progressBarView.setProgressBarViewClickListener(this);
		this.redPackageLayout.setOnClickListener(this);
		this.redPackageText.setOnClickListener(this);
		this.inviteBargainText.setOnClickListener(this);
		this.taxLayout.setOnClickListener(this);
		this.agreementLinkText.setOnClickListener(this);
	}

	@Override
	public void setViews() {
		this.backButton.setVisibility(View.VISIBLE);
		this.titleText.setText(getString(2131559049));
		this.actionText.setText(getString(2131558488));
		this.actionText.setVisibility(View.VISIBLE);
		// Prefills from the session: name and ID card as saved by validateForm, and the phone from
		// the user's contact.
		if(!TextUtils.isEmpty(mSession.getOrderName())){
			this.buyerNameInput.setText(mSession.getOrderName());
		}
		if(!TextUtils.isEmpty(mSession.getOrderCard())){
			this.buyerCardIdInput.setText(mSession.getOrderCard());
		}
		if(!TextUtils.isEmpty(mSession.getUserContact())){
			this.buyerPhoneInput.setText(mSession.getUserContact());
		}
		// The config gives the avatar in the order taker dialog the same placeholder while loading
		// and when loading fails.
		this.initBitmapUtils();
		this.imageDisplayConfig = new BitmapDisplayConfig();
		this.imageDisplayConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				2130837737));
		this.imageDisplayConfig.setLoadingDrawable(mContext.getResources().getDrawable(
				2130837737));
	}

	/** Shows the remaining time each tick, and the timeout once it runs out. */
	static class SubmitOrderHandler extends Handler {
		private final SubmitOrderActivity activity;

		SubmitOrderHandler(SubmitOrderActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// The message content is ignored; the current remainingSeconds decides the text.
			// Example: 3725 seconds gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown
			// as 01:02:05.
			long seconds = activity.remainingSeconds;
			if (seconds <= 0) {
				activity.countdownText.setText("已超时");
			} else {
				activity.countdownText.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
			}
		}
	}

	/** Takes a second off the remaining time and stops at zero. */
	static class OrderCountdownTask extends TimerTask {
		private final SubmitOrderActivity activity;

		OrderCountdownTask(SubmitOrderActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// At zero the task cancels itself but still sends one message, so the handler shows
			// the timeout text; the Timer object itself is cancelled only in onDestroy.
			if (activity.remainingSeconds > 0) {
				activity.remainingSeconds--;
			} else {
				cancel();
			}
			activity.handler.sendEmptyMessage(0);
		}
	}

	/** The buyer confirmed the details: they are submitted. */
	static class DialogConfirmClickListener implements View.OnClickListener {
		private final SubmitOrderActivity activity;
		private final Dialog dialog;

		DialogConfirmClickListener(SubmitOrderActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// The dialog closes before submitting, and submitBuyerInfo then shows its own progress
			// dialog.
			dialog.dismiss();
			activity.submitBuyerInfo();
		}
	}

	/** Closes its dialog. */
	static class DialogCancelClickListener implements View.OnClickListener {
		private final Dialog dialog;

		/**
		 * Only the dialog is kept; the activity argument is not stored.
		 */
		DialogCancelClickListener(SubmitOrderActivity activity, Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	/** Opens the red packets the order can use. */
	static class RedPackageOpenClickListener implements View.OnClickListener {
		private final SubmitOrderActivity activity;
		private final Dialog dialog;

		RedPackageOpenClickListener(SubmitOrderActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// Leads to the same screen as tapping the red packet row on the page.
			dialog.dismiss();
			activity.startActivity(new Intent(activity, AvailableRedPackageActivity.class));
		}
	}

	/** Closes the order taker's card. */
	static class SalerDismissClickListener extends DialogCancelClickListener {
		SalerDismissClickListener(SubmitOrderActivity activity, Dialog dialog) {
			super(activity, dialog);
		}
	}

	/** Dials the order taker. */
	static class SalerContactClickListener implements View.OnClickListener {
		private final SubmitOrderActivity activity;
		private final SsgTzDetail saler;
		private final Dialog dialog;

		SalerContactClickListener(SubmitOrderActivity activity, SsgTzDetail saler, Dialog dialog) {
			this.activity = activity;
			this.saler = saler;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// ACTION_DIAL opens the dialer with the number filled in and does not place the call;
			// with no phone the tap only closes the dialog.
			dialog.dismiss();
			if (!TextUtils.isEmpty(saler.getPhone())) {
				activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + saler.getPhone())));
			}
		}
	}
}
