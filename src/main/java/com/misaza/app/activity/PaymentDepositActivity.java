/*
 * Shows an order's car details and the deposit due, loads the pay ways offered for the car style,
 * and pays the deposit with the chosen way. onCreate reads the order number and OrderDetail from
 * the intent, fills the views, then requests the pay ways; the reply arrives in onRequestSuccess,
 * which fills the adapter and preselects the first way. The pay button sends payOrder, and its
 * reply is routed by entity type to the Alipay app, WeChat, or an Alipay web page, each route
 * logging through reportPayment. The Alipay result comes back from a worker thread through the
 * Handler into handleAlipayResult, which opens the result page only for "9000".
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.api.widget.ScrollListView;
import com.misaza.app.R;
import com.misaza.app.adapter.PayWayAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AlipayPluginEntity;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.entity.PayWapEntity;
import com.misaza.app.entity.Payway;
import com.misaza.app.entity.WeiXinPayEntity;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.StringFormatUtil;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付定金的页面
 * 
 */
public class PaymentDepositActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener {

	/**
	 * Page name given to RecordUtils in both onResume and onPause, so each page start has a
	 * matching page end under the same name.
	 */
	private static final String PAGE_NAME = "pay_activity";

	private TextView titleView;
	private ImageView backButton;

	// 车型基本信息
	private ImageView styleImage;
	private TextView styleNameView;
	private TextView modelNameView;
	private TextView factoryPriceView;
	private TextView basePriceView;

	// 厂家补贴信息
	private RelativeLayout subsidyLayout;
	private TextView subsidyView;

	// 车型补差价信息
	private RelativeLayout bargainLayout;
	private TextView bargainPriceView;

	// 颜色信息
	private RelativeLayout carColorLayout;
	private TextView carColorView;

	// 选择提车时间
	private RelativeLayout carryPeriodLayout;
	private TextView carryPeriodView;

	// 购车类型
	private RelativeLayout buyTypeLayout;
	private TextView buyTypeView;

	// 上牌城市
	private RelativeLayout licenseCityLayout;
	private TextView licenseCityView;

	// 购车城市
	private RelativeLayout buyCityLayout;
	private TextView buyCityView;

	private TextView paymentAmountView;
	private Button payButton;

	private RelativeLayout loadingLayout;
	private LinearLayout contentLayout;

	private ScrollListView payWayListView;
	private PayWayAdapter payWayAdapter = null;

	// 订单号
	private String orderNo;

	/**
	 * Read from the "detail" extra; when it is null, setViews fills nothing, loadPayways sends no
	 * request and submitPayment does nothing.
	 */
	private OrderDetail orderDetail;

	// 支付方式列表
	private List<Payway> payWayList = new ArrayList<Payway>();

	// 用户选择的支付方式
	private Payway selectedPayway;

	/**
	 * Besides binding views, reads the "orderNo" and "detail" extras; onCreate calls this before
	 * setViews and loadPayways because both read orderDetail.
	 */
	@Override
	public void getViews() {
		backButton = (ImageView) findViewById(R.id.back);

		titleView = (TextView) findViewById(R.id.title);

		styleImage = (ImageView) findViewById(R.id.style_image);
		styleNameView = (TextView) findViewById(R.id.style_name);
		modelNameView = (TextView) findViewById(R.id.model_name);
		factoryPriceView = (TextView) findViewById(R.id.factory_price);
		basePriceView = (TextView) findViewById(R.id.base_price);
		subsidyLayout = (RelativeLayout) findViewById(R.id.subsidy_layout);
		subsidyView = (TextView) findViewById(R.id.subsidy_money);
		bargainLayout = (RelativeLayout) findViewById(R.id.buy_discount_layout);
		bargainPriceView = (TextView) findViewById(R.id.buy_discount_money);
		carColorLayout = (RelativeLayout) findViewById(R.id.car_color_layout);
		carColorView = (TextView) findViewById(R.id.car_color);
		carryPeriodLayout = (RelativeLayout) findViewById(R.id.carry_period_layout);
		carryPeriodView = (TextView) findViewById(R.id.carry_period);
		buyTypeLayout = (RelativeLayout) findViewById(R.id.buy_type_layout);
		buyTypeView = (TextView) findViewById(R.id.buy_type);
		licenseCityLayout = (RelativeLayout) findViewById(R.id.license_city_layout);
		licenseCityView = (TextView) findViewById(R.id.license_city);
		buyCityLayout = (RelativeLayout) findViewById(R.id.buy_city_layout);
		buyCityView = (TextView) findViewById(R.id.buy_city);

		paymentAmountView = (TextView) findViewById(R.id.payment_amount);
		payButton = (Button) findViewById(R.id.pay_btn);

		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);

		payWayListView = (ScrollListView) findViewById(R.id.pay_way_listview);

		Intent intent = getIntent();
		orderNo = intent.getStringExtra("orderNo");

		orderDetail = (OrderDetail) intent.getSerializableExtra("detail");

	}

	@Override
	public void setViews() {
		backButton.setVisibility(View.VISIBLE);
		titleView.setText(getString(R.string.payment_title));

		// Called before pictureUtils is used for the style image below and handed to the pay-way
		// adapter.
		initBitmapUtils();

		if (orderDetail != null) {
			pictureUtils.display(styleImage, orderDetail.getStylePic(), config);
			styleNameView.setText(orderDetail.getStyleName());
			modelNameView.setText(orderDetail.getModelName());

			StringFormatUtil.setTextStrike(factoryPriceView,
					orderDetail.getFactoryPriceStr());

			basePriceView.setText(orderDetail.getBasePriceStr());

			// Each optional row below is hidden with GONE when its string is null or empty; only
			// the buy-type row is also set VISIBLE when it has text.
			if (!TextUtils.isEmpty(orderDetail.getSubsidyStr())) {
				subsidyView.setText(orderDetail.getSubsidyStr());
			} else {
				subsidyLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getBargainPriceStr())) {
				bargainPriceView.setText(orderDetail.getBargainPriceStr());
			} else {
				bargainLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getCarColor())) {
				carColorView.setText(orderDetail.getCarColor());
			} else {
				carColorLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getCarryPeriodStr())) {
				carryPeriodView.setText(orderDetail.getCarryPeriodStr());
			} else {
				carryPeriodLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getBuyTypeName())) {
				buyTypeView.setText(orderDetail.getBuyTypeName());
				buyTypeLayout.setVisibility(View.VISIBLE);
			} else {
				buyTypeLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getLicenseCityName())) {
				licenseCityView.setText(orderDetail.getLicenseCityName());
			} else {
				licenseCityLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderDetail.getBuyCityName())) {
				buyCityView.setText(orderDetail.getBuyCityName());
			} else {
				buyCityLayout.setVisibility(View.GONE);
			}

			paymentAmountView.setText(orderDetail.getPaymentAmountStr());
		}

		// The adapter starts over the still-empty payWayList; the loaded list is handed to it
		// later through setPayways in onRequestSuccess.
		payWayAdapter = new PayWayAdapter(mContext, payWayList, pictureUtils);
		payWayListView.setAdapter(payWayAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_payment_deposit);

		getViews();
		setViews();
		setListeners();

		loadPayways();

	}

	/**
	 * Hides the content behind the loading layout until the GET_PAYWAYS_JSON reply arrives; the
	 * request is keyed by the order's style id.
	 */
	private void loadPayways() {
		if (orderDetail != null) {
			loadingLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);

			AppApi.getPayways(mContext, PaymentDepositActivity.this, orderDetail.getStyleId());
		}
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		payWayListView.setOnItemClickListener(this);
		payButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			RecordUtils.onEvent(mContext, R.string.pay_deposit_back);
			finish();
			break;

		case R.id.pay_btn:
			RecordUtils.onEvent(mContext, R.string.pay_deposit_buy);
			submitPayment();
			break;

		default:
			break;
		}
	}

	/**
	 * 支付定金
	 */
	private void submitPayment() {
		// All three are needed: orderDetail for the later pay-log reports, orderNo for the order,
		// and a pay way, set either by default from the loaded list or by a tap; if any is missing
		// the tap does nothing and shows nothing.
		if (orderDetail != null && !TextUtils.isEmpty(orderNo) && selectedPayway != null) {
			// This dialog is dismissed at the top of onRequestSuccess or onRequestError, whichever
			// answers the pay request.
			ShowProgressDialog.show(mContext, "", "加载中...");

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("orderNo", orderNo);

			if (selectedPayway != null) {
				params.put("payType", selectedPayway.getPay_type());
			}

			// The pay type goes both into the params and as a separate argument of payOrder.
			AppApi.payOrder(mContext, PaymentDepositActivity.this, params, selectedPayway.getPay_type());

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's highlight moves first; selectedPayway changes only when the tapped item is
		// not null.
		if (payWayAdapter != null) {
			payWayAdapter.setSelectedPosition(position);
		}

		Payway payway = (Payway) parent.getAdapter().getItem(position);
		if (payway != null) {
			RecordUtils.onEvent(mContext, R.string.pay_deposit_pay_way);
			selectedPayway = payway;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, PAGE_NAME);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, PAGE_NAME);
	}

	@Override
	public void onRequestStart(Action action) {

	}

	/**
	 * Any open progress dialog is dismissed first, whatever the action.
	 */
	@Override
	public void onRequestSuccess(Action action, Object respObject) {

		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		switch (action) {
		case GET_PAYWAYS_JSON:
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);

			if (respObject instanceof List<?>) {
				// The field is replaced by the reply list, so the adapter and the field share one
				// list; the first entry is preselected so the pay button works without a tap, and
				// on an empty list selectedPayway keeps its earlier value.
				payWayList = (List<Payway>) respObject;
				payWayAdapter.setPayways(payWayList);
				if (!payWayList.isEmpty()) {
					selectedPayway = payWayList.get(0);
				}
			}
			break;

		case PAY_PAYMENT_PAY_JSON:
			// The reply's entity type picks the pay route; a reply of any other type is dropped
			// after the dialog is gone.
			if (respObject instanceof AlipayPluginEntity) {
				AlipayPluginEntity payEntity = (AlipayPluginEntity) respObject;
				handleAlipayPlugin(payEntity);
			} else if (respObject instanceof WeiXinPayEntity) {
				WeiXinPayEntity payEntity = (WeiXinPayEntity) respObject;
				handleWeiXinPay(payEntity);
			} else if (respObject instanceof PayWapEntity) {
				PayWapEntity entity = (PayWapEntity) respObject;
				handleAlipayWap(entity);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 支付宝客户端支付
	 * 
	 * @param payEntity
	 */
	private void handleAlipayPlugin(AlipayPluginEntity payEntity) {
		if (payEntity != null && !TextUtils.isEmpty(payEntity.getJson())) {
			String decodeAlipayJson = null;

			try {
				// The server json is URL-decoded as UTF-8 for the Alipay call, while the report
				// below sends the raw, undecoded json; if decoding throws, the report is skipped
				// and the runnable still starts with a null order string.
				decodeAlipayJson = URLDecoder.decode(payEntity.getJson(),
						"UTF-8");
				// 发送支付宝客户端-结果
				reportPayment(orderNo, payEntity.getJson(), "",
						"alipayAppHandle", orderDetail.getId());
			} catch (Exception e) {
				LogUtils.debug("记录支付宝插件日志异常",e);
			}

			// 在子线程中调起支付宝支付
			AlipayRunnable alipayRunnable = new AlipayRunnable(
					PaymentDepositActivity.this, decodeAlipayJson);
			// The pay call runs off the main thread; its result returns as handler message 987654,
			// so handleAlipayResult runs on the handler's thread.
			Thread thread = new Thread(alipayRunnable);
			thread.start();

		} else {
			LogUtils.error("支付宝极简支付出错");
		}
	}

	/**
	 * 支付宝wap支付
	 * 
	 * @param payEntity
	 */
	private void handleAlipayWap(PayWapEntity payEntity) {
		if (payEntity == null) {
			LogUtils.debug("wap支付出错");
		} else {
			String payUrl = payEntity.getUrl();
			// With an empty url nothing happens: no report, no page and no message.
			if (!TextUtils.isEmpty(payUrl)) {
				// 发送支付宝wap-结果
				reportPayment(orderNo, payEntity.getJson(), "",
						"alipayWapHandle", orderDetail.getId());

				// PayWapActivity gets the pay url, the order number and a fixed page title.
				Intent intent = new Intent(mContext, PayWapActivity.class);
				intent.putExtra("url", payUrl);
				intent.putExtra("orderNo", orderNo);
				intent.putExtra("title", "支付宝网页");
				startActivity(intent);
			}
		}
	}

	/**
	 * 进入微信支付流程
	 * 
	 * @param payEntity
	 */
	private void handleWeiXinPay(WeiXinPayEntity payEntity) {
		// Without a pay request carrying an appId the method returns silently.
		if (payEntity != null && payEntity.getPayReq() != null
				&& !TextUtils.isEmpty(payEntity.getPayReq().appId)) {
			// 判断微信是否安装
			IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
			// Compares the API level reported by the installed WeChat client with a fixed minimum;
			// the check that WeChat is installed comes next, so that message wins over the
			// unsupported one.
			boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 0x22000001;
			if (msgApi != null && msgApi.isWXAppInstalled()) {
				if (isPaySupported) {
					msgApi.registerApp(payEntity.getPayReq().appId);
					msgApi.sendReq(payEntity.getPayReq());
					LogUtils.debug("----------调起微信支付------");

					// The order number is stored in mSession after the pay request is sent;
					// nothing in this activity reads it back.
					mSession.setOrderNo(orderNo);

					// 微信支付
					reportPayment(orderNo, payEntity.getJson(), "",
							"tenpayAppHandle", orderDetail.getId());

				} else {
					// 无法支持微信支付
					ShowMessage.show(mContext, "无法支持微信支付");
				}
			} else {
				// 没有安装微信
				ShowMessage.show(mContext, "没有安装微信");
			}

		}
	}

	/**
	 * 处理后台回传的错误消息
	 * 
	 * @param errorObject
	 */
	private void handleErrorMessage(Object errorObject) {
		// Only a ResponseErrorMessage with a non-empty message is shown; any other error object is
		// dropped.
		if (errorObject instanceof ResponseErrorMessage) {
			ResponseErrorMessage responseError = (ResponseErrorMessage) errorObject;
			String message = responseError.getMessage();

			if (!TextUtils.isEmpty(message)) {
				ShowMessage.show(mContext, message);
			}
		}
	}

	/**
	 * 处理支付宝返回的支付结果数据
	 */
	private void handleAlipayResult(String resultInfo) {
		// A null or empty code is ignored; "9000" opens the result page without a report, and
		// every other code, including those in the empty branches, is reported as pay_ret with
		// empty json, e.g. the "4000" sent by AlipayRunnable is logged as alipayAppHandle and the
		// user stays here.
		if (!TextUtils.isEmpty(resultInfo)) {
			if ("9000".equals(resultInfo)) {
				navigateToPayResult();
			} else {
				if ("8000".equals(resultInfo)) {
				} else if ("4000".equals(resultInfo)) {
				} else if ("6001".equals(resultInfo)) {
				} else if ("6002".equals(resultInfo)) {
				}

				reportPayment(orderNo, "", resultInfo, "alipayAppHandle",
						orderDetail.getId());
			}
		}
	}

	/**
	 * 支付结果跳转
	 */
	private void navigateToPayResult() {

		// Removes this screen and the order-submit screen through ActivitiesManager before opening
		// the result page for the same order number.
		ActivitiesManager.getInstance().popSpecialActivity(
				PaymentDepositActivity.class);
		ActivitiesManager.getInstance().popSpecialActivity(
				SubmitOrderActivity.class);

		Intent intent = new Intent(mContext, PayResultActivity.class);
		intent.putExtra("orderNo", orderNo);
		startActivity(intent);
	}

	/**
	 * 订单信息、支付宝返回的json、发送支付结果、参数接口
	 */
	public void reportPayment(String orderNo, String json, String payRet,
			String actType, String goodsId) {

		// Builds one pay-log entry; callers fill json before paying (server json, empty pay_ret)
		// or pay_ret after an Alipay failure (empty json), and pass orderDetail.getId() as
		// goods_id, so orderDetail must be set.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_no", this.orderNo);
		params.put("json", json);
		params.put("pay_ret", payRet);
		params.put("act_type", actType);
		params.put("goods_id", goodsId);

		AppApi.reportPayLog(mContext, PaymentDepositActivity.this, params);
	}

	@Override
	public void onRequestError(Action action, Object respObject) {
		// Only a failed pay request shows a message; a failed pay-way load leaves the loading
		// layout showing and the content hidden.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		switch (action) {
		case PAY_PAYMENT_PAY_JSON:
			handleErrorMessage(respObject);
			break;

		default:
			break;
		}
	}

	/**
	 * Passes the Alipay result code back to the activity through a WeakReference; only message
	 * what 987654 is handled, with the code as a String in obj.
	 */
	static class PaymentDepositHandler extends Handler {

		WeakReference<PaymentDepositActivity> mActivityWeakReference;

		public PaymentDepositHandler(PaymentDepositActivity activity) {
			mActivityWeakReference = new WeakReference<PaymentDepositActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {

			PaymentDepositActivity activity = mActivityWeakReference.get();

			switch (msg.what) {
			case 987654:// 支付宝错误码
				activity.handleAlipayResult((String) msg.obj);
			}

		}

	}

	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that builds
	 * the activity, the main thread; AlipayRunnable posts to it from its worker thread.
	 */
	Handler handler = new PaymentDepositHandler(this);

	/**
	 * Hands the order to the Alipay client and its result code to the handler (message 987654).
	 * No Alipay client or SDK can be had here: the payment is not made, and the code is 4000
	 * (order not paid).
	 */
	static class AlipayRunnable implements Runnable {
		private final PaymentDepositActivity activity;
		private final String orderInfo;

		AlipayRunnable(PaymentDepositActivity activity, String orderInfo) {
			this.activity = activity;
			this.orderInfo = orderInfo;
		}

		@Override
		public void run() {
			LogUtils.debug("支付宝客户端不可用: " + orderInfo);
			// Logs the order string and posts the fixed code "4000", which handleAlipayResult
			// reports as a pay log without leaving the page.
			activity.handler.obtainMessage(987654, "4000").sendToTarget();
		}
	}

}
