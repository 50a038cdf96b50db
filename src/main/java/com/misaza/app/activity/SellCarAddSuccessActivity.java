/*
 * Shows the screen reached after a sell-car booking: a pull-to-refresh list of hot car styles
 * under a header that holds the sell-car addresses, a row of license tags and a choose-brand link.
 * onCreate reads the city, binds views, builds the header and adapter, sets listeners, and then
 * sends two requests, one for the address list and one for a page of hot styles. Both answers come
 * back to onRequestSuccess or onRequestFailed, which switch on the Action; each answer ends the
 * refresh indicator and hides the loading view. Pull-to-refresh and the three retry callbacks all
 * reset pageIndex and send both requests again.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshCustomListView;
import com.misaza.app.R;
import com.misaza.app.adapter.HotCarListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.AddressItem;
import com.misaza.app.entity.AddressListResult;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.utils.ConstantValues;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.Tools;
import com.misaza.app.views.FlowLayout;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约卖车选车界面
 *
 */
public class SellCarAddSuccessActivity extends BaseActivity implements View.OnClickListener ,OnItemClickListener,
InitViews ,OnRefreshListener<ListView> ,ApiRequestListener,ProgressBarViewClickListener{
	/**
	 * Page name given to RecordUtils in both onResume and onPause, so each page start has a
	 * matching end.
	 */
	private static final String auctionPageName = "sellcar_auction_car";
	private ImageView backButton;
	private TextView titleView;
	private TextView chooseBrandView;
	private PullToRefreshCustomListView refreshListView;
	private HotCarListAdapter hotCarAdapter;
	
	private ArrayList<HotStyle> hotStyles;
	
	public LinearLayout headerLayout;
	private LinearLayout addressContainer;
	public ProgressBarView progressBar;
/* 当前城市ID */	
	private String cityId="10";
	/**
	 * Every refresh and retry resets pageIndex to this value. onRequestSuccess clears the list only
	 * when pageIndex is 0, so this must stay 0.
	 */
	private final int startIndex=0;
	/**
	 * pageIndex and pageSize are sent to getHotStyles. Nothing here advances pageIndex, and every
	 * hot-styles answer sets hasMoreData to false, so only the first 20 styles are ever requested.
	 */
	private int pageIndex=0;
	private int pageSize=20;
	
	//初始化数据
	private void initData(){
		// Must run before setViews, which hands pictureUtils to the adapter.
		initBitmapUtils();
		cityId = mSession.getCityId();
	}
	//加载首页数据
	private void loadFirstPage(){
		loadAddressList(true);
		loadHotStyles();
	}
	/*是否显示第一次的加载*/
	private void loadAddressList(boolean isFirstLoad){
		// Only the first load and the retry callbacks pass true; a pull-to-refresh already shows
		// the list's own indicator, so the full-screen loading view is skipped.
		if(isFirstLoad){
			progressBar.showLoading();
		}
		// When offline, no request is sent: the error view is shown and the refresh indicator is
		// stopped, and the progress bar's retry callbacks below load again.
		if(!AppUtils.isNetworkAvailable(this)){
			progressBar.showError();
			refreshListView.onRefreshComplete();
		}else{
			AppApi.getSellCarAddress(this, this, mSession.getCityId());
		}
	}
	/**热门车型*/
	private void loadHotStyles(){
		// When offline, a failed hot-styles load only shows a toast; the error view is left to the
		// address load, which runs first.
		if (!AppUtils.isNetworkAvailable(this)) {
			ShowMessage.showToast(this, getString(R.string.b_network_failed));
			refreshListView.onRefreshComplete();
		} else {
			AppApi.getHotStyles(this,  cityId, pageIndex, pageSize,  this);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Starts again from the first page, so onRequestSuccess clears the old styles before adding new
		// ones.
		pageIndex =startIndex;
		loadAddressList(false);
		loadHotStyles();
		
	}
	
	
	@Override
	public void onRequestStart(Action type) {
		
	}

	//初始化视图
	@SuppressLint("InflateParams") 
	public View createHeaderView(){
		 // The root is null because the view is attached later through addHeaderView; that is the
		 // reason for the InflateParams suppression.
		 View headerView = LayoutInflater.from(this).inflate(R.layout.goodlist_head_picture, null);
		 headerLayout = (LinearLayout)headerView.findViewById(R.id.head_home);
		 addressContainer=(LinearLayout)headerView.findViewById(R.id.ll_sellcar_address_container);
		 chooseBrandView=(TextView) headerView.findViewById(R.id.tv_sellcar_add_success_brand);
		 // The tags are appended after whatever the head_home layout already holds.
		 headerLayout.addView(createLicenseTags());
		 return headerView;
	}
	//标签初始化
	protected View createLicenseTags() {
		int leftPadding, topPadding, rightPadding, bottomPadding;
		// Tools.dip2px converts the padding from dp to pixels: 7dp on the left and right, 4dp on
		// the top and bottom.
		leftPadding = rightPadding = Tools.dip2px(this, 7);
		topPadding = bottomPadding = Tools.dip2px(this, 4);
		FlowLayout tagLayout = new FlowLayout(this);
		// One tag is made for each LICENSE_TITLE entry; an empty array gives an empty FlowLayout.
		for (String title : ConstantValues.LICENSE_TITLE) {
			TextView textView = new TextView(this);
			textView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
			textView.setBackgroundResource(R.drawable.bg_text_corner);
			textView.setText(title);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.rgb(255, 255, 255));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			tagLayout.addView(textView);
		}
		return tagLayout;
	}

	@Override
	public void onRequestSuccess(Action type, Object result) {
		// Both request types run these two calls first, so whichever answer arrives first stops
		// the indicator.
		refreshListView.onRefreshComplete();
		progressBar.hideLoading();
		switch (type) {
		case GET_SELLCAR_ADDRESS_JSON:
			// A null result or a result of another type is ignored. A null or empty address list
			// also leaves the old rows on screen, because removeAllViews runs only when there is
			// at least one item.
			if (result != null && result instanceof AddressListResult) {
				List<AddressItem> addressList=((AddressListResult) result).getAddress();
				if(addressList!=null&&addressList.size()>0){
					addressContainer.removeAllViews();
					for (AddressItem item : addressList) {
						// Each address gets its own inflated row holding a title and a content
						// text.
						View itemView=View.inflate(this, R.layout.item_sellcar_address, null);
						TextView addressTitleView=(TextView)itemView.findViewById(R.id.tv_item_sellcar_address_title);
						TextView addressContentView=(TextView)itemView.findViewById(R.id.tv_item_sellcar_address_content);
						addressTitleView.setText(item.getTitle());
						addressContentView.setText(item.getContent());
						addressContainer.addView(itemView);
					}
				}
			}
			break;
		case HOTSTYLE_JSON:
			if(result != null && result instanceof ArrayList<?>){
				ArrayList<HotStyle>  datas =(ArrayList<HotStyle>) result;
				/**
				 *如果是第一页的话，需要先清空，再往里面添加 
				 */
				if(pageIndex==0){
					// The list is cleared and handed to the adapter even when datas is empty, so a
					// refresh that returns no styles empties the list on screen.
					hotStyles.clear();
					hotCarAdapter.setStyles(hotStyles);
				}
				if(datas !=null && datas.size()>0){
						hotStyles.addAll(datas);
						hotCarAdapter.setStyles(hotStyles);
				}
				// This is set after every hot-styles answer, so the list never asks for a further
				// page.
				refreshListView.setHasMoreData(false); 
			}
			
		}
	}

	/**
	 * The three retry callbacks do the same thing: reset to the first page, show the full loading
	 * view, and reload both the addresses and the styles.
	 */
	public void onErrorRetryClick() {
		pageIndex =startIndex;
		loadAddressList(true);
		loadHotStyles();
		
	}

	@Override
	public void onEmptyRetryClick() {
		pageIndex =startIndex;
		loadAddressList(true);
		loadHotStyles();
	}

	@Override
	public void onRetryClick() {
		pageIndex =startIndex;
		loadAddressList(true);
		loadHotStyles();
		
	}

	// API返回错误结果
	@Override
	public void onRequestFailed(Action type, Object result) {
		refreshListView.onRefreshComplete();
		progressBar.hideLoading();
		switch (type) {
		case GET_SELLCAR_ADDRESS_JSON:
			// Fallback text, used when the result is not a ResponseErrorMessage. A failed address
			// load switches the whole screen to the error view.
			String errorMessage = "预约卖车失败,请检查网络";
			if (result != null && result instanceof ResponseErrorMessage) {
				errorMessage = ((ResponseErrorMessage) result).getMessage();
			}
			progressBar.showError(errorMessage);
			break;
		case HOTSTYLE_JSON:
			// A failed hot-styles load only shows a toast and keeps the styles already listed.
			// When there is no server message, the toast shows the no-more-records string.
			if (result != null && result instanceof ResponseErrorMessage) {
				ShowMessage.showToast(this, ((ResponseErrorMessage) result).getMessage());
			}else {
				ShowMessage.showToast(this, getString(R.string.b_no_more_records));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void getViews() {
		backButton=(ImageView)findViewById(R.id.iv_title_back);
		titleView=(TextView)findViewById(R.id.tv_title_label);
		refreshListView=(PullToRefreshCustomListView)findViewById(R.id.prlv_sellcar_success_add_listview);
		progressBar=(ProgressBarView)findViewById(R.id.pbv_buy_utility_view);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_title_back:
			finish();
			break;
		case R.id.tv_sellcar_add_success_brand://跳转到选择品牌界面
			startActivity(new Intent(mContext, ChooseBrandActivity.class));
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_sellcar_success_add);
		// The order matters. initData sets the city and bitmap utils before setViews uses them.
		// setViews creates the header, which assigns chooseBrandView before setListeners registers
		// it. loadFirstPage comes last because its answers touch the adapter and header views.
		initData();
		getViews();
		setViews();
		setListeners();
		loadFirstPage();
	}
	//列表的item点击事件，进入详情页，去预约
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition counts the header row. A header added with addHeaderView(View) has no
		// data, so a tap on it returns null and is skipped by the check below.
		HotStyle  hotStyle=(HotStyle)parent.getItemAtPosition(position);
		if(hotStyle != null){
			// Only an isBuy of exactly "1" opens the style chooser with the style id. Every other
			// value, including null, opens the goods detail with both the style id and the brand
			// id.
			if("1".equals(hotStyle.getIsBuy())){//isBuy为1时进入选车款界面
				Intent intent = new Intent(this,ChooseCarStyleActivity.class );
				intent.putExtra("styleId", hotStyle.getId());
				startActivity(intent);
			}else{ //否则进入详情界面
				Intent intent = new Intent(this,GoodsDetailActivity.class );
				intent.putExtra("styleId", hotStyle.getId());
				intent.putExtra("brandId", hotStyle.getBrandId());
				startActivity(intent);
			}
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPause(this);
		RecordUtils.onPageEnd(this, auctionPageName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onResume(this);
		RecordUtils.onPageStart(this, auctionPageName);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		chooseBrandView.setOnClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnItemClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(getText(R.string.b_sellcar_add_success_title_text));
		ListView listView=refreshListView.getRefreshableView();
		listView.addHeaderView(createHeaderView());
		// This list is shared with the adapter, and onRequestSuccess clears and fills it in place.
		hotStyles=new ArrayList<HotStyle>();
		// The adapter receives the same list object that is declared on the line above.
		hotCarAdapter=new HotCarListAdapter(this, pictureUtils, hotStyles);
		refreshListView.setAdapter(hotCarAdapter);	
		
	}
	
}
