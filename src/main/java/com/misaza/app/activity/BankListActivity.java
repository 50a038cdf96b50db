/*
 * Fetches the list of banks, shows it and returns the tapped bank to the caller. onCreate fixes
 * the screen to portrait, builds the views, then requests the list. The response is stored in
 * banks and handed to the adapter, and a tap returns the map at that position as the "bankMap"
 * extra with RESULT_OK. No network, a failure or an empty list switches the progress view to its
 * error or empty state, and a retry from either reloads.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.BankListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取银行列表
 */
public class BankListActivity extends BaseActivity implements OnClickListener,OnItemClickListener,InitViews, ApiRequestListener, ProgressBarViewClickListener{
	private ProgressBarView progressBar;//进度条
	private TextView titleTV;//标题
	private ImageView backButton;//返回按钮
	
	/**
	 * Points to this activity; set in onCreate before setViews uses it.
	 */
	private Context context;
	
	private ListView bankListView;//扣款银行列表
	private BankListAdapter adapter;//扣款银行列表适配器
	
	/**
	 * Each bank is a map of strings; the list is kept so onItemClick can index it directly.
	 */
	private ArrayList<HashMap<String, String>> banks;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.activity_bank_list);
	    
		context = BankListActivity.this;
		
		//获取View
		getViews();
		//设置View属性值
		setViews();
		//设置监听器
		setListeners();
		
		//请求数据
		requestBankList();
	}
	
	/**
	 * 请求银行列表
	 */
	private void requestBankList(){
		loadBankList(true);
	}

	/**
	 * 请求银行列表
	 * @param showProgress
	 */
	private void loadBankList(boolean showProgress) {
		// With showProgress false, the current view stays while the list reloads.
		if(showProgress){
			progressBar.showLoading();
		}
		
		//网络判断
		if(!AppUtils.isNetworkAvailable(BankListActivity.this)){
			// When offline, no request is sent and the error view offers a retry.
			ShowMessage.showToast(this, getString(R.string.nettool_error));
			progressBar.showError();
			return;
		}
		
		AppApi.getBankList(BankListActivity.this, this);
	}
		
	@Override
	public void onRequestError(Action action) {
		progressBar.showError();
	}
	
	@Override
	public void onRequestSuccess(Action action, Object result) {
		switch (action) {
		case GET_BANK_LIST_JSON://银行列表请求成功
			progressBar.hideLoading();
			
			if(!(result instanceof List<?>)){//数据类型异常
				progressBar.showError();
				return;
			}
			
			this.banks = (ArrayList<HashMap<String, String>>) result;
			
			if(this.banks==null || this.banks.size()<=0){//请求获取的银行列表为空
				progressBar.showEmpty();
				return;
			}
			
			// Only a non-empty list reaches the adapter.
			adapter.setBanks(banks);
			
			break;
		default:
			break;
		}
	}
		
	@Override
	public void onRetryClick() {
		loadBankList(true);
	}

	@Override
	public void onRequestFailed(Action action, Object result) {
		switch (action) {
		case GET_BANK_LIST_JSON:		
			// A failure shows the error view without any message.
			progressBar.showError();
			break;
		default:
			break;
		}
	}
	
	public void onReloadRequested() {
		loadBankList(true);
	}

	@Override
	public void onEmptyRetryClick() {
		loadBankList(true);
	}
	
	@Override
	public void getViews() {
		titleTV = (TextView)findViewById(R.id.tv_center);
		backButton = (ImageView)findViewById(R.id.head_left_imgv);
		
		bankListView = (ListView)findViewById(R.id.bank_list_lv);
		
		progressBar = (ProgressBarView)findViewById(R.id.activity_bank_list_pbv);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv://返回按钮
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void setListeners() {
		backButton.setOnClickListener(this);
		progressBar.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		bankListView.setOnItemClickListener(this);
	}
	
	@Override
	public void setViews() {
		titleTV.setText(getString(R.string.title_bank));
		titleTV.setTextColor(context.getResources().getColor(R.color.white));
		
		backButton.setVisibility(View.VISIBLE);
		
		adapter = new BankListAdapter(context);
		bankListView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position maps straight to banks because this list has no header rows.
		HashMap<String, String> bankMap = banks.get(position);
		
		Intent intent = new Intent();
		// A HashMap is Serializable, so it can travel in the Intent as one extra.
		intent.putExtra("bankMap", bankMap);
		setResult(RESULT_OK, intent);
    	finish();
	}

}
