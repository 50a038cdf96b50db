/*
 * Gives fragment-hosting activities the same setup and teardown as BaseActivity. onCreate gets the
 * Session, registers with ActivitiesManager, starts the push agent and sets the application
 * context, and onDestroy unregisters. It offers the same title-bar lookup and picture helper
 * setup, and keeps the Session and context in fields named session and context.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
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
public class BaseFragmentActivity extends FragmentActivity{
	
	protected FrameLayout backFL;
	protected ImageView backIV;
	protected TextView backTV;
	protected FrameLayout nextFL;
	protected ImageView nextIV;
	protected TextView nextTV;
	protected TextView titleTV;
	
	protected PictureUtils pictureUtils;
	protected BitmapDisplayConfig config;
	
	/**
	 * Same lookup as in BaseActivity; call it after setContentView, and fields stay null for ids
	 * the layout lacks.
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

	protected void initBitmapUtils() {
		// Gets PictureUtils through getInstance and a new display config; call this before using
		// either field.
		pictureUtils = PictureUtils.getInstance(BaseFragmentActivity.this);
		config = new BitmapDisplayConfig();
	}
	
	/**
	 * Session对象
	 */
	protected Session session;
	
	/**
	 * 上下文对象
	 */
	protected Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = Session.getInstance(getApplicationContext());
		// Session and context are both set before the activity is registered with the manager.
		context = this;

		//压入Activity栈进行管理
		ActivitiesManager.getInstance().pushActivity(this);
		
		//集成umeng推送
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		
		MisaZaApplication.setAppContext(this);
	}
	
	@Override
	protected void onDestroy() {
		// The activity leaves the manager's stack after super.onDestroy, pairing with the push in
		// onCreate.
		super.onDestroy();
		//从Activity栈里移除
		ActivitiesManager.getInstance().popActivity(BaseFragmentActivity.this);
	}
	
}
