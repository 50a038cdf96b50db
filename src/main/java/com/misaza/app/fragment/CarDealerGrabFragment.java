/*
 * Shows a dealer's auction summary: total bidding time, number of dealers taking part, this
 * dealer's bid count, the starting price and the lowest deal price. The fragment inflates its own
 * layout, finds the text views once its view exists, and bindGrabData then fills them from a
 * GrabData, so binding has to wait until onViewCreated has run.
 */
package com.misaza.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.GrabData;

/**
 * CarDealerGrabFragment
 * 抢客
 * 
 */
public class CarDealerGrabFragment  extends BaseFragment{
	/**
	 * 总竞拍时间
	 */
	private TextView auctionTimeView;

	/**
	 * 报名经销商数量
	 */
	private TextView sellerCountView;
	
	/**
	 * 本经销商报价次数
	 */
	private TextView auctionTimesView;

	/**
	 * 起始价钱
	 */
	private TextView startMoneyView;

	/**
	 * 最低成交价
	 */
	private TextView dealMoneyView;
	private LinearLayout container;
	private int height;
	
	private void initViews2() {
		// getView is non-null only after onCreateView returns, which is why this runs from
		// onViewCreated.
		container=(LinearLayout) getView().findViewById(R.id.norm_view);
		auctionTimeView = (TextView) container.findViewById(R.id.grab_total_billing_time);
		sellerCountView = (TextView) container.findViewById(R.id.grab_join_business_number);
		auctionTimesView = (TextView) container.findViewById(R.id.grab_my_offer_number);
		startMoneyView = (TextView) container.findViewById(R.id.grab_starting_price);
		dealMoneyView = (TextView) container.findViewById(R.id.grab_lowest_deal);
	}

	public int getContentHeight() {
		// getHeight is 0 until the view has been laid out, so callers get a useful value only
		// after the first layout pass.
		height=getView().getHeight();
		System.out.println("getView().getHeight():"+getView().getHeight());
		System.out.println("height:"+this.height);
		return this.height;
		
	}
	@Override
	public void onRequestStart(Action action) {
		
	}
	@Override
	public void onRequestSuccess(Action action, Object result) {
		
	}
	
	public void bindGrabData(GrabData result) {
		String sellerCount = result.getAuctionSellerCount();
		String auctionTime = result.getAuctionTime();
		String count = result.getAuctionTimes();

		String finalMoney = result.getDealMoney();
		String startMoney = result.getStartMoney();

		// Each count goes in as a format argument to its string resource; both prices below share
		// the balance_money_tips2 format.
		sellerCountView.setText(String.format(getString(R.string.joiner_num),
				sellerCount));
		auctionTimeView.setText(auctionTime);
		auctionTimesView.setText(String.format(getString(R.string.price_time), count));
		dealMoneyView.setText(String.format(getString(R.string.balance_money_tips2), finalMoney));
		startMoneyView.setText(String.format(getString(R.string.balance_money_tips2), startMoney));
	}
	@Override
	public String getFragmentName() {
		return null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with no parent drops the layout root's layout_ attributes, leaving the host to
		// decide the view's size.
		return inflater.inflate(R.layout.fragment_grab, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews2();
	}
}
