/*
 * Lists the withdraw orders passed in the "tx_order_list" extra and lets the user pick one; the
 * tapped row index goes back to the caller as the result. With no orders, the progress view shows
 * its empty state and no adapter is attached.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.app.R;
import com.misaza.app.adapter.ConnectedListAdapter;
import com.misaza.app.entity.WithdrawOrderEntity;
import com.misaza.app.views.ProgressBarView;

import java.util.ArrayList;

public class ConnectedOrderActivity extends BaseActivity implements
		View.OnClickListener ,AdapterView.OnItemClickListener,InitViews{

	/**
	 * Intent key under which the caller must put the serializable list of WithdrawOrderEntity.
	 */
	public static final String EXTRA_ORDER_LIST = "tx_order_list";
	private ImageView backButton;
	private TextView titleView;
	private ListView orderListView;
	private ConnectedListAdapter adapter;
	private ArrayList<WithdrawOrderEntity> orders;
	private ProgressBarView progressView;
	
	private Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the screen to portrait before the layout is inflated.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_connected);
		this.context = this;
		readOrders();
		getViews();
		setViews();
		setListeners();
	}
	
	@SuppressWarnings("unchecked")
	private void readOrders(){
		 Intent intent = getIntent();
		 orders = (ArrayList<WithdrawOrderEntity>) intent.getSerializableExtra(EXTRA_ORDER_LIST);
	}

    @SuppressLint("SetJavaScriptEnabled")
	@Override
	public void getViews() {
        titleView = (TextView) findViewById(R.id.appTitleTextView);
        backButton = (ImageView) findViewById(R.id.appBackImageView);
	    orderListView = (ListView) findViewById(R.id.order_list);
        progressView  = (ProgressBarView) findViewById(R.id.orders_progress);
	}
	

	@Override
	public void setListeners() {
        this.backButton.setOnClickListener(this);
        this.orderListView.setOnItemClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(getString(R.string.withdraw_order));
		titleView.setTextColor(this.context.getResources().getColor(R.color.black));
		backButton.setVisibility(View.VISIBLE);

		adapter = new ConnectedListAdapter(this.context);
		if (orders != null && orders.size() > 0){
			adapter.setEntities(orders);
			orderListView.setAdapter(adapter);
			progressView.hideLoading();
		}else{
			progressView.showEmpty();
		}
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.appBackImageView:
			finish();
			break;
		default:break;
			
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Returns RESULT_OK with the tapped position under the key "positon", and the caller must
		// read that exact key.
		Intent intent = new Intent();
		intent.putExtra("positon", i);
		setResult(RESULT_OK,intent);
		finish();
	}
}
