/*
 * Shows a dealer's rating and an evaluator's scores for a car model as star bars: overall rank,
 * exterior, interior, configuration, after-sales and driving. After the view is created it finds
 * the bars, then posts a delayed pass that sizes the children of two rows so four fit across the
 * screen. bindEvaluation turns the score strings into floats, falling back to 0, and must run
 * after onViewCreated so the views exist.
 */
package com.misaza.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.CheckJ;

/**
 * CarDealerGrabFragment2
 * 抢客
 * 
 */
public class CarDealerGrabFragment2  extends BaseFragment{
	/**
	 * 经销商评分级别
	 */
	private TextView  rankText;

	/**
	 * 经销商评分的星级
	 */
	private RatingBar rankBar;
	
	/**
	 * 评测员的名字
	 */
	private TextView evalUserNameText;

	/**
	 * 车型中的评价
	 */
	private TextView evalResultText;

	/**
	 * 外观
	 */
	private RatingBar outsiteScoreBar;
	
	/**
	 * 内饰
	 */
	private RatingBar insiteScoreBar;

	/**
	 * 配置
	 */
	private RatingBar configureScoreBar;
	
	/**
	 * 售后
	 */
	private RatingBar mdScoreBar;

	/**
	 * 驾驶
	 */
	private RatingBar driveScoreBar;
	private LinearLayout container;
	int height;
	
	private void initViews3() {
		container=(LinearLayout) getView().findViewById(R.id.rank_view);
		rankText = (TextView) container.findViewById(R.id.grab_sellet_rank);
		rankBar = (RatingBar) container.findViewById(R.id.rank_bar);
		evalUserNameText = (TextView) container.findViewById(R.id.grab_car_level);
		evalResultText = (TextView) container.findViewById(R.id.grab_car_constitute_evaluation);
		outsiteScoreBar = (RatingBar) container.findViewById(R.id.model_out_look);
		insiteScoreBar = (RatingBar) container.findViewById(R.id.model_interior);
		configureScoreBar = (RatingBar) container.findViewById(R.id.model_configure);
		mdScoreBar = (RatingBar) container.findViewById(R.id.model_custom_service);
		driveScoreBar = (RatingBar) container.findViewById(R.id.model_drive);
	}
	
	public int getContentHeight() {
		// Sums only the children's own heights, so margins, dividers and the block's padding are
		// left out; before layout every child reports 0.
		LinearLayout viewgroup=(LinearLayout) getView().findViewById(R.id.rank_view);
		int viewcont=viewgroup.getChildCount();
		int height=0;
		for (int i = 0; i < viewcont; i++) {
			View view=viewgroup.getChildAt(i);
			height+=view.getHeight();
		}
		System.out.println("getView().getHeight():"+getView().getHeight());
		System.out.println("height:"+height);
		return height;
		
	}
	@Override
	public void onRequestStart(Action action) {
		
	}
	@Override
	public void onRequestSuccess(Action action, Object result) {
		
	}
	
	public void bindEvaluation(CheckJ result) {
		String rank = result.getRank();
		// Each rating starts at 0 so its bar still gets a value when the score cannot be parsed.
		float rankbar=0;
		float outsitebar = 0;
		float insitebar = 0;
		float configurebar = 0;
		float mdbar = 0;
		float drivebar = 0;
		
		// All six parses share one try block, so the first failure skips the rest: if the interior
		// score is "abc", rank and exterior keep their parsed values while interior,
		// configuration, after-sales and driving stay 0. A null score string also throws and is
		// caught the same way.
		try {
			rankbar = Float.valueOf(result.getRankScore());//经销商级别
			outsitebar = Float.valueOf(result.getOutsiteScore());//外观
			insitebar = Float.valueOf(result.getInsiteScore());//内饰
			configurebar = Float.valueOf(result.getConfigureScore());//配置
			mdbar =Float.valueOf(result.getMdScore());//售后
			drivebar = Float.valueOf(result.getDriveScore());//驾驶
		} catch (Exception e) {
			
		}
		
		
		String evalName = result.getEvalUserName();//评测员的名字

		String evalResult = result.getEvalResult();

		rankText.setText(rank);
		rankBar.setRating(rankbar);
		evalUserNameText.setText(evalName);
		evalResultText.setText(evalResult);
		outsiteScoreBar.setRating(outsitebar);
		insiteScoreBar.setRating(insitebar);
		configureScoreBar.setRating(configurebar);
		mdScoreBar.setRating(mdbar);
		driveScoreBar.setRating(drivebar);
	}
	@Override
	public String getFragmentName() {
		return null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_grab2, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews3();
		// Delayed 100 ms so padding and the divider drawable can be read after the view is laid
		// out. It does nothing once the fragment's view is gone.
		view.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if (getView() == null) {
					return;
				}
				float dimension= getResources().getDimension(R.dimen.order_page_divider);
				// Horizontal space that holds no content: the fragment view's left and right
				// padding plus one divider width per child in each of the two rows.
				int padding=getView().getPaddingLeft()+getView().getPaddingRight()+container.getDividerDrawable().getIntrinsicWidth()*
				((LinearLayout)container.findViewById(R.id.grab2_1)).getChildCount()+
				((LinearLayout)container.findViewById(R.id.grab2_2)).getChildCount()*container.getDividerDrawable().getIntrinsicWidth();
				// Splits what is left after that padding and five gaps of order_page_divider into
				// four equal columns. With a 1080 px screen, 20 px padding each side, 2 px
				// dividers, four children per row and an 8 px dimension: padding = 40 + 8 + 8 =
				// 56, width = (1080 - 56 - 40) / 4 = 246.
				int width= (int) ((CarDealerGrabFragment2.this.getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()-padding-5*dimension)/4);
				LinearLayout firstRow=(LinearLayout) container.findViewById(R.id.grab2_1);
				int childCount1=firstRow.getChildCount();
				for (int i = 0; i < childCount1; i++) {
					((LinearLayout.LayoutParams)firstRow.getChildAt(i).getLayoutParams()).width=width;
					// Writing the width into the existing LayoutParams has no visible effect until
					// requestLayout asks for a new layout pass.
					firstRow.getChildAt(i).requestLayout();
				}
				LinearLayout secondRow=(LinearLayout) container.findViewById(R.id.grab2_2);
				int childCount2=secondRow.getChildCount();
				for (int i = 0; i < childCount2; i++) {
					((LinearLayout.LayoutParams)secondRow.getChildAt(i).getLayoutParams()).width=width;
					secondRow.getChildAt(i).requestLayout();
				}
			}
		},100);
	}
}
