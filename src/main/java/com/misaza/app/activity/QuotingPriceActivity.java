/*
 * Shows quote details for one or more orders, with a pager of order pages on top and a
 * recommendation panel below. onCreate reads a comma-separated list of order numbers and builds
 * one pager page for each. It then sets the title, the listeners and the image defaults, in that
 * order. Order details arrive through onOrderDetailLoaded, which stores the detail that the cancel
 * and recommendation buttons read and fills the recommendation panel. Three static listener
 * classes keep the top part as tall as the scroll view, move the indicator with the pager, and
 * reveal the bottom part once the recommendation has loaded.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.widget.indicator.LaShouImgIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.QuotingPriceViewPagerAdapter;
import com.misaza.app.entity.OrderDetail;
import com.misaza.app.fragment.QuotingPriceOrderInfoFragment;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.ScrollViewContainer;
import com.misaza.app.views.WrapContentHeightViewPager;

/**
 * 实现报价详情界面
 * 
 */
public class QuotingPriceActivity extends BaseFragmentActivity implements
		OnClickListener, QuotingPriceOrderInfoFragment.OnGetOrderDone {
	private ImageView backButton;
	private TextView titleView;
	private TextView cancelOrderTV;
	/**
	 * 订单详情布局
	 */
	private FrameLayout detailLayout;
	/**
	 * 联系客服
	 */
	private TextView callPhoneTV;
	/**
	 * 是否是多个订单
	 */
	private boolean multiOrder;
	/**
	 * One order number per pager page; it holds a single entry when the extra contains no comma.
	 */
	private String[] orderNos;
	/**
	 * 对应的订单详情
	 */
	private OrderDetail orderDetail;
	/**
	 * These package-private views, together with recommendLoaded, are read by the static listener
	 * classes below through their activity reference.
	 */
	ScrollView scrollView;
	RelativeLayout topLayout;
	RelativeLayout bottomLayout;
	private WrapContentHeightViewPager orderPager;
	LaShouImgIndicator orderIndicator;
	private QuotingPriceViewPagerAdapter pagerAdapter;
	private ScrollViewContainer scrollContainer;
	private LinearLayout recommendLayout;
	private ImageView recommendIconIV;
	private TextView recommendTitleTV;
	private TextView recommendContentTV;
	private TextView recommendButtonTV;
	/**
	 * 推荐信息是否已加载
	 */
	boolean recommendLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quoting_price); // 实例化界面
		// bindViews must run first, because initOrderPager and every later step use the view
		// fields it fills.
		bindViews();// 绑定界面各个组件
		// 初始化viewpager
		initOrderPager();
		// initTitleAndLayout reads multiOrder, which initOrderPager sets, so these two calls must
		// stay in this order.
		initTitleAndLayout();
		bindListeners();
		initBitmapUtils();
	}

	private void initOrderPager() {
		// The intent must carry this extra, holding either one order number or several joined by
		// commas.
		String orderNo = getIntent().getStringExtra("orderNo");
		multiOrder = orderNo.contains(",");
		if (multiOrder) {
			// Example: "A1,B2" gives two pages and an indicator count of 2. String.split drops
			// trailing empty strings, so "A1,B2," also gives two.
			orderNos = orderNo.split(",");
		} else {
			orderNos = new String[] { orderNo };
		}
		orderIndicator.setCount(orderNos.length);
		// The adapter receives the numbers and this activity, and the pager shows one page per
		// entry.
		pagerAdapter = new QuotingPriceViewPagerAdapter(
				getSupportFragmentManager(), orderNos, this);
		orderPager.setAdapter(pagerAdapter);
	}

	private void goBackToMain() {
		// The title back button and the system back key both call this, so leaving by either route
		// goes to the main activity instead of simply finishing.
		ActivitiesManager.jumpToMainActivity(this, 1);
	}

	public void bindViews() {
		backButton = (ImageView) findViewById(R.id.img_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		cancelOrderTV = (TextView) findViewById(R.id.btn_submit);
		detailLayout = (FrameLayout) findViewById(R.id.fl_quoting_price_order_info_detail);
		callPhoneTV = (TextView) findViewById(R.id.btn_call_phone);
		scrollView = (ScrollView) findViewById(R.id.sv_quoting_price);
		topLayout = (RelativeLayout) findViewById(R.id.rl_quoting_price_top);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_quoting_price_bottom);
		scrollContainer = (ScrollViewContainer) findViewById(R.id.container_quoting_price);
		orderPager = (WrapContentHeightViewPager) findViewById(R.id.wvp_quoting_price);
		orderIndicator = (LaShouImgIndicator) findViewById(R.id.indicator_quoting_price);
		recommendLayout = (LinearLayout) findViewById(R.id.llayout_quoting_price_recommend);
		recommendIconIV = (ImageView) findViewById(R.id.iv_quoting_price_recommend_icon);
		recommendTitleTV = (TextView) findViewById(R.id.tv_quoting_price_recommend_title);
		recommendContentTV = (TextView) findViewById(R.id.tv_quoting_price_recommend_content);
		recommendButtonTV = (TextView) findViewById(R.id.btn_quoting_price_recommend);
	}

	// 初始化界面布局
	public void initTitleAndLayout() {
		titleView.setText(R.string.quoting_price_title);
		LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// The order detail frame keeps its wrap-content size and is centred in its parent.
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
		detailLayout.setLayoutParams(params);
		// The cancel button is shown and the indicator hidden only for a single order. With
		// several orders, both keep their state from the layout file.
		if (!multiOrder) {
			cancelOrderTV.setText(R.string.cancel_order);
			cancelOrderTV.setVisibility(View.VISIBLE);
			orderIndicator.setVisibility(View.GONE);
		}
	}

	// 设置事件监听器监听点击按钮功能
	public void bindListeners() {
		backButton.setOnClickListener(this);
		cancelOrderTV.setOnClickListener(this);
		callPhoneTV.setOnClickListener(this);
		recommendButtonTV.setOnClickListener(this);
		// This listener runs after each layout pass and keeps the top part's height in step with
		// the scroll view.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ScrollLayoutListener(this));
		orderPager.setOnPageChangeListener(new PageChangeListener(this));
		scrollContainer.setOnUpPullHintListener(new UpPullHintListener(this));

	
	}

	
	// 初始化bitmap utils
	@Override
	protected void initBitmapUtils() {
		// pictureUtils and config are inherited fields. The same default car image serves as the
		// placeholder while loading and when loading fails.
		pictureUtils = PictureUtils.getInstance(this);
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getApplicationContext()
				.getResources().getDrawable(R.drawable.default_car_image));
		config.setLoadFailedDrawable(getApplicationContext()
				.getResources().getDrawable(R.drawable.default_car_image));
	}

	@Override
	public void onBackPressed() {
		// Replaces the default finish so that the system back key behaves like the title back
		// button.
		goBackToMain();
	}

	// 点击响应
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			RecordUtils.onEvent(this, R.string.event_quoting_price_back);
			goBackToMain();
			break;
		case R.id.btn_submit:
			// 取消订单
			if (orderDetail == null) {
				return;
			}
			RecordUtils.onEvent(this, R.string.event_quoting_price_cancel_order);
			Intent intent = new Intent(this, CancelOrderActivity.class);
			intent.putExtra("orderNo", orderDetail.getOrderNo());
			intent.putExtra("extra_style_name",
					orderDetail.getStyleName());
			// Request code 1 tags the result returned by the cancel screen.
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_call_phone:
			RecordUtils.onEvent(this, R.string.event_quoting_price_call_phone);
			// ACTION_DIAL only opens the dialer with the service number filled in; the user still
			// places the call.
			Intent callIntent = new Intent(Intent.ACTION_DIAL);
			callIntent.setData(Uri.parse("tel:"
					+ getResources().getString(R.string.service_phone)));
			startActivity(callIntent);
			break;
		case R.id.btn_quoting_price_recommend:
			// 推荐运营
			if ("1".equals(orderDetail.getRecommendOperation().getType())) {
				// 快速卖车
				startActivity(new Intent(context,
						FastSellingCarActivity.class));
				return;
			}
			RecordUtils.onEvent(this, R.string.event_quoting_price_recommend);
			Intent i = new Intent(context, WebViewActivity.class);
			i.putExtra("type", WebViewActivity.TYPE_URL);
			i.putExtra("content", orderDetail.getRecommendOperation().getUrl());
			i.putExtra("title", "4S店保养");
			startActivity(i);
			break;
		}
	}

	@Override
	protected void onResume() {
		// Page tracking starts before super.onResume and ends before super.onPause.
		RecordUtils.onPageStartAndResume(this, this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		RecordUtils.onPageEndAndPause(this, this);
		super.onPause();
	}

	/**
	 * 获取报价详情成功
	 */
	@Override
	public void onOrderDetailLoaded(OrderDetail orderDetail) {
		// A null argument keeps whatever detail was stored earlier, and the panel is redrawn from
		// that.
		if (orderDetail != null) {
			this.orderDetail = orderDetail;
		}
		// With no recommendation operation, the panel is hidden. Otherwise type "1" gets the
		// pre-sale icon, any other type gets the keep icon, and the title, content and button text
		// come from the operation.
		if (this.orderDetail.getRecommendOperation() == null) {
			recommendLayout.setVisibility(View.GONE);
		} else {
			recommendLayout.setVisibility(View.VISIBLE);
			if ("1".equals(this.orderDetail.getRecommendOperation().getType())) {
				recommendIconIV.setImageResource(R.drawable.pre_sale_icon);
			} else {
				recommendIconIV.setImageResource(R.drawable.keep_icon);
			}
			recommendTitleTV.setText(this.orderDetail.getRecommendOperation()
					.getTitle());
			recommendContentTV.setText(this.orderDetail.getRecommendOperation()
					.getContent());
			recommendButtonTV.setText(this.orderDetail.getRecommendOperation()
					.getButton());
		}
		// Once this is set, every later up-pull hint shows the bottom part instead of leaving it
		// invisible.
		recommendLoaded = true;
		scrollContainer.refresh();
	}

	/** Once the page is laid out, the order part fills the screen; the recommendation is pulled up below it. */
	static class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		private final QuotingPriceActivity activity;

		ScrollLayoutListener(QuotingPriceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onGlobalLayout() {
			// Setting the minimum height requests another layout, which fires this listener again.
			// Comparing first means it updates only when the heights differ.
			if (activity.topLayout.getMinimumHeight() != activity.scrollView.getHeight()) {
				activity.topLayout.setMinimumHeight(activity.scrollView.getHeight());
			}
		}
	}

	/** The indicator follows the order shown. */
	static class PageChangeListener implements ViewPager.OnPageChangeListener {
		private final QuotingPriceActivity activity;

		PageChangeListener(QuotingPriceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Pager positions and indicator indexes both count from 0 across orderNos.length
			// entries, so they map one to one.
			activity.orderIndicator.setSelectedIndex(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}

	/** At the end of the order part, the recommendation below shows once it has loaded. */
	static class UpPullHintListener implements ScrollViewContainer.OnUpPullHintListener {
		private final QuotingPriceActivity activity;

		UpPullHintListener(QuotingPriceActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onUpPullHint(boolean atEnd) {
			// atEnd is not read. Before loading finishes, INVISIBLE hides the bottom part but
			// keeps its space in the layout; afterwards it is VISIBLE.
			activity.bottomLayout.setVisibility(activity.recommendLoaded ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
