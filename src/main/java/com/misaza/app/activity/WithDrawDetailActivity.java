/*
 * Shows one withdrawal's detail for the red envelope serial passed in the launching Intent.
 * onCreate reads the serial, binds the views and requests the detail. The result arrives in
 * onRequestSuccess, which fills the amount, apply time and card texts and appends one step row per
 * process entry to infoContainer. The same callbacks also handle a red-status request, whose code
 * either reopens the withdraw screen, requests the status again or closes this screen. progressBar
 * carries the loading, error and empty states, and its retry click and both reload methods request
 * the detail again.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.RedEntity;
import com.misaza.app.entity.RefundProcess;
import com.misaza.app.entity.WithDrawDetail;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

/**
 * 提现详情Activity
 */
public class WithDrawDetailActivity extends BaseActivity implements View.OnClickListener, InitViews,ApiRequestListener,ProgressBarView.ProgressBarViewClickListener{
	/**
	 * Set to this in onCreate; showDetail uses it to inflate the process rows.
	 */
	private Context context;
	private TextView titleView;
	private ImageView backButton;//返回按钮
	private TextView applyTimeView;
	private TextView amountView;
	private TextView cardView;
	private ProgressBarView progressBar;//加载和错误/空页面
	private LinearLayout infoContainer;
	
	/**
	 * Holds the last detail received. It is null until the first GET_WITHDRAW_DETAIL_JSON success,
	 * and showDetail dereferences it.
	 */
	private WithDrawDetail detail;
	/**
	 * Read from the "redEnvelopeSn" Intent extra and sent unchanged with both requests; it is null
	 * when the extra is absent.
	 */
	private String redEnvelopeSn;
	/**
	 * Code from the last red-status response; routeByRedStatus branches on it.
	 */
	private int redStatus;
	/**
	 * 获取详情
	 * @param showLoading
	 */
	private void loadDetail(boolean showLoading) {
		// The session token and serial go with the request. This activity is passed as both
		// context and listener, so the response lands in onRequestSuccess or onRequestError.
		String utoken=mSession.getToken();
		if(showLoading){
			showLoading();
		}
		AppApi.getWithdrawDetail(this, this, utoken, redEnvelopeSn);
	}
	
	/**
	 * 获取红包状态
	 * @param showLoading
	 */
	private void loadRedStatus(boolean showLoading){
		if(showLoading){
			progressBar.showLoading();
		}
		// Without a network the request is never sent: a toast shows and the progress view
		// switches to its error state.
		if (AppUtils.isNetworkAvailable(this) == false) {
			ShowMessage.showToast(this, this.getString(R.string.network_not_available));
			progressBar.showError();
			return;
		}
		AppApi.getRedStatus(this, this, redEnvelopeSn);
	}
	
	/**
	 * 初始化红包序列号
	 */
	private void initRedEnvelopeSn() {
		redEnvelopeSn=getIntent().getStringExtra("redEnvelopeSn");
	}

	/**
	 * 重新获取红包状态
	 */
	private void reloadRedStatus() {
		loadRedStatus(true);
	}

	/**
	 * 显示数据
	 */
	private void showDetail(){
		applyTimeView = (TextView) findViewById(R.id.withdrawDetailApplyTime);
		amountView = (TextView) findViewById(R.id.withdrawDetailAmount);
		cardView = (TextView) findViewById(R.id.withdrawDetailCard);
		// Null fields become empty strings, so setText never receives null.
		String amount=detail.getAmount()==null?"":detail.getAmount();
		String applyTime=detail.getApplyWithdrawCashTime()==null?"":detail.getApplyWithdrawCashTime();
		String card=detail.getCard()==null?"":detail.getCard();
		amountView.setText(amount);
		applyTimeView.setText(applyTime);
		cardView.setText(card);
		// Each process entry becomes a row with a circle and a line on either side. For three
		// entries where only the first two are selected: row 0 gets a blue circle, a hidden left
		// line and a blue right line; row 1 gets a blue circle, a blue left line and a gray right
		// line; row 2 is gray throughout with its right line hidden.
		if(detail.getInfo()!=null){
			for(int i=0;i<detail.getInfo().size();i++){
				View view=View.inflate(context, R.layout.item_with_draw_detail_process, null);
				View leftLineView=view.findViewById(R.id.processLeftLine);
				View rightLineView=view.findViewById(R.id.processRightLine);
				ImageView processImage=(ImageView) view.findViewById(R.id.processImage);
				TextView nameView=(TextView) view.findViewById(R.id.processName);
				TextView showView=(TextView) view.findViewById(R.id.processShow);
				nameView.setText(detail.getInfo().get(i).getName());
				showView.setText(detail.getInfo().get(i).getShow());
				if(detail.getInfo().get(i).isSelect()){
					processImage.setImageResource(R.drawable.blue_circle);
					leftLineView.setBackgroundColor(getResources().getColor(R.color.blue));
					// The last row has no next entry, so its right line keeps the layout's color
					// and is hidden further down.
					if(i<detail.getInfo().size()-1){
						if(detail.getInfo().get(i+1).isSelect()){
							rightLineView.setBackgroundColor(getResources().getColor(R.color.blue));
						}else{
							rightLineView.setBackgroundColor(getResources().getColor(R.color.gray));
						}
					}
				}else{
					processImage.setImageResource(R.drawable.gray_circle);
					leftLineView.setBackgroundColor(getResources().getColor(R.color.gray));
					rightLineView.setBackgroundColor(getResources().getColor(R.color.gray));
				}
				// The first and last rows hide their outer lines so the chain starts and ends at a
				// circle; a single entry hides both of its lines.
				if(i==0){
					leftLineView.setVisibility(View.INVISIBLE);
				}
				if(i==detail.getInfo().size()-1){
					rightLineView.setVisibility(View.INVISIBLE);
				}
				infoContainer.addView(view);
			}
		}
	}
	/**
	 * 根据红包被使用的状态进行不同的页面跳转
	 */
	private void routeByRedStatus() {
		// Codes 4, 7 and 10 close this screen and open WithDrawActivity with the same serial. Code
		// 5 requests the status again with the loading view shown. Any other code just closes the
		// screen.
		if (redStatus == 4 || redStatus == 7 || redStatus == 10) {
			finish();
			Intent intent = new Intent(this, WithDrawActivity.class);
			intent.putExtra("redEnvelopeSn", redEnvelopeSn);
			startActivity(intent);
		} else if (redStatus == 5) {
			reloadRedStatus();
		} else {
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.ac_with_draw_detail);
		// context must be set before showDetail inflates rows, and the serial must be read before
		// loadDetail sends it. Views are bound before the listeners and the request use them.
		context = this;
		initRedEnvelopeSn();
		getViews();
		setViews();
		setListeners();
		loadDetail(true);
	}
	
	@Override
	public void getViews() {
		titleView = (TextView) findViewById(R.id.wwb_title);
		backButton = (ImageView) findViewById(R.id.wwb_back);
		applyTimeView = (TextView) findViewById(R.id.withdrawDetailApplyTime);
		amountView = (TextView) findViewById(R.id.withdrawDetailAmount);
		cardView = (TextView) findViewById(R.id.withdrawDetailCard);
		progressBar = (ProgressBarView) findViewById(R.id.pb_progress);
		infoContainer=(LinearLayout) findViewById(R.id.withdrawDetailInfoContainer);
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(getString(R.string.wdd_title));
		titleView.setTextColor(context.getResources().getColor(R.color.gray_normal));
		backButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		// Only the back arrow is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.wwb_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	public void showErrorState() {
		progressBar.showError();
		
	}
	
	public void showLoading() {
		progressBar.showLoading();
		
	}
	public void hideLoading() {
		progressBar.hideLoading();
		
	}
	/**
	 * Shows the empty state with the no-detail message.
	 */
	public void showEmptyHint() {
		progressBar.showEmpty(this.getString(R.string.outdate_no_detail_message));
	}
	/**
	 * Hides the progress view the same way hideLoading does.
	 */
	public void hideEmptyHint() {
		progressBar.hideLoading();
		
	}
	/**
	 * 重新加载数据
	 */
	public void onReload() {
		loadDetail(true);
	}

	/**
	 * 重新加载数据
	 */
	public void onRefresh() {
		loadDetail(true);
	}

	/**
	 * 重新加载数据
	 */
	@Override
	public void onRetryClick() {
		loadDetail(true);
	}

	
	/**
	 * 加载开始进行相应的处理
	 */
	@Override
	public void onRequestStart(AppApi.Action action) {
		// Every request start shows the loading state, whatever the action.
		showLoading();
	}

	/**
	 * 加载成功根据是哪个Action返回的数据进行处理
	 */
	@Override
	public void onRequestSuccess(AppApi.Action action, Object object) {
		// Loading is hidden before dispatch. A payload of an unexpected type is ignored, which
		// leaves the screen with neither data nor an error state.
		hideLoading();
		switch (action) {
		case GET_WITHDRAW_DETAIL_JSON:
			if(object instanceof WithDrawDetail){
				detail=(WithDrawDetail) object;
				showDetail();
			}
			break;
		case GET_RED_STATUS_JSON:
			if (object instanceof RedEntity) {
				redStatus = ((RedEntity) object).getRedStatus();
				routeByRedStatus();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 加载失败根据不同的action显示不同的提示
	 */
	@Override
	public void onRequestError(AppApi.Action action, Object object) {
		// Both actions toast the server message when one is given and a fixed fallback text
		// otherwise. Only a failed detail request switches progressBar to its error state, which
		// offers retry.
		hideEmptyHint();
		switch(action){
		case GET_WITHDRAW_DETAIL_JSON:
			showErrorState();
			if(object instanceof ResponseErrorMessage){
				ShowMessage.showToast(this, ((ResponseErrorMessage) object).getMessage());
			}else{
				ShowMessage.showToast(this, "获取提现详情失败");
			}
			break;
		case GET_RED_STATUS_JSON:
			if(object instanceof ResponseErrorMessage){
				ShowMessage.showToast(this, ((ResponseErrorMessage) object).getMessage());
			}else{
				ShowMessage.showToast(this, "获取提现详情失败");
			}
			break;
		default:
			break;
		}
		
	}

}
