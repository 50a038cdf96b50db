/*
 * Shows a read-only summary of a cancelled or expired order, chosen by the "type" extra, with a
 * button that opens CarDemandActivity for the order's model. onCreate sets the title and status
 * from the type, prepares the image loader, then requests the order detail by number. The reply
 * fills in the style, model, prices and picture. The progress view covers loading and error
 * states, and both retry callbacks repeat the same request.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.StringFormatUtil;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

public class ExpiryAndCancelOrderActivity extends BaseActivity implements
		View.OnClickListener ,ApiRequestListener,ProgressBarView.ProgressBarViewClickListener{
	
	/**
	 * Page name reported to RecordUtils on each resume and pause.
	 */
	private static final String PAGE_NAME  = "quotation_cance_activity";
	private ImageView backButton;
	private TextView titleView;
	private Button demandButton;
	private TextView statusView;
	private TextView styleNameView;
	private TextView modelNameView;
	private TextView basePriceView;
	private TextView discountView;
	private TextView bargainPriceView;
    private TextView factoryPriceView;
    
	private ImageView styleImageView;
	
	private Context context;
	private String orderNo;
	/**
	 * Stays 0 when the extra is missing, which matches neither constant, so setViews leaves the
	 * title and status texts unchanged.
	 */
	private int orderType = 0;
	private ProgressBarView progressView;
	/**
	 * Null until a detail reply arrives; openDemand does nothing while it is null.
	 */
	private OrderDetail orderDetail;
	/**
	 * Values of the "type" extra that select the expired and the cancelled display.
	 */
	private static final int TYPE_EXPIRED = 9;
	private static final int TYPE_CANCELLED = 12;
	
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expiry_cancel_order);
		this.context = this;
		readIntent();
		getViews();
		setViews();
		setListeners();
		loadOrderDetail();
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
	
	private void readIntent(){
		Intent intent = getIntent();
		if (intent != null){
			orderNo = intent.getStringExtra("orderNo");
			orderType = intent.getIntExtra("type", 0);
		}
	}
	
	/**
	 * Without an order number no request is made and the progress view is not touched. Each call
	 * starts a new request, which is why both retry callbacks just call this method again.
	 */
	private void loadOrderDetail(){
		if (!TextUtils.isEmpty(orderNo)){
			progressView.showLoading();
			AppApi.getOrderDetail(this, orderNo, this);
		}		
	}
	
	/**
	 * An empty style or model name clears its view. The factory price is built as two spaces, the
	 * value and the unit 万, then passed to StringFormatUtil.setTextStrike. A missing base price
	 * shows a zero amount in red.
	 */
	private void bindOrderDetail(){
		if (orderDetail != null){
			String styleName = orderDetail.getStyleName();
			if (!TextUtils.isEmpty(styleName)){
				styleNameView.setText(styleName);
			}else{
				styleNameView.setText("");
			}
			
			String modelName = orderDetail.getModelName();
			if (!TextUtils.isEmpty(modelName)){
				modelNameView.setText(modelName);
			}else{
				modelNameView.setText("");
			}
			
			String factoryPrice = "  "+orderDetail.getFactoryPrice()+"万";
			if (!TextUtils.isEmpty(factoryPrice)){
				StringFormatUtil.setTextStrike(factoryPriceView,factoryPrice);
			}else{
				factoryPriceView.setText("");
			}
			
			
			String basePriceStr = orderDetail.getBasePriceStr();
			if (!TextUtils.isEmpty(basePriceStr)){
				basePriceView.setText(basePriceStr);
			}else{
				basePriceView.setText("0元    ");
				basePriceView.setTextColor(getResources().getColor(R.color.app_red));
			}
			
			// The bargain amount is shown only for expired orders with a non-empty value;
			// cancelled orders always hide this line.
			String bargainPriceStr = orderDetail.getBargainPriceStr();
			if (orderType == TYPE_EXPIRED){
				if (!TextUtils.isEmpty(bargainPriceStr)){
					bargainPriceView.setText(" 已砍价金额:"+bargainPriceStr+"（可抵扣车款）");
					bargainPriceView.setVisibility(View.VISIBLE);
				}else{
					bargainPriceView.setVisibility(View.GONE);
				}
			}else{
				bargainPriceView.setVisibility(View.GONE);
			}
			
			String stylePic = orderDetail.getStylePic();
			// Uses the loader prepared in initBitmapUtils, with product_default as both the
			// loading and the failure image.
			pictureUtils.displayT(styleImageView, stylePic, displayConfig);
		}
		
	}

	@Override
	public void onRequestError(AppApi.Action action) {
		progressView.showError();
	}

	/**
	 * A reply whose entity is not an OrderDetail is shown as an error.
	 */
	@Override
	public void onRequestSuccess(AppApi.Action action, Object entity) {
		switch (action) {
		case GET_ORDER_DETAIL_JSON:
			if (entity instanceof OrderDetail){
				progressView.hideLoading();
				orderDetail = (OrderDetail) entity;
				bindOrderDetail();
			}else{
				progressView.showError();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRetryClick() {
		loadOrderDetail();
	}

	/**
	 * Switches to the error view, then shows the server's message if there is one and a fixed
	 * failure text otherwise.
	 */
	@Override
	public void onRequestFailed(AppApi.Action action, Object entity) {
		switch (action) {
		case GET_ORDER_DETAIL_JSON:
			progressView.showError();
			if (entity instanceof ResponseErrorMessage){
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) entity;
				String errorMsg = errorMessage.getMessage();
				if (!TextUtils.isEmpty(errorMsg)){
					ShowMessage.show(this, errorMsg);
				}else{
					ShowMessage.show(this, "获取订单信息失败");
				}
			}else{
				ShowMessage.show(this, "获取订单信息失败");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onEmptyRetryClick() {
		loadOrderDetail();
	}

	public void onContentClick() {
	}
	
	/**
	 * Must run before bindOrderDetail uses pictureUtils; setViews calls it before the detail
	 * request is made.
	 */
	@Override
	protected void initBitmapUtils(){
		pictureUtils = PictureUtils.getInstance(context);
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.product_default));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.product_default));
	}

	@Override
	public void getViews() {
        factoryPriceView = (TextView) findViewById(R.id.factory_price_view);
        styleImageView =  (ImageView) findViewById(R.id.pending_cancel_car_image);
        basePriceView =  (TextView) findViewById(R.id.pending_cancel_car_base_price);
        discountView = (TextView) findViewById(R.id.pending_cancel_car_discount);
        bargainPriceView = (TextView) findViewById(R.id.pending_cancel_car_discount_price);
        demandButton = (Button) findViewById(R.id.get_activity_content);
        backButton = (ImageView) findViewById(R.id.appBackImageView);
        titleView = (TextView) findViewById(R.id.appTitleTextView);
        styleNameView = (TextView) findViewById(R.id.pending_cancel_car_style);
        modelNameView = (TextView) findViewById(R.id.pending_cancel_car_model);
        statusView = (TextView) findViewById(R.id.pending_cancel_ways);
        progressView  = (ProgressBarView) findViewById(R.id.loading_view);
	}
	
	@Override
	public void setListeners() {
		this.demandButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.progressView.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		// Cancelled orders also hide the bargain line here, before any detail arrives.
		if (orderType == TYPE_CANCELLED){
			titleView.setText("已取消");
			statusView.setText("已取消");
			bargainPriceView.setVisibility(View.GONE);
		}else if (orderType == TYPE_EXPIRED){
			titleView.setText("已失效");
			statusView.setText("已失效") ;
		}
		
		// Called here so the loader exists before loadOrderDetail can deliver a reply.
		initBitmapUtils();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.get_activity_content:
			openDemand();
			break;
			
		case R.id.appBackImageView:
			finish();
			break;	
		default:
			break;
		}
	}
	
	private void openDemand(){
		// 订单详情尚未加载成功时不跳转
		if (orderDetail == null){
			return;
		}
		// Records a separate analytics event for cancelled and for expired orders; any other type
		// records none.
		if (orderType == TYPE_CANCELLED){
			RecordUtils.onEvent(this, R.string.order_cancel_activity_demand_event);
		}else if (orderType == TYPE_EXPIRED){
			RecordUtils.onEvent(this, R.string.order_expiry_activity_demand_event);
		}
		
		// Opens the demand screen for this order's model with the fixed demand type.
		Intent intent = new Intent();
		intent.putExtra("extra_model_id", orderDetail.getModelId());
		intent.putExtra("extra_demand_type", CarDemandActivity.demandTypeFixed);
		intent.setClass(context, CarDemandActivity.class);
		startActivity(intent);
		
	}

}
