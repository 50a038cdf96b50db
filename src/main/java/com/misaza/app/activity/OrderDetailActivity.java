/*
 * Shows the detail screen for one order. It reads an order number from the launching Intent,
 * requests the order through AppApi with itself as the listener, and binds the returned
 * OrderDetail into views in fillOrderDetail. onCreate looks up views before loading, because
 * loading reads orderNo and progressBar, which getViews sets. Order status codes and the presence
 * of certificates, rates, tips and seller data decide which sections are visible. Clicks open
 * comment, dialer, map, web, refund and withdraw screens. An RESULT_OK result from any of them
 * triggers refresh, which empties the two dynamically filled containers and then reloads.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.DateStyle;
import com.misaza.api.utils.DateUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.CustomScrollView;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderCertificateInfos;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.entity.OrderRates;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Validation;
import com.misaza.app.views.CircleImageView;
import com.misaza.app.views.ProgressBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as click, retry, scroll and API listener at once, so every callback below lands in this one
 * instance and shares the orderDetail field.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, InitViews, CustomScrollView.OnScrollListener, ApiRequestListener,
		ProgressBarView.ProgressBarViewClickListener {
	private ImageView backButton;// 返回按钮
	private TextView titleText;// 标题文本

	private RelativeLayout shareLayout;// 邀请讲价布局
	private RelativeLayout voucherLayout;// 我的汽车券布局
	private RelativeLayout costLayout;// 手续费布局
	private LinearLayout infoLayout;// 其他信息布局

	private PictureUtils pictureUtils;// 加载图片工具类
	private BitmapDisplayConfig stylePicConfig;// 车型图片加载配置
	private ProgressBarView progressBar;// 进度条
	/**
	 * Taken from the "orderNo" Intent extra in getViews; when it is empty, loadOrderDetail sends
	 * no request and the screen stays unfilled.
	 */
	private String orderNo;// 订单号
	/**
	 * Stays null until the first successful detail response, which is why the click handlers test
	 * it before reading any property.
	 */
	private OrderDetail orderDetail;// 订单详情数据实体

	// 当前车价布局控件
	private ImageView stylePic;
	private TextView styleNameText;
	private TextView modelNameText;
	private TextView factoryPriceText;
	private TextView savePriceText;
	private TextView paymentAmountText;
	private ImageView inviteBargainIcon;

	// 订单信息布局控件
	private TextView buyerNameText;
	private TextView buyerPhoneText;
	private TextView buyerCardIdText;
	private TextView payTimeText;
	private ImageView mapIcon;

	// 卖家布局控件
	private ImageView callIcon;
	private TextView phoneText;
	private RatingBar salerRatingBar;
	private TextView sellNumText;
	private TextView activityNumText;
	private TextView salerNameText;
	private CircleImageView headImage;
	private BitmapDisplayConfig headPicConfig;// 卖家头像图片加载配置

	private TextView salerScoreText;
	private TextView commentButtonText;
	private TextView commentCountText;
	private RatingBar commentRatingBar;
	private ImageView commentArrow;
	private LinearLayout salerLayout;
	private LinearLayout commentLayout;
	private LinearLayout commentSection;

	private RelativeLayout subsidyLayout;
	private TextView subsidyText;
	private TextView inviteBargainButton;// 邀请讲价按钮
	private TextView redInfoText;
	private TextView bargainPriceText;
	private RelativeLayout statusLayout;
	private TextView statusHintText;
	private TextView certificateText;// 提车证
	private TextView noCertificateText;// 无提车证提示
	private TextView certificateStatusText;// 提车证状态
	private TextView effectiveTimeText;
	private TextView refundButton;// 退订
	private RelativeLayout refundDetailLayout;// 退款详情
	private RelativeLayout effectiveTimeLayout;

	private TextView carColorText;
	private TextView carryPeriodText;
	private TextView carryPeriodLabel;
	private TextView buyTypeText;
	private TextView licenseCityText;
	private TextView buyCityText;
	private TextView insuranceText;
	private TextView addConditionText;
	private TextView additionalRemarksText;
	private TextView addConditionLabel;
	private TextView additionalRemarksLabel;

	private LinearLayout customerLayout;
	private TextView customerNameText;
	private TextView customerAddressText;
	private TextView distanceText;
	/**
	 * Read before showing the loading state in loadOrderDetail and onRequestStart; while it is
	 * false, both show the spinner.
	 */
	private boolean progressShown;
	private LinearLayout tipsLayout;
	private TextView tipsText;
	private LinearLayout distanceLayout;
	/**
	 * Receives one inflated row per non-empty rate in fillOrderDetail; refresh empties it before
	 * each reload.
	 */
	private LinearLayout ratesContainer;// 利率布局
	/**
	 * Holds rows only for the second and later certificates; the first certificate is shown in the
	 * fixed views instead.
	 */
	private LinearLayout certificateContainer;// 提车证布局
	private TextView orderNoText;
	/**
	 * Shared by the comment, refund and withdraw screens, so onActivityResult treats all their
	 * results through the same case.
	 */
	private static final int REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// getViews must run first: setListeners and loadOrderDetail dereference fields that only
		// getViews assigns.
		getViews();
		setViews();
		setListeners();
		loadOrderDetail();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 加载订单详情
	 */
	private void loadOrderDetail() {
		// Three outcomes: no order number means nothing happens; no network shows the error view,
		// whose retry click comes back here; otherwise the request is sent.
		if (!TextUtils.isEmpty(orderNo)) {
			if (AppUtils.isNetworkAvailable(this)) {
				if (!progressShown) {
					progressBar.showLoading();
				}
				// Passing this as the listener means the result arrives later in onRequestSuccess
				// or onRequestError, not as a return value.
				AppApi.getOrderDetail(this, orderNo, this);
			} else {
				progressBar.showError();
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void fillOrderDetail() {

		// 当前车价
		pictureUtils.displayT(stylePic, orderDetail.getStylePic(),
				stylePicConfig);
		// Assumes orderDetail is non-null; it is called from onRequestSuccess right after the
		// field is assigned.
		styleNameText.setText(orderDetail.getStyleName());
		modelNameText.setText(orderDetail.getModelName());
		factoryPriceText.setText(orderDetail.getFactoryPriceStr());
		// 加上删除线
		factoryPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		savePriceText.setText(orderDetail.getSavePriceStr());
		paymentAmountText.setText(orderDetail.getPaymentAmountStr());

		// The subsidy row appears only when Validation does not judge the subsidy value empty; the
		// formatted string is shown, not the raw number.
		if (Validation.isIntegerEmpty(orderDetail.getSubsidy())) {
			subsidyLayout.setVisibility(View.GONE);
		} else {
			subsidyLayout.setVisibility(View.VISIBLE);
			subsidyText.setText(orderDetail.getSubsidyStr());
		}
		
		if (TextUtils.isEmpty(orderDetail.getRedInfo())) {
			redInfoText.setVisibility(View.GONE);
		} else {
			redInfoText.setVisibility(View.VISIBLE);
			// The red info text is wrapped in round brackets, so "X" is displayed as "(X)".
			redInfoText.setText("("+orderDetail.getRedInfo()+")");
		}

		// The invite button has two modes. Before the bargain expires, it is shown with the
		// group-buy text only when an invite URL exists. After expiry, it is shown with the
		// withdraw text only when isWithdraw is true. onInviteBargainClick tests the same flags to
		// pick the action.
		if (!orderDetail.isBargainExpired()) {
			if (TextUtils.isEmpty(orderDetail.getInviteBargainUrl())) {
				inviteBargainButton.setVisibility(View.GONE);
				inviteBargainIcon.setVisibility(View.GONE);
			} else {
				inviteBargainIcon.setVisibility(View.VISIBLE);
				inviteBargainButton.setText(R.string.share_group_buy);
				inviteBargainButton.setVisibility(View.VISIBLE);
				inviteBargainButton.setOnClickListener(this);
			}
		} else {
			if (orderDetail.isWithdraw()) {
				inviteBargainButton.setVisibility(View.VISIBLE);
				inviteBargainIcon.setVisibility(View.VISIBLE);
				inviteBargainButton.setText(R.string.share_withdraw);
			} else {
				inviteBargainButton.setVisibility(View.GONE);
				inviteBargainIcon.setVisibility(View.GONE);
			}
		}

		// The comment entry appears only for status 7 or 8; for every other status both the
		// section and its clickable layout are hidden.
		if (orderDetail.getAppOrderStatus() == 7
				|| orderDetail.getAppOrderStatus() == 8) {
			//评论布局
			commentLayout.setVisibility(View.VISIBLE);
			commentSection.setVisibility(View.VISIBLE);
			// With an existing comment, the count text and rating bar both show commentTotal.
			// Without one, the rating is reset to 0 and a red prompt replaces the count. The arrow
			// is visible in either case.
			if (orderDetail.isHasComment()) {
				commentCountText.setVisibility(View.VISIBLE);
				commentCountText.setText(getString(R.string.my_commnet_total, orderDetail
						.getCommentTotal()));
				commentRatingBar.setVisibility(View.VISIBLE);
				commentRatingBar.setRating(orderDetail.getCommentTotal());
				commentCountText.setVisibility(View.VISIBLE);
				commentButtonText.setVisibility(View.GONE);
				commentArrow.setVisibility(View.VISIBLE);
			} else {
				commentRatingBar.setRating(0);
				commentButtonText.setVisibility(View.VISIBLE);
				commentButtonText.setText("去评价");
				commentButtonText.setTextColor(getResources().getColor(
						R.color.combined_title_color_red));
				commentCountText.setVisibility(View.GONE);
				commentArrow.setVisibility(View.VISIBLE);
			}
		}else {
			commentSection.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
		}

		// 状态提示
		if (orderDetail.getAppOrderStatus() == 7) {
			statusLayout.setVisibility(View.VISIBLE);
			statusHintText.setText(R.string.administrative_inspection_order);
		} else if (orderDetail.getAppOrderStatus() == 5) {
			statusLayout.setVisibility(View.VISIBLE);
			statusHintText.setText(R.string.on_sale_order);
		} else {
			statusLayout.setVisibility(View.GONE);
		}
		// 讲价金额
		bargainPriceText.setText(orderDetail.getBargainPriceStr());

		// 退订和退款详情
		if (orderDetail.getAppOrderStatus() == 4
				|| orderDetail.getAppOrderStatus() == 5
				|| orderDetail.getAppOrderStatus() == 6) {
			refundButton.setVisibility(View.VISIBLE);
			refundButton.setOnClickListener(this);
		} else {
			refundButton.setVisibility(View.GONE);
		}

		// Statuses 10 and 11 show the refund-detail row, and its listener is attached only when it
		// is visible.
		if (orderDetail.getAppOrderStatus() == 10 || orderDetail.getAppOrderStatus() == 11) {
			refundDetailLayout.setVisibility(View.VISIBLE);
			refundDetailLayout.setOnClickListener(this);
		} else {
			refundDetailLayout.setVisibility(View.GONE);
		}

		// 提车证
		if (orderDetail.getCertificateInfos() == null
				|| orderDetail.getCertificateInfos().size() == 0) {
			if(orderDetail.getAppOrderStatus() == 10){
				certificateText.setVisibility(View.VISIBLE);
				noCertificateText.setVisibility(View.GONE);
				certificateText.setText("退款中");
			}else if(orderDetail.getAppOrderStatus() == 11){
				certificateText.setVisibility(View.VISIBLE);
				noCertificateText.setVisibility(View.GONE);
				certificateText.setText("已退款");
			}else{
				certificateText.setVisibility(View.GONE);
				noCertificateText.setVisibility(View.VISIBLE);
			}
			effectiveTimeText.setVisibility(View.GONE);
			effectiveTimeLayout.setVisibility(View.GONE);
			certificateStatusText.setVisibility(View.GONE);
		} else {
			certificateText.setVisibility(View.VISIBLE);
			noCertificateText.setVisibility(View.GONE);
			// The first certificate always fills the fixed views; its effective time row appears
			// only for a positive timestamp, formatted with the Chinese year-month-day style.
			if (orderDetail.getCertificateInfos().get(0)
					.getCertificateEffectiveTime() > 0) {
				effectiveTimeText.setText(DateUtil.formatDate(orderDetail
						.getCertificateInfos().get(0)
						.getCertificateEffectiveTime(), DateStyle.YYYY_MM_DD_CN
						.getValue()));
				effectiveTimeLayout.setVisibility(View.VISIBLE);
			} else {
				effectiveTimeLayout.setVisibility(View.GONE);
			}

			// For statuses 10 and 11, the first certificate is drawn in red with a bracketed
			// suffix chosen by the status, and no extra certificate rows are inflated in this
			// branch.
			if(orderDetail.getAppOrderStatus() == 10 || orderDetail.getAppOrderStatus() == 11){
				certificateText.setText(orderDetail.getCertificateInfos().get(0)
						.getCertificate());
				certificateText.setTextColor(getResources().getColor(R.color.app_red_text_color));
				certificateStatusText.setVisibility(View.VISIBLE);
				if(orderDetail.getAppOrderStatus() == 11){
					certificateStatusText.setText("(已退款)");
				}else{
					certificateStatusText.setText("(退款中)");
				}
			}else{
				certificateText.setText(orderDetail.getCertificateInfos().get(0)
						.getCertificate());
				// Status string "1" shows the certificate in the main text color with no suffix;
				// any other value, including null, shows it in red followed by "(statusStr)".
				if ("1".equals(orderDetail.getCertificateInfos().get(0)
						.getStatus())) {
					certificateStatusText.setVisibility(View.GONE);
					certificateText.setTextColor(getResources().getColor(
							R.color.app_main_text_color));
				} else {
					certificateText.setTextColor(getResources().getColor(
							R.color.app_red_text_color));
					certificateStatusText.setText("("
							+ orderDetail.getCertificateInfos().get(0)
									.getStatusStr() + ")");
					certificateStatusText.setVisibility(View.VISIBLE);
				}
				// 判断是否有多个提车证
				for (int i = 1; i < orderDetail.getCertificateInfos().size(); i++) {
					View view = LayoutInflater.from(this).inflate(
							R.layout.order_detail_certificate_layout, null);
					TextView statusText = (TextView) view
							.findViewById(R.id.certificate_status_text);
					TextView certificateVText = (TextView) view
							.findViewById(R.id.certificate_value_text);
					certificateVText.setVisibility(View.VISIBLE);
					certificateVText.setText(orderDetail.getCertificateInfos()
							.get(i).getCertificate());
					if ("1".equals(orderDetail.getCertificateInfos().get(i)
							.getStatus())) {
						statusText.setVisibility(View.GONE);
						certificateVText.setTextColor(getResources().getColor(
								R.color.app_main_text_color));
					} else {
						certificateVText.setTextColor(getResources().getColor(
								R.color.app_red_text_color));
						statusText.setText("("
								+ orderDetail.getCertificateInfos().get(i)
										.getStatusStr() + ")");
						statusText.setVisibility(View.VISIBLE);
					}

					certificateContainer.addView(view);
				}
			}
		}

		// Visibility depends only on the list size, so a single certificate keeps the container
		// hidden; two or more make it visible.
		if (orderDetail.getCertificateInfos() != null
				&& orderDetail.getCertificateInfos().size() > 1) {
			certificateContainer.setVisibility(View.VISIBLE);
		} else {
			certificateContainer.setVisibility(View.GONE);
		}

		// 利率
		if (orderDetail.getOrderRates() != null
				&& orderDetail.getOrderRates().size() > 0) {
			// A row is inflated for every rate but added only when its value is non-empty. For
			// example, three rates whose second value is empty produce two rows, each reading
			// "name：value".
			for (int i = 0; i < orderDetail.getOrderRates().size(); i++) {
				View orderDetailRateView = LayoutInflater.from(this).inflate(
						R.layout.order_detail_rate_layout, null);
				OrderRates orderRates = orderDetail.getOrderRates().get(i);
				if (!TextUtils.isEmpty(orderRates.getValue())) {
					TextView nameText = (TextView) orderDetailRateView
							.findViewById(R.id.rate_name_text);
					TextView valueText = (TextView) orderDetailRateView
							.findViewById(R.id.rate_value_text);
					nameText.setText(orderRates.getName() + "：");
					valueText.setText(orderRates.getValue());
					ratesContainer.addView(orderDetailRateView);
				}
			}
		}

		// 订单信息
		orderNoText.setText(orderDetail.getOrderNo());
		buyerNameText.setText(orderDetail.getBuyerName());
		buyerPhoneText.setText(orderDetail.getBuyerPhone());
		buyerCardIdText.setText(orderDetail.getBuyerCardId());
		// A zero or negative pay time leaves the pay-time text unchanged instead of formatting it.
		if (orderDetail.getPayTime() > 0) {
			payTimeText.setText(DateUtil.formatDate(orderDetail.getPayTime(),
					DateStyle.YYYY_MM_DD_HH_MM_SS_CN.getValue()));
		}

		carColorText.setText(orderDetail.getCarColor());
		// Label and value are shown or hidden together, so an empty carry period removes the whole
		// line.
		if (!TextUtils.isEmpty(orderDetail.getCarryPeriodStr())) {
			carryPeriodLabel.setVisibility(View.VISIBLE);
			carryPeriodText.setVisibility(View.VISIBLE);
			carryPeriodText.setText(orderDetail.getCarryPeriodStr());
		} else {
			carryPeriodLabel.setVisibility(View.GONE);
			carryPeriodText.setVisibility(View.GONE);
		}
		buyTypeText.setText(orderDetail.getBuyTypeName());
		licenseCityText.setText(orderDetail.getLicenseCityName());
		buyCityText.setText(orderDetail.getBuyCityName());

		// Only the strings "1" and "2" map to the yes and no texts; any other value, null
		// included, clears the field.
		if ("1".equals(orderDetail.getIsInsurance())) {
			insuranceText.setText("是");
		} else if ("2".equals(orderDetail.getIsInsurance())) {
			insuranceText.setText("否");
		} else {
			insuranceText.setText("");
		}

		if (TextUtils.isEmpty(orderDetail.getAddCondition())) {
			addConditionLabel.setVisibility(View.GONE);
			addConditionText.setVisibility(View.GONE);
		} else {
			addConditionLabel.setVisibility(View.VISIBLE);
			addConditionText.setVisibility(View.VISIBLE);
			addConditionText.setText(orderDetail.getAddCondition());
		}

		if (TextUtils.isEmpty(orderDetail.getAdditionalRemarks())) {
			additionalRemarksLabel.setVisibility(View.GONE);
			additionalRemarksText.setVisibility(View.GONE);
		} else {
			additionalRemarksLabel.setVisibility(View.VISIBLE);
			additionalRemarksText.setVisibility(View.VISIBLE);
			additionalRemarksText.setText(orderDetail.getAdditionalRemarks());
		}

		// 客户信息
		if (orderDetail.getAppOrderStatus() == 4
				|| TextUtils.isEmpty(orderDetail.getCustomer())) {
			customerLayout.setVisibility(View.GONE);
		} else {
			customerLayout.setVisibility(View.VISIBLE);
			customerNameText.setText(orderDetail.getCustomer());
			customerAddressText.setText(orderDetail.getCustomerAddress());
			// The distance line needs three conditions: a non-empty session city id, that id equal
			// to the order's buy city id, and a non-empty distance string.
			if(!TextUtils.isEmpty(mSession.getCityId()) && mSession.getCityId().equals(orderDetail.getBuyCityId()) && !TextUtils.isEmpty(orderDetail.getDistanceStr())){
				distanceLayout.setVisibility(View.VISIBLE);
				distanceText.setText(orderDetail.getDistanceStr());
			}else{
				distanceLayout.setVisibility(View.GONE);
			}			
		}

		// 下单提示
		if (orderDetail.getOrderTips() != null
				&& orderDetail.getOrderTips().length > 0) {
			// Tips are joined with a blank line between them: ["a","b","c"] becomes "a\n\nb\n\nc".
			// Because the join tests whether the result so far is empty, ["", "b"] becomes just
			// "b", with no leading separator.
			String tips = "";
			for (int i = 0; i < orderDetail.getOrderTips().length; i++) {
				if ("".equals(tips)) {
					tips = orderDetail.getOrderTips()[i];
				} else {
					tips = tips + "\n\n" + orderDetail.getOrderTips()[i];
				}
			}
			tipsText.setText(tips);
			tipsLayout.setVisibility(View.VISIBLE);
		} else {
			tipsLayout.setVisibility(View.GONE);
		}

		// The map icon needs both latitude and longitude; the same test gates the customer_layout
		// click that opens MapActivity.
		if (!TextUtils.isEmpty(orderDetail.getLat())
				&& !TextUtils.isEmpty(orderDetail.getLon())) {
			mapIcon.setVisibility(View.VISIBLE);
		} else {
			mapIcon.setVisibility(View.GONE);
		}

		// 卖家
		if (orderDetail.getSsgTz() != null) {
			salerLayout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(orderDetail.getSsgTz().getPhone())) {
				phoneText.setText(orderDetail.getSsgTz().getPhone());
				callIcon.setVisibility(View.VISIBLE);
				phoneText.setVisibility(View.VISIBLE);
			} else {
				callIcon.setVisibility(View.GONE);
				phoneText.setVisibility(View.GONE);
			}

			// The score is turned into a string and parsed back as a float, and that one value
			// feeds both the rating bar and the formatted score text.
			float salerScore = Float.parseFloat(""
					+ orderDetail.getSsgTz().getSalerScore());
			salerRatingBar.setRating(salerScore);
			salerScoreText.setText(getString(R.string.saler_score, salerScore));
			sellNumText.setText("" + orderDetail.getSsgTz().getSellNum());
			activityNumText
					.setText("" + orderDetail.getSsgTz().getActivityNum());
			salerNameText.setText(orderDetail.getSsgTz().getName());
			pictureUtils.displayT(headImage, orderDetail.getSsgTz().getHead(),
					headPicConfig);
		} else {
			salerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void setViews() {
		titleText.setText(getString(R.string.order_detail));
	}

	@Override
	public void setListeners() {
		// inviteBargainButton gets its listener both here and in fillOrderDetail; refundButton and
		// refundDetailLayout get theirs only in fillOrderDetail, after data arrives.
		backButton.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		voucherLayout.setOnClickListener(this);
		costLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		inviteBargainButton.setOnClickListener(this);
		customerLayout.setOnClickListener(this);
		phoneText.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
	}

	@Override
	public void getViews() {

		// Each image config uses the same drawable for the loading and failed states, so a broken
		// URL looks the same as a pending load.
		pictureUtils = PictureUtils.getInstance(this);
		stylePicConfig = new BitmapDisplayConfig();
		stylePicConfig.setLoadingDrawable(mContext.getResources().getDrawable(
				R.drawable.default_info_pic));
		stylePicConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				R.drawable.default_info_pic));

		headPicConfig = new BitmapDisplayConfig();
		headPicConfig.setLoadingDrawable(mContext.getResources().getDrawable(
				R.drawable.seller_default_icon));
		headPicConfig.setLoadFailedDrawable(mContext.getResources().getDrawable(
				R.drawable.seller_default_icon));

		backButton = (ImageView) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title_text);
		progressBar = (ProgressBarView) findViewById(R.id.cache_progress_bar);
		// orderNo is read here rather than in onCreate, which is why getViews has to precede
		// loadOrderDetail.
		orderNo = getIntent().getStringExtra("orderNo");
		// 当前车价布局控件
		stylePic = (ImageView) findViewById(R.id.style_pic);
		styleNameText = (TextView) findViewById(R.id.brand_style_text);
		modelNameText = (TextView) findViewById(R.id.model_name_text);
		factoryPriceText = (TextView) findViewById(R.id.brand_style_price_text);
		savePriceText = (TextView) findViewById(R.id.model_save_money_text);
		paymentAmountText = (TextView) findViewById(R.id.pay_total_text);
		subsidyLayout = (RelativeLayout) findViewById(R.id.subsidy_layout);
		subsidyText = (TextView) findViewById(R.id.subsidy_text);
		inviteBargainButton = (TextView) findViewById(R.id.invite_bargain_button);
		redInfoText = (TextView) findViewById(R.id.red_info_text);
		bargainPriceText = (TextView) findViewById(R.id.bargain_total_text);
		statusLayout = (RelativeLayout) findViewById(R.id.car_status_layout);
		statusHintText = (TextView) findViewById(R.id.car_status_text);
		certificateStatusText = (TextView) findViewById(R.id.certificate_status_text);
		effectiveTimeText = (TextView) findViewById(R.id.effective_time_text);
		refundDetailLayout = (RelativeLayout) findViewById(R.id.refund_detail_layout);
		tipsLayout = (LinearLayout) findViewById(R.id.order_tips_layout);
		tipsText = (TextView) findViewById(R.id.order_tips_text);
		effectiveTimeLayout = (RelativeLayout) findViewById(R.id.effective_time_layout);

		// 优惠特权布局
		shareLayout = (RelativeLayout) findViewById(R.id.invite_bargain_layout);
		voucherLayout = (RelativeLayout) findViewById(R.id.my_voucher_layout);
		refundButton = (TextView) findViewById(R.id.refund_button);
		costLayout = (RelativeLayout) findViewById(R.id.my_cost_layout);
		ratesContainer = (LinearLayout) findViewById(R.id.rates_container);

		// 订单信息
		orderNoText = (TextView) findViewById(R.id.order_no_text);
		buyerNameText = (TextView) findViewById(R.id.buyer_name_text);
		buyerPhoneText = (TextView) findViewById(R.id.buyer_phone_text);
		buyerCardIdText = (TextView) findViewById(R.id.buyer_card_id_text);
		payTimeText = (TextView) findViewById(R.id.pay_time_text);
		infoLayout = (LinearLayout) findViewById(R.id.other_info_layout);

		certificateContainer = (LinearLayout) findViewById(R.id.certificate_container);

		carColorText = (TextView) findViewById(R.id.car_color_text);
		carryPeriodText = (TextView) findViewById(R.id.car_period_text);
		carryPeriodLabel = (TextView) findViewById(R.id.car_period_label);
		buyTypeText = (TextView) findViewById(R.id.buy_type_text);
		licenseCityText = (TextView) findViewById(R.id.license_city_text);
		buyCityText = (TextView) findViewById(R.id.buy_city_text);
		insuranceText = (TextView) findViewById(R.id.car_is_insurance_text);
		addConditionText = (TextView) findViewById(R.id.car_add_condition_text);
		additionalRemarksText = (TextView) findViewById(R.id.additional_remarks_text);
		addConditionLabel = (TextView) findViewById(R.id.car_add_condition_label);
		additionalRemarksLabel = (TextView) findViewById(R.id.additional_remarks_label);
		inviteBargainIcon = (ImageView) findViewById(R.id.invite_bargain_img);
		// 出售人布局控件
		customerLayout = (LinearLayout) findViewById(R.id.customer_layout);
		customerNameText = (TextView) findViewById(R.id.customer_name_text);
		customerAddressText = (TextView) findViewById(R.id.customer_address_text);
		distanceText = (TextView) findViewById(R.id.distance_text);
		distanceLayout = (LinearLayout) findViewById(R.id.distance_layout);
		certificateText = (TextView) findViewById(R.id.certificate_value_text);
		noCertificateText = (TextView) findViewById(R.id.no_certificate_text);
		callIcon = (ImageView) findViewById(R.id.call_icon);
		phoneText = (TextView) findViewById(R.id.saler_phone_text);
		salerRatingBar = (RatingBar) findViewById(R.id.saler_rating_bar);
		sellNumText = (TextView) findViewById(R.id.sell_num_text);
		activityNumText = (TextView) findViewById(R.id.activity_num_text);
		salerNameText = (TextView) findViewById(R.id.saler_name_text);
		headImage = (CircleImageView) findViewById(R.id.head_image);
		salerScoreText = (TextView) findViewById(R.id.saler_score_text);
		commentButtonText = (TextView) findViewById(R.id.comment_button_text);
		commentCountText = (TextView) findViewById(R.id.comment_count_text);
		commentRatingBar = (RatingBar) findViewById(R.id.order_comment_rating_bar);
		salerLayout = (LinearLayout) findViewById(R.id.saler_info_layout);
		commentLayout = (LinearLayout) findViewById(R.id.comment_layout);
		commentSection = (LinearLayout) findViewById(R.id.comment_section);
		mapIcon = (ImageView) findViewById(R.id.map_icon);
		commentArrow = (ImageView) findViewById(R.id.comment_arrow);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view id; ids without a case fall to the default branch and do nothing.
		switch (view.getId()) {
		case R.id.back_button:
			RecordUtils.onEvent(this, "order_detail_back");
			finish();
			break;
		case R.id.comment_layout : {
			Intent noCommentIntent = new Intent(mContext, CommentUsedCarActivity.class);
			noCommentIntent.putExtra("extra_order_type",
					1);
			noCommentIntent.putExtra("orderNo", orderNo);
			// Comment type 4 is sent only when the detail has loaded, the comment layout is
			// visible and no comment exists yet. Every other case, including a null orderDetail,
			// sends 8.
			if (orderDetail != null
					&& commentLayout.getVisibility() == View.VISIBLE
					&& (!orderDetail.isHasComment())) {
				noCommentIntent
						.putExtra("extra_comment_type", 4);
			} else {
				noCommentIntent.putExtra("extra_comment_type", 8);
			}
			// Started for a result, so a RESULT_OK return reloads the order and may open the share
			// dialog.
			startActivityForResult(noCommentIntent, REQUEST_CODE);
			break;
		}
		case R.id.saler_phone_text: {
			// ACTION_DIAL only opens the dialer with the number filled in; it does not place the
			// call itself.
			if (orderDetail != null && orderDetail.getSsgTz()!=null && !TextUtils.isEmpty(orderDetail.getSsgTz().getPhone())) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ orderDetail.getSsgTz().getPhone())));
			}
			break;
		}
		case R.id.customer_layout:{
			// The customer name, address and the raw latitude and longitude strings are handed to
			// MapActivity unchanged.
			if (orderDetail != null&&!TextUtils.isEmpty(orderDetail
					.getLat()) && !TextUtils.isEmpty(orderDetail.getLon())) {
				MapActivity.start(this,
						orderDetail.getCustomer(), orderDetail.getCustomerAddress(),
						 orderDetail.getLat(),
						orderDetail.getLon());
			}
			break;
		}
		// The invite layout and the invite button both record the same event and share one
		// handler.
		case R.id.invite_bargain_layout:
			RecordUtils.onEvent(this, "order_detail_share");
			onInviteBargainClick();
			break;
		case R.id.my_cost_layout:
			RecordUtils.onEvent(this, "order_detail_cost");
			// The cost page opens in WebViewActivity only once the detail has loaded and supplied
			// a non-empty URL; otherwise the tap is ignored.
			if (orderDetail != null
					&& !TextUtils.isEmpty(orderDetail.getCheckTaxeH5Url())) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content",
						orderDetail.getCheckTaxeH5Url());
				intent.putExtra("title", getString(R.string.my_cost));
				startActivity(intent);
			}
			break;
		case R.id.my_voucher_layout:
			RecordUtils.onEvent(this, "order_detail_voucher");
			// Same pattern as the cost row, using the coupon URL and the voucher title.
			if (orderDetail != null
					&& !TextUtils.isEmpty(orderDetail.getCarCouponH5Url())) {
				String voucherUrl = orderDetail.getCarCouponH5Url();
				Intent intent = new Intent(mContext,
						WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", voucherUrl);
				intent.putExtra("title", getString(R.string.my_car_voucher));
				startActivity(intent);
			}
			break;
		case R.id.invite_bargain_button:
			RecordUtils.onEvent(this, "order_detail_share");
			onInviteBargainClick();
			break;
		case R.id.refund_button: {
			RecordUtils.onEvent(this, "order_detail_refund");
			Intent intent = new Intent(mContext, ApplyRefundActivity.class);
			intent.putExtra("orderNo", orderNo);
			// Started for a result, so a successful refund application causes refresh to reload
			// the order with its new status.
			startActivityForResult(intent, REQUEST_CODE);
			break;
		}
		case R.id.refund_detail_layout: {
			RecordUtils.onEvent(this, "order_detail_refunddetail");
			Intent intent = new Intent(mContext, RefundDetailActivity.class);
			intent.putExtra("orderNo", orderNo);
			// Started without a result, so returning from refund details does not reload this
			// screen.
			mContext.startActivity(intent);
			break;
		}
		default:
			break;
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK reloads the order, whatever the request code, before the code-specific
		// handling below.
		if (resultCode == Activity.RESULT_OK) {
			refresh();
			switch (requestCode) {
			case REQUEST_CODE:
                // When result data exists, its four extras go straight to ShareDialogActivity;
                // missing extras are passed as null.
                if (data != null) {
                    String tips = data.getStringExtra("tips");
                    String price = data.getStringExtra("price");
                    String imgUrl = data.getStringExtra("lookUrl");
                    String tipsUrl = data.getStringExtra("giftUrl");
                    ShareDialogActivity.start(OrderDetailActivity.this, price, tips, imgUrl, tipsUrl);
                }
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onScroll(int scrollY) {
		// Scrolling is only logged; it changes no state.
		LogUtils.debug("scrollY" + scrollY);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics needs matching onResume and onPause calls, and onPause below supplies
		// the pair.
		MobclickAgent.onResume(this);
		RecordUtils.onPageStart(this, "order_detail_activity");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRequestStart(AppApi.Action action) {
		// Runs when AppApi starts a request, so the loading state can appear here as well as in
		// loadOrderDetail.
		if (!progressShown) {
			progressBar.showLoading();
		}
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object data) {
		switch (action) {
		case GET_ORDER_DETAIL_JSON:// 加载订单详情的结果
			// A payload that is not an OrderDetail shows the error view and leaves any previously
			// loaded orderDetail in place.
			if (data instanceof OrderDetail) {
				progressBar.hideLoading();
				orderDetail = (OrderDetail) data;
				fillOrderDetail();
			} else {
				progressBar.showError();
			}
			break;
		default:
			break;
		}
	}

	public void onRequestFinish() {
	}

	@Override
	public void onRequestError(AppApi.Action action, Object data) {
		switch (action) {
		case GET_ORDER_DETAIL_JSON:// 加载订单详情的结果
			// The error view is always shown for a failed detail request; a message is also
			// displayed only when the payload is a ResponseErrorMessage.
			progressBar.showError();
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.show(this, ((ResponseErrorMessage) data).getMessage());
			}
			break;
		default:
			break;
		}
	}

	public void onRequestEmpty() {
	}

	@Override
	public void onRetryClick() {
		// The retry button on the error view reruns the full load, including the network check.
		loadOrderDetail();
	}

	/**
	 * 邀请讲价分享按钮被点击
	 */
	public void onInviteBargainClick() {
		// Does nothing before the detail loads. After expiry with isWithdraw set, it opens
		// WithDrawActivity for a result, passing the red package serial. Before expiry, it opens
		// the invite URL when one exists. Any other combination is ignored.
		if (orderDetail != null) {
			if (orderDetail.isBargainExpired() && orderDetail.isWithdraw()) {
				// 去提现
				Intent intent = new Intent(OrderDetailActivity.this,
						WithDrawActivity.class);
				intent.putExtra("redEnvelopeSn", orderDetail.getRedPackageSn());
				startActivityForResult(intent, REQUEST_CODE);
			} else if (!orderDetail.isBargainExpired()
					&& !TextUtils.isEmpty(orderDetail.getInviteBargainUrl())) {
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", orderDetail.getInviteBargainUrl());
				intent.putExtra("title", getString(R.string.share_group_buy_title));
				mContext.startActivity(intent);
			}
		}
	}

	/**
	 * 刷新数据
	 */
	public void refresh() {
		// fillOrderDetail appends rate and certificate rows instead of replacing them, so both
		// containers are emptied first; every other view is simply overwritten on the next fill.
		ratesContainer.removeAllViews();
		certificateContainer.removeAllViews();
		loadOrderDetail();
	}
}
