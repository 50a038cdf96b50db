/*
 * Edits and posts a share to Sina Weibo when the flag is 0, and to Tencent Weibo for any other
 * flag. onCreate reads the flag, picture URL and text from the intent, fills the editor (cut to
 * 140 characters) and loads the saved Tencent token. Submit stores the trimmed text and calls
 * publish, which picks the service. For Sina, a post with a picture first downloads it on a worker
 * thread, then the handler on the main thread scales and uploads it. The callbacks from both
 * services send MSG_SHARE_DONE or MSG_SHARE_FAILED to the handler, which either sets the result
 * and finishes or re-enables submit.
 */
package com.misaza.app.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.tencent.weibo.sdk.android.api.WeiboAPI;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;
import com.misaza.api.widget.shareWidget.AccessTokenKeeper;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.utils.ShareToSina;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

public class ShareEditActivity extends Activity {
	/**
	 * Size in pixels that a downloaded picture is scaled to before the Sina upload.
	 */
	private static final int thumbWidth = 100;
	private static final int thumbHeight = 100;
	/** 0为新浪微博，其他为腾讯微博 **/
	private int authFlag;

	StatusesAPI statusesApi;
	WeiboAPI tencentWeiboApi;
	/**
	 * Loaded in onCreate and used only when authFlag is not 0.
	 */
	private String accessToken;
	private String responseFormat = "json";
	/**
	 * These zero coordinates are sent with every Tencent post.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
	private HttpCallback tencentCallback;
 
	private String picUrl;
	private TextView cancelView;
	TextView counterView;
	Button submitButton;
	

	EditText contentEdit;
	String text, webUrl;
	/**
	 * Bound to the main looper, so the worker thread and the SDK callbacks reach the views only
	 * through this handler.
	 */
	Handler uiHandler = new ShareEditHandler(this);
	private RequestListener weiboListener = new ShareEditWeiboListener(this);

	private void initViews() {
		cancelView = (TextView) findViewById(R.id.tv_share_dialog_cancel);
		cancelView.setOnClickListener(new ShareEditCancelListener(this));
		counterView = (TextView) findViewById(R.id.tv_share_dialog_counter);
		contentEdit = (EditText) findViewById(R.id.et_share_dialog_content);
		contentEdit.addTextChangedListener(new ShareEditTextWatcher(this));
		// For example, a 150-character text becomes its first 137 characters plus "...", which is
		// 140 in all. Length is counted in UTF-16 units.
		if (text.length() > 140) {
			text = text.substring(0, 137) + "...";
		}
		contentEdit.setText(text);
		submitButton = (Button) findViewById(R.id.btn_share_dialog_submit);
		submitButton.setOnClickListener(new ShareEditSubmitListener(this));
		// The callback is created here, so publish must not run before initViews.
		tencentCallback = new ShareEditTencentCallback(this);
	}

	final void uploadWithThumbnail() {
		// A null thumbnail, from a failed download or an undecodable stream, is replaced by the
		// bundled picture, which is not scaled.
		if (thumbnail == null) {
			thumbnail = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_content_pic);
		} else {
			thumbnail = Bitmap.createScaledBitmap(thumbnail, thumbWidth, thumbHeight, true);
			if (thumbnail == null) {
				thumbnail = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_content_pic);
			}
		}
		// This upload runs on the main thread after MSG_THUMBNAIL_READY; the answer goes to
		// weiboListener.
		statusesApi.upload(text, thumbnail, null, null, weiboListener);
	}

	Bitmap thumbnail;

	/* 发表微博 */
	public void publish() {
		// A new API object is built on every publish from the token saved at that moment.
		if (authFlag == 0) {

			statusesApi = new StatusesAPI(AccessTokenKeeper.readAccessToken(this));
			postStatus();
		} else {
			AccountModel accountModel = new AccountModel(accessToken);
			tencentWeiboApi = new WeiboAPI(accountModel);
			postTencentWeibo();
		}

	}

	/* 发表一条带图片的微博 */
	public void uploadPicture(String url) {
		new Thread(new ShareEditUploadRunnable(this, url)).start();
	}

	/* 发表微博 */
	public void postStatus() {
		// A null or empty picUrl posts text only.
		if (!TextUtils.isEmpty(picUrl)) {
			uploadPicture(picUrl);
		} else {
			statusesApi.update(text, null, null, weiboListener);
		}
	}

	/* 发表腾讯微博 */
	public void postTencentWeibo() {
		// text is replaced by its encoded form, and a failed encode keeps the plain text. Submit
		// resets text from the editor before each publish, so a retry after a failure does not
		// encode it twice.
		try {
			// 需要将文本编码后再发表微博
			text = URLEncoder.encode(text, "UTF-8");
		} catch (Exception e) {

		}

		if (TextUtils.isEmpty(picUrl)) {
			tencentWeiboApi.addWeibo(this, text, responseFormat, latitude, longitude, 0, 0, tencentCallback, null, 4);
		} else {
			// Tencent receives the picture address itself instead of a downloaded picture.
			tencentWeiboApi.addPicUrl(this, text, responseFormat, latitude, longitude, picUrl, 0, 0, tencentCallback, null, 4);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_share_edit);
		// When the flag extra is missing it defaults to 0, which selects Sina.
		authFlag = getIntent().getIntExtra("flag", 0);
		picUrl = getIntent().getStringExtra("picUrl");
		// Read before initViews, which cuts it to length.
		text = getIntent().getStringExtra("text");
		webUrl = getIntent().getStringExtra("webUrl");
		initViews();
		accessToken = Util.getSharePersistent(getApplicationContext(), "ACCESS_TOKEN");
	}

	/**
	 * These codes are shared by the handler and every callback that posts to it.
	 */
	static final int MSG_THUMBNAIL_READY = 1;
	static final int MSG_SHARE_DONE = 2;
	static final int MSG_SHARE_FAILED = 3;

	/** Takes the posting steps back to the screen: upload once the thumbnail is read, then the result. */
	static class ShareEditHandler extends Handler {
		private final ShareEditActivity activity;

		ShareEditHandler(ShareEditActivity activity) {
			super(Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_THUMBNAIL_READY:
				activity.uploadWithThumbnail();
				break;
			case MSG_SHARE_DONE:
				ShowMessage.show(activity, "分享成功");
				activity.setResult(ShareToSina.SHARE_SINA_SUCCESS);
				activity.finish();
				break;
			case MSG_SHARE_FAILED:
				// The error detail is appended only when the sender supplied one. A failure keeps
				// the editor open, sets the fail result and turns submit back on.
				ShowMessage.show(activity, "分享失败" + (msg.obj == null ? "" : ": " + msg.obj));
				activity.submitButton.setEnabled(true);
				activity.setResult(ShareToSina.SHARE_SINA_FAIL);
				break;
			default:
				break;
			}
		}
	}

	/** Sina Weibo's answer to a post. */
	static class ShareEditWeiboListener implements RequestListener {
		private final ShareEditActivity activity;

		ShareEditWeiboListener(ShareEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onComplete(String response) {
			activity.uiHandler.sendEmptyMessage(MSG_SHARE_DONE);
		}

		@Override
		public void onWeiboException(WeiboException exception) {
			activity.uiHandler.obtainMessage(MSG_SHARE_FAILED, exception.getMessage()).sendToTarget();
		}
	}

	/** Tencent Weibo's answer to a post. */
	static class ShareEditTencentCallback implements HttpCallback {
		private final ShareEditActivity activity;

		ShareEditTencentCallback(ShareEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResult(Object result) {
			// Anything that is not a successful ModelResult counts as a failure; only a
			// ModelResult can supply an error text.
			if (result instanceof ModelResult && ((ModelResult) result).isSuccess()) {
				activity.uiHandler.sendEmptyMessage(MSG_SHARE_DONE);
			} else {
				String error = result instanceof ModelResult ? ((ModelResult) result).getError() : null;
				activity.uiHandler.obtainMessage(MSG_SHARE_FAILED, error).sendToTarget();
			}
		}
	}

	/** Cancel leaves the editor without posting. */
	static class ShareEditCancelListener implements View.OnClickListener {
		private final ShareEditActivity activity;

		ShareEditCancelListener(ShareEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.setResult(ShareToSina.SHARE_SINA_CANCEL);
			activity.finish();
		}
	}

	/** Counts down the characters left of the 140 a post may hold. */
	static class ShareEditTextWatcher implements TextWatcher {
		private final ShareEditActivity activity;

		ShareEditTextWatcher(ShareEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// For example, a 150-character text shows -10; the editor does not stop input at 140,
			// so the count can go negative.
			activity.counterView.setText(String.valueOf(140 - s.length()));
		}
	}

	/** Posts the edited text; an empty text is not posted. */
	static class ShareEditSubmitListener implements View.OnClickListener {
		private final ShareEditActivity activity;

		ShareEditSubmitListener(ShareEditActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// A text made only of spaces is rejected. Submit stays disabled until the handler gets
			// a result, so a second tap cannot post twice.
			String edited = activity.contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(edited)) {
				ShowMessage.show(activity, "分享内容不能为空");
				return;
			}
			activity.text = edited;
			activity.submitButton.setEnabled(false);
			activity.publish();
		}
	}

	/** Reads the picture to share, then has the screen post it with the text. */
	static class ShareEditUploadRunnable implements Runnable {
		private final ShareEditActivity activity;
		private final String url;

		ShareEditUploadRunnable(ShareEditActivity activity, String url) {
			this.activity = activity;
			this.url = url;
		}

		@Override
		public void run() {
			// Runs off the main thread, and try-with-resources closes the stream. Any exception
			// leaves thumbnail null, so the upload falls back to the bundled picture. thumbnail is
			// written here and read on the main thread only after the message.
			try (InputStream input = new URL(url).openStream()) {
				activity.thumbnail = BitmapFactory.decodeStream(input);
			} catch (Exception e) {
				activity.thumbnail = null;
			}
			activity.uiHandler.sendEmptyMessage(MSG_THUMBNAIL_READY);
		}
	}
}
