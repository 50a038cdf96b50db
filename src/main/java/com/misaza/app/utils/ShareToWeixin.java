/*
 * Shares either a web page with a thumbnail or plain text to WeChat chats or the timeline through
 * the WeChat open SDK, and reports the outcome to the launching activity through result codes.
 * onCreate reads the share parameters from intent extras, then a background thread registers the
 * API and calls share, which checks that WeChat is installed and, for the timeline, that it
 * supports timeline sharing. If an image URL was given, downloadPic fetches it on another thread
 * and posts to the handler, whose callback builds the web-page message with that bitmap as its
 * thumbnail; otherwise text is sent. regToWx must run first, since every later call uses mApi.
 */
package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misaza.api.bitmap.BitmapCommonUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ShareToWeixin extends Activity {
	
	

	
	/** 微信朋友圈API支持版本 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	/**
	 * Passed to setResult for the caller to read; success only means sendReq returned true.
	 */
	public static final int SHARE_WX_SUCCESS=300001;
	public static final int SHARE_WX_FAIL=300002;
	public static final int SHARE_WX_CANCEL=300003;
	private IWXAPI mApi;
	private Context mContext;
	
	/**
	 * Compared with WXSceneTimeline to choose the timeline path; any other value takes the chat
	 * path.
	 */
	private int mWxSceneId;//微信分享的目标，朋友圈，会话
	private String mShareImageUrl;
	private String mShareTitle;
	private String mShareContent;
	private String mShareWebUrl;
	
	/**
	 * Thumbnails are scaled to exactly 100x100, so non-square images are stretched.
	 */
	private static final int THUMB_WSIZE = 100;
	private static final int THUMB_HSIZE = 100;

	
	   /**
	    * The ternary's else branch is type plus the time, so "webpage" at 1700 ms gives
	    * "webpage1700", while null gives just "1700".
	    */
	   private String buildTransaction(final String type) {
	        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
	                + System.currentTimeMillis();
	    }
	/**
	 * Must run before share or the support checks, because they all dereference mApi.
	 */
	final void regToWx() {
        mApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WEIXIN_APP_ID", true);
        mApi.registerApp("YOUR_WEIXIN_APP_ID");
    }
	/**
	 * Runs from the handler after the download; bitmap is null if the download failed, in which
	 * case the bundled drawable becomes the thumbnail.
	 */
	final void sharePicUrl() {
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = mShareWebUrl;
		WXMediaMessage msg = new WXMediaMessage(webPage);
		msg.title = mShareTitle;
		msg.description = mShareContent;
		if(bitmap==null){
			msg.thumbData = BitmapCommonUtils.bmpToByteArray(BitmapFactory.decodeResource(
	                getResources(), R.drawable.homepage_baoxian), true);
		}else{
			 Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_WSIZE, THUMB_HSIZE, true);
			 // createScaledBitmap may return the source itself when no scaling is needed
			 if(thumb!=bitmap){
				 bitmap.recycle();
			 }
			 if(thumb==null){
				 msg.thumbData = BitmapCommonUtils.bmpToByteArray(BitmapFactory.decodeResource(
			                getResources(), R.drawable.homepage_baoxian), true);
			 }else{
				 msg.thumbData = BitmapCommonUtils.bmpToByteArray(thumb, true);
			 }
		}

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mWxSceneId;
        // The return value of sendReq alone picks the result code before the activity closes.
        boolean res= mApi.sendReq(req);
        if(res){
        	setResult(SHARE_WX_SUCCESS);
        }else{
        	setResult(SHARE_WX_FAIL);
        }
        finish();
    }
	
	/**
	 * Does not finish the activity itself; share calls finish after this returns.
	 */
	private void shareText() {
		WXTextObject textObj = new WXTextObject();
		textObj.text = mShareContent;
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = mShareContent;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("text");
		req.message = msg;
		req.scene = mWxSceneId;
		boolean res= mApi.sendReq(req);
		if(res){
			setResult(SHARE_WX_SUCCESS);
		}else{
			setResult(SHARE_WX_FAIL);
		}
	}
	Bitmap bitmap;
	/**
	 * Created during field initialisation on the main thread, so handleMessage runs there, handing
	 * control back from the download thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			sharePicUrl();
		}
	};
	public void downloadPic(final String imageUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL urll = new URL(imageUrl);
					HttpURLConnection conn = (HttpURLConnection) urll
							.openConnection();
					conn.setDoInput(true);
					conn.connect();
					InputStream is = conn.getInputStream();
					// A failed decode gives null and an exception leaves bitmap unset, yet the
					// message below is still posted, so the share proceeds with the fallback
					// thumbnail.
					bitmap = BitmapFactory.decodeStream(is);
				} catch (MalformedURLException e) {
					LogUtils.error(e.getMessage());

				} catch (IOException e) {
					LogUtils.error(e.getMessage());
				}
				Message message = new Message();
				handler.sendMessage(message);
			}
		}).start();
	}
	public boolean isWXAppInstalled() {
		return mApi.isWXAppInstalled();
	}
	/**
	 * Compares the API level reported by the installed app with the fixed minimum for timeline
	 * sharing.
	 */
	public boolean isWeiXinFriendsSupported() {
		return mApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_to_weixin);
		mContext = getApplicationContext();
		
		// Missing extras leave the strings null and the scene 0.
		mWxSceneId=getIntent().getIntExtra("SceneId",0);
		mShareImageUrl=getIntent().getStringExtra("picUrl");
		mShareTitle=getIntent().getStringExtra("title");
		mShareContent=getIntent().getStringExtra("text");
		mShareWebUrl=getIntent().getStringExtra("webUrl");
		// Registration and sharing run off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				regToWx();
				share();
			}
		}).start();
		
	}

	public void share() {
		if (isWXAppInstalled()) {// 安装了微信
			if (mWxSceneId == SendMessageToWX.Req.WXSceneTimeline) {// 分享到朋友圈
				if (isWeiXinFriendsSupported()) {// 判断安装的微信版本支持朋友圈
					// With an image URL it returns early without finishing, because sharePicUrl
					// finishes once the download completes.
					if (!TextUtils.isEmpty(mShareImageUrl)) {
						downloadPic(mShareImageUrl);
						return;
					} else {
						shareText();
					}
				} else {
					setResult(SHARE_WX_FAIL);
					ShowMessage.show(ShareToWeixin.this, "您安装的微信版本不支持朋友圈");
				}
			} else {// 分享到好友  
				if (!TextUtils.isEmpty(mShareImageUrl)) {
					downloadPic(mShareImageUrl);
					return;
				} else {
					shareText();
				}
			}
		} else {
			setResult(SHARE_WX_FAIL);
			ShowMessage.show(ShareToWeixin.this, "您还没有安装微信或微信的版本不支持");
		}
		// Reached after a text share and after both failure branches.
		finish();
	}
}
