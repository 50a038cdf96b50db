/*
 * Base for the app's activities. onCreate records the activity in ActivitiesManager, gets the
 * Session, starts the push agent and sets the application's current context, and onDestroy removes
 * the activity again. Subclasses also get helpers to find a standard title bar, to toggle loading
 * and error layouts, and to open other screens by class or by action. Subclasses must call
 * super.onCreate and super.onDestroy so that the manager's stack matches the live activities.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.core.InitViews;
import com.misaza.app.R;
import com.misaza.app.MisaZaApplication;
import com.misaza.app.core.Session;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.PictureUtils;
import com.umeng.message.PushAgent;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends Activity implements InitViews{
	public int IS_ON_REFRESH = 1;//下拉刷新
	public int IS_ON_LOADMORE = 2;//上拉加载
	
	/**
	 * Never assigned in this class; a subclass must set it, together with rl_loading and
	 * rl_loading_error, before using the loading helpers, or those calls throw.
	 */
	public RelativeLayout layout_loading;

	protected PictureUtils pictureUtils;
	protected BitmapDisplayConfig config;
	
	public RelativeLayout rl_loading, rl_loading_error;
	public TextView tv_load_error;
	
	public void errorClick(View view) {
		rl_loading_error.setVisibility(View.INVISIBLE);
		rl_loading.setVisibility(View.VISIBLE);

	}
	
	protected void initBitmapUtils() {
		pictureUtils = PictureUtils.getInstance(BaseActivity.this);
		config = new BitmapDisplayConfig();
	}
	
	public void initLoading() {
		layout_loading.setVisibility(View.VISIBLE);
		
	}
	
	public void initLoadingPic() {
		getWindow().getDecorView().findViewById(android.R.id.content);
	}
	
	protected FrameLayout backFL;
	protected ImageView backIV;
	protected TextView backTV;
	protected FrameLayout nextFL;
	protected ImageView nextIV;
	protected TextView nextTV;
	protected TextView titleTV;
	
	/**
	 * Must run after setContentView; any id the layout lacks leaves the matching field null.
	 */
	protected void initTitleView() {
		View view = getWindow().getDecorView().findViewById(android.R.id.content);
		backFL = (FrameLayout) view.findViewById(R.id.head_left_fl);
		backIV = (ImageView) view.findViewById(R.id.head_left_imgv);
		backTV = (TextView) view.findViewById(R.id.head_left_tv);
		
		nextFL = (FrameLayout) view.findViewById(R.id.head_right_fl);
		nextIV = (ImageView) view.findViewById(R.id.head_right_imgv);
		nextTV = (TextView) view.findViewById(R.id.head_right_tv);
		
		titleTV = (TextView) view.findViewById(R.id.tv_center);
	}
	
	public void loadSuccessPic() {
		layout_loading.setVisibility(View.INVISIBLE);
	}
	
	public void loadErrorPic() {
		rl_loading_error.setVisibility(View.VISIBLE);
		rl_loading.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Brings the outer loading layout back with the spinner shown and the error hidden.
	 */
	public void reloadPic() {
		layout_loading.setVisibility(View.VISIBLE);
		rl_loading_error.setVisibility(View.INVISIBLE);
		rl_loading.setVisibility(View.VISIBLE);
	}
	
	/** 上下文对象 */
	protected Context mContext;

	public Session mSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		// 压入Activity栈进行管理
		ActivitiesManager.getInstance().pushActivity(this);
		// Uses the application context so that the argument outlives any single activity.
		mSession = Session.getInstance(getApplicationContext());
		
		// 集成umeng推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		
		// Called on every create, so the value passed is the most recently created activity.
		MisaZaApplication.setAppContext(this);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The activity leaves the manager's stack after super.onDestroy, pairing with the push in
		// onCreate.
		super.onDestroy();
		// 从Activity栈里移除
		ActivitiesManager.getInstance().popActivity(BaseActivity.this);

	}
	
	/**
	 * 打开activity
	 * @param action 要打开的activity对应的action
	 */
	protected void openActivity(String action) {
		// Delegates with no extras.
		openActivity(action, null);
	}
	
	/**
	 * 打开activity
	 * @param clz 要打开的activity的类
	 * @param bundle 携带的bundle内容
	 */
	protected void openActivity(Class<?> clz, Bundle bundle) {
		// Builds an explicit Intent for the class; bundle extras are copied only when a bundle is
		// given.
		Intent intent = new Intent(BaseActivity.this, clz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
	
	/**
	 * 打开activity
	 * @param action 要打开的activity对应的action
	 * @param bundle 携带的bundle内容
	 */
	protected void openActivity(String action, Bundle bundle) {
		// Builds an implicit Intent from the action string; startActivity throws
		// ActivityNotFoundException if nothing handles it.
		Intent intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

}
