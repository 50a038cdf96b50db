/*
 * Shows a full-screen share popup anchored at the bottom of a given view, with buttons that pass
 * the stored share data to the ShareToSina, ShareToWeixin or ShareToTenXunWeibo screens, to an SMS
 * composer or to the system share chooser. Each public open method normalises its arguments into
 * the shared mShare* fields, inflates one of four layouts through a matching init method that
 * binds the listeners, and shows it in a PopwindowWidget. If that throws, a plain focusable
 * PopupWindow with a dimmed background is tried instead. Every listener reads the fields at click
 * time and then calls dismissShare, which closes whichever popup exists.
 */
package com.misaza.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.PopwindowWidget;
import com.misaza.app.R;

public class ShareWidgetUtils {
	/**
	 * Button views are reassigned by whichever init method ran last; a layout without a given
	 * button leaves that field pointing at the view from an earlier layout.
	 */
	private TextView mSinaShareTv;	//新浪微博
	private TextView mWeixinShareTv;//微信
	private TextView mWeixinFriendShareTv;//朋友圈
	private TextView mTenxunShareTv;  //腾讯微博
	private TextView mShortMessageShare;  //短信分享
	private TextView mMoreShare;

	private LinearLayout mActivityShareEmpty;//空白处
	private LinearLayout cancelShareLayout;//取消按钮
	/**
	 * Set only in the fallback branch of an open method and never cleared, so dismissShare checks
	 * it on every call.
	 */
	private PopupWindow 		mDownPopWindow;
	private View contentView;
	private PopwindowWidget   mPopWindow;
	/**
	 * The share payload is read by the listeners when a button is pressed, not when the popup
	 * opens, so a later open call changes what an earlier popup's buttons send.
	 */
	String mShareContent;
	String mShareTitle;
	String mShareImageUrl;
	String mShareWebUrl;
	/**
	 * True while mShareTitle holds a title written by openShare or openWeixinShare; setShareTitle
	 * resets it to false.
	 */
	private boolean mTitleFromOpen;
	private View showAsView;
	/**
	 * Created only when the constructor gets a non-null Activity; every init method returns early
	 * on a null mActivity, so it is not used while null.
	 */
	private LayoutInflater inflater;
	/**
	 * 新浪分享接口
	 */
	View.OnClickListener sinaOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowMessage.show(mActivity, "正在分享..");
			Intent intent = new Intent();
			// ShareToSina receives text, picture and web URL but no title.
			intent.setClass(mActivity, ShareToSina.class);
			intent.putExtra("text", mShareContent);
			intent.putExtra("picUrl", mShareImageUrl);
			intent.putExtra("webUrl", mShareWebUrl);
			mActivity.startActivity(intent);
			// Closing the popup after the launch means that returning to this Activity does not
			// show the share sheet again.
			dismissShare();
		}
	};
	

	/**
	 * 微信分享接口
	 */
	OnClickListener weixinOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowMessage.show(mActivity, "正在分享..");
			Intent intent = new Intent();
			intent.setClass(mActivity, ShareToWeixin.class);
			// The 微信 button sends the chat scene and the 朋友圈 button the timeline scene. Both go
			// to the same ShareToWeixin screen.
			intent.putExtra("SceneId", SendMessageToWX.Req.WXSceneSession);
			intent.putExtra("title", mShareTitle);
			intent.putExtra("text", mShareContent);
			intent.putExtra("picUrl", mShareImageUrl);
			intent.putExtra("webUrl", mShareWebUrl);
			mActivity.startActivity(intent);
			dismissShare();
		}
	};
	/**
	 * 腾讯微博分享接口
	 */
	View.OnClickListener tenxunWeiboOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowMessage.show(mActivity, "正在分享..");
			Intent intent = new Intent();
			// Tencent Weibo receives only text and picture, with no title or web URL.
			intent.setClass(mActivity, ShareToTenXunWeibo.class);
			intent.putExtra("text", mShareContent);
			intent.putExtra("picUrl", mShareImageUrl);
			mActivity.startActivity(intent);
			dismissShare();
		}
	};

	/**
	 * 朋友圈
	 */
	OnClickListener weixinPengyouOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Unlike the other share buttons, this one shows no "正在分享.." toast.
			Intent intent = new Intent();
			intent.setClass(mActivity, ShareToWeixin.class);
			intent.putExtra("SceneId", SendMessageToWX.Req.WXSceneTimeline);
			intent.putExtra("title", mShareTitle);
			intent.putExtra("text", mShareContent);
			intent.putExtra("picUrl", mShareImageUrl);
			intent.putExtra("webUrl", mShareWebUrl);
			mActivity.startActivity(intent);
			dismissShare();
		}
	};

	/**
	 * 取消
	 */
	OnClickListener dismissOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissShare();
		}
	};
	
	/**
	 * 短信
	 */
	OnClickListener shortMessageOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			ShowMessage.show(mActivity, "正在分享..");
			// "smsto:" with no number opens a composer with no recipient; only the content goes
			// into the body, without title, picture or URL.
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			sendIntent.putExtra("sms_body", mShareContent);
			mActivity.startActivity(sendIntent);
			dismissShare();
		}
	};
	
	OnClickListener tootherOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			shareToOthers();
			dismissShare();
		}
	};
	
	/**
	 * Either the PopwindowWidget or the fallback PopupWindow may be the one showing, so both are
	 * closed; errors are logged, not thrown, so a click never crashes.
	 */
	final void dismissShare(){
		try {
			if (mPopWindow != null) {
				mPopWindow.dismiss();
			}
			if (mDownPopWindow != null) {
				mDownPopWindow.dismiss();
			}
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils dismissShare:"+e.getMessage());
		}
	}
	Activity mActivity;
	/**
	 * If either the Activity or the anchor view is null, every open method returns without showing
	 * anything.
	 */
	public ShareWidgetUtils(Activity activity,View view) {
		mActivity = activity;
		showAsView = view;
		if(mActivity!=null)
			inflater = LayoutInflater.from(mActivity);
	}
	/**
	 * Private-share layout with only the WeChat chat button and SMS; both the blank area and the
	 * cancel bar close the popup.
	 */
	private void initPrivateView(){
		try {
			if(mActivity==null||showAsView==null)
				return;
			contentView = inflater.inflate(R.layout.fragment_pop_activity_private_share, null);
			mWeixinShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_share);
			mShortMessageShare = (TextView) contentView.findViewById(R.id.pop_short_message_share);
			mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_pop_empty);
			cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.pop_cancel_share) ;
			mShortMessageShare.setOnClickListener(shortMessageOnClickListener);
			mWeixinShareTv.setOnClickListener(weixinOnClickListener);
			
			mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
			cancelShareLayout.setOnClickListener(dismissOnClickListener);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils initPrivateView:"+e.getMessage());
		}
	}
	/**
	 * 含短信分享的分享弹窗初始化
	 * 
	 */
	private void initSortMsgView() {
		try {
			if(mActivity==null||showAsView==null)
				return;
			// If this layout lacks any of the eight ids, findViewById returns null and the
			// setOnClickListener below throws; the exception is logged and the popup is then shown
			// with only part of its listeners.
			contentView = inflater.inflate(R.layout.share_author_popupwindow, null);
			mSinaShareTv = (TextView) contentView.findViewById(R.id.pop_sina_share);
			mTenxunShareTv = (TextView) contentView.findViewById(R.id.pop_tenxun_share);
			mWeixinShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_share);
			mWeixinFriendShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_friend_share);
			mShortMessageShare = (TextView) contentView.findViewById(R.id.pop_short_message_share);
			mMoreShare = (TextView) contentView.findViewById(R.id.pop_more_share);
			mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_pop_empty);
			cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.pop_cancel_share) ;
			mSinaShareTv.setOnClickListener(sinaOnClickListener);
			mTenxunShareTv.setOnClickListener(tenxunWeiboOnClickListener);
			mWeixinShareTv.setOnClickListener(weixinOnClickListener);
			mWeixinFriendShareTv.setOnClickListener(weixinPengyouOnClickListener);
			mShortMessageShare.setOnClickListener(shortMessageOnClickListener);
			mMoreShare.setOnClickListener(tootherOnClickListener);
			mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
			cancelShareLayout.setOnClickListener(dismissOnClickListener);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils initSortMsgView:"+e.getMessage());
		}
	}
	/**
	 * 分享弹窗初始化（不含短信分享）
	 * 
	 */
	private void initView() {
		// Unlike the other init methods this one has no try, so a failure here reaches the open
		// method's catch and triggers the fallback popup.
		if(mActivity==null||showAsView==null)
			return;
		contentView = inflater.inflate(R.layout.share_pop_new_layout, null);
		mSinaShareTv = (TextView) contentView.findViewById(R.id.pop_sina_share);
		mTenxunShareTv = (TextView) contentView.findViewById(R.id.pop_tenxun_share);
		mWeixinShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_share);
		mWeixinFriendShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_friend_share);
		mMoreShare = (TextView) contentView.findViewById(R.id.pop_more_share);
		mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_pop_empty);
		cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.pop_cancel_share) ;
		mSinaShareTv.setOnClickListener(sinaOnClickListener);
		mTenxunShareTv.setOnClickListener(tenxunWeiboOnClickListener);
		mWeixinShareTv.setOnClickListener(weixinOnClickListener);
		mWeixinFriendShareTv.setOnClickListener(weixinPengyouOnClickListener);
		mMoreShare.setOnClickListener(tootherOnClickListener);
		mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
		cancelShareLayout.setOnClickListener(dismissOnClickListener);
	}


	
	/**
	 * WeChat-only layout: chat and timeline buttons plus the two areas that close the popup.
	 */
	private void initWeixinView(){
		try {
			if(mActivity==null||showAsView==null)
				return;
			contentView = inflater.inflate(R.layout.weixin_share, null);
			mWeixinShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_share);
			mWeixinFriendShareTv = (TextView) contentView.findViewById(R.id.pop_weixin_friend_share);
			mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_pop_empty);
			cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.pop_cancel_share) ;
			mWeixinShareTv.setOnClickListener(weixinOnClickListener);
			mWeixinFriendShareTv.setOnClickListener(weixinPengyouOnClickListener);
			
			mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
			cancelShareLayout.setOnClickListener(dismissOnClickListener);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils initSortMsgView:"+e.getMessage());
		}
	}
	/**
	 * Sends only mShareContent as plain text under a fixed subject; createChooser makes the system
	 * show its app picker on every call.
	 */
	final void shareToOthers(){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,"分享");
        sendIntent.putExtra(Intent.EXTRA_TEXT, mShareContent);
        sendIntent.setType("text/plain");
        mActivity.startActivity(Intent.createChooser(sendIntent,"分享到这里"));
	}
	/**
	 * Sets content and picture and clears the web URL. A title left by openShare or openWeixinShare
	 * is cleared; one given through setShareTitle is kept for the WeChat button.
	 */
	public void openPrivateShare(String shareContent, String picUrl){
		// Declared outside the try so the catch can reuse them; they are still 0 if the failure
		// happened before they were set.
		int width = 0;
		int height = 0;
		try {
			if(mActivity==null||showAsView==null)
				return;
			if (shareContent == null) {
				shareContent = "";
			}
			// An empty picture URL becomes null while null content becomes "", so listeners pass
			// null, never "", as "picUrl".
			if("".equals(picUrl)){
				picUrl = null;
			}
			mShareContent = shareContent;
			mShareImageUrl = picUrl;
			// Cleared so the Sina and WeChat buttons get a null webUrl instead of the URL from an
			// earlier open.
			mShareWebUrl = null;
			if (mTitleFromOpen) {
				mShareTitle = null;
				mTitleFromOpen = false;
			}
			initPrivateView();
			width = LayoutParams.MATCH_PARENT;
			height = LayoutParams.MATCH_PARENT;
			mPopWindow = new PopwindowWidget(mActivity, contentView,width,height,true);
			mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils openPrivateShare:"+e.getMessage());
			// Fallback path: the same contentView in a standard PopupWindow, in case the
			// PopwindowWidget could not be built or shown.
			try {
				mDownPopWindow = new PopupWindow(contentView, width, height);
				mDownPopWindow.setFocusable(true); // 设置PopupWindow可获得焦点
				// ARGB black with alpha 0xb0, 176 of 255, dims the screen behind the sheet.
				ColorDrawable cdw = new ColorDrawable(0xb0000000);
				mDownPopWindow.setBackgroundDrawable(cdw);
				mDownPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0,0);
			}catch(Exception e2) {
				LogUtils.error("ShareWidgetUtils openPrivateShare:"+e2.getMessage());
			}
		}
	}
	public void openShare(String shareTitle, String shareContent, String picUrl,
			String webUrl) {
		int width = 0;
		int height = 0;
		try {
			if(mActivity==null||showAsView==null)
				return;
			// Example: openShare(null, null, "", null) stores title "", content "", image null and
			// web URL "".
			if (webUrl == null) {
				webUrl = "";
			}
			if (shareTitle == null) {
				shareTitle = "";
			}
			if (shareContent == null) {
				shareContent = "";
			}
			if("".equals(picUrl)){
				picUrl = null;
			}
			mShareContent = shareContent;
			mShareTitle = shareTitle;
			mShareImageUrl = picUrl;
			mShareWebUrl = webUrl;
			// Marks the title as set by this method, so a later openPrivateShare clears it.
			mTitleFromOpen = true;
			initView();
			width = LayoutParams.MATCH_PARENT;
			height = LayoutParams.MATCH_PARENT;
			mPopWindow = new PopwindowWidget(mActivity, contentView,width,height,true);
			mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils openShare:"+e.getMessage());
			try {
				mDownPopWindow = new PopupWindow(contentView, width, height);
				mDownPopWindow.setFocusable(true); // 设置PopupWindow可获得焦点
				ColorDrawable cdw = new ColorDrawable(0xb0000000);
				mDownPopWindow.setBackgroundDrawable(cdw);
				mDownPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0,0);
			}catch(Exception e2) {
				LogUtils.error("ShareWidgetUtils openShare:"+e2.getMessage());
			}
		}
	}
	/**
	 * 短信分享
	 * @param shareContent
	 * @param picUrl
	 * @param webUrl
	 */
	public void openSmsShare(String shareContent, String picUrl,
			String webUrl) {
		int width = 0;
		int height = 0;
		try {
			if(mActivity==null||showAsView==null)
				return;
			if (webUrl == null) {
				webUrl = "";
			}
			if (shareContent == null) {
				shareContent = "";
			}
			if("".equals(picUrl)){
				picUrl = null;
			}
			mShareContent = shareContent;
			mShareImageUrl = picUrl;
			mShareWebUrl = webUrl;
			// mShareTitle is not touched here, so the WeChat buttons in this layout send whatever
			// title was last stored.
			initSortMsgView();
			width = LayoutParams.MATCH_PARENT;
			height = LayoutParams.MATCH_PARENT;
			mPopWindow = new PopwindowWidget(mActivity, contentView,width,height,true);
			mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils openSmsShare:"+e.getMessage());
			try {
				mDownPopWindow = new PopupWindow(contentView, width, height);
				mDownPopWindow.setFocusable(true); // 设置PopupWindow可获得焦点
				ColorDrawable cdw = new ColorDrawable(0xb0000000);
				mDownPopWindow.setBackgroundDrawable(cdw);
				mDownPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0,0);
			}catch(Exception e2) {
				LogUtils.error("ShareWidgetUtils openSmsShare:"+e2.getMessage());
			}
		}
	}
	
	public void openWeixinShare(String shareTitle,String shareContent, String picUrl,
			String webUrl) {
		int width = 0;
		int height = 0;
		try {
			if(mActivity==null||showAsView==null)
				return;
			if (webUrl == null) {
				webUrl = "";
			}
			if (shareContent == null) {
				shareContent = "";
			}
			if("".equals(picUrl)){
				picUrl = null;
			}
			if (shareTitle == null) {
				shareTitle = "";
			}
			mShareContent = shareContent;
			mShareTitle = shareTitle;
			mShareImageUrl = picUrl;
			mShareWebUrl = webUrl;
			mTitleFromOpen = true;
			initWeixinView();
			width = LayoutParams.MATCH_PARENT;
			height = LayoutParams.MATCH_PARENT;
			mPopWindow = new PopwindowWidget(mActivity, contentView,width,height,true);
			mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			LogUtils.error("ShareWidgetUtils openSmsShare:"+e.getMessage());
			try {
				mDownPopWindow = new PopupWindow(contentView, width, height);
				mDownPopWindow.setFocusable(true); // 设置PopupWindow可获得焦点
				ColorDrawable cdw = new ColorDrawable(0xb0000000);
				mDownPopWindow.setBackgroundDrawable(cdw);
				mDownPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0,0);
			}catch(Exception e2) {
				LogUtils.error("ShareWidgetUtils openSmsShare:"+e2.getMessage());
			}
		}
	}
	
	/**
	 * Marks the title as given by the caller so a later openPrivateShare keeps it; openShare and
	 * openWeixinShare still overwrite it.
	 */
	public void setShareTitle(String shareTitle) {
		mShareTitle = shareTitle;
		mTitleFromOpen = false;
	}
}
