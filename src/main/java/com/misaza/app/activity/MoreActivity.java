/*
 * Settings screen that wires rows for push messages, cache clearing, a hotline, an about page,
 * feedback and update checking to click handlers, and receives every network result through the
 * ApiRequestListener callbacks. onCreate binds the views, asks for the cache size, shows the
 * version, and requests the take-car cities, whose non-empty reply shows or hides the feedback
 * row. An update check fetches UpgradeInfo, which showUpgradeInfo turns into a dialog. The
 * dialog's confirm button starts a download that reports progress into a custom notification and
 * ends with an MD5 check before the package installer opens. The upgradeChecking flag and the
 * session's downloading flag stop a second check or download from starting while one is running.
 */
package com.misaza.app.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.misaza.api.http.callback.FileDownProgress;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.entity.City;
import com.misaza.app.entity.UpgradeInfo;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.STIDUtil;
import com.misaza.app.views.UpgradeDialogRound;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class MoreActivity extends BaseActivity implements
		View.OnClickListener,ApiRequestListener{

	Context context;
	private TextView titleText;
	private ImageView backIV;
	private TextView versionText;
	private RelativeLayout pushSwitchLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout checkUpdateLayout;
	private RelativeLayout hotlineLayout;
	private RelativeLayout aboutLayout;
	private LinearLayout feedbackLayout;

	/**
	 * Set only by a GET_TAKE_CAR_CITIES_JSON success; containsCity iterates it, so it is read only
	 * after that reply.
	 */
	private List<City> cities;
	private TextView cacheSizeText;
	private ImageView pushSwitchIcon;
	private static final String problemUrl = "http://api.app.example/h5/problem?";
	private static final String aboutUrl = "http://api.app.example/h5/about?";
	/**
	 * True from checkUpgrade's request until the ACTION_UPGRADE_JSON reply resets it, on success
	 * or failure; until then further taps only show a wait message.
	 */
	private boolean upgradeChecking = false;
	/**
	 * Last upgrade reply. showUpgradeInfo, the confirm listener and the MD5 comparison after a
	 * download all read it, so a download only starts after it is set.
	 */
	UpgradeInfo upgradeInfo;
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	/**
	 * Static and assigned only in showDownloadNotification, so it stays null until a download
	 * starts; the cancel calls check for that.
	 */
	public static NotificationManager notificationManager;
	private Notification downloadNotification;
	/**
	 * One id for the whole download, so each progress update replaces the same notification and
	 * cancel removes it.
	 */
	private final int notificationId = 10001;
	UpgradeDialogRound upgradeDialog;

	@Override
	public void onRequestStart(Action action) {
	}

	@Override
	public void onRequestSuccess(Action action, Object obj) {
		// All replies share the one Object parameter, so each case checks obj's runtime type
		// before casting.
		switch (action) {
			case SUM_CACHE_SIZE:
				if (obj instanceof String) {
					if (null != obj) {
						String cacheSize = (String) obj;
						cacheSizeText.setText(cacheSize);
					}
				}
				break;
			case GET_TAKE_CAR_CITIES_JSON:
				if (obj instanceof List<?>) {
					cities = (List<City>) obj;
					if (null != cities && cities.size() > 0) {
						// The feedback row stays visible only when the session's city id is in the
						// list; a null or empty list leaves the row as it was.
						if (containsCity(mSession.getCity())) {
							feedbackLayout.setVisibility(View.VISIBLE);
						} else {
							feedbackLayout.setVisibility(View.GONE);
						}
					}
				}
				break;
			case ACTION_UPGRADE_JSON:
				// Cleared before the type check, so a reply without an UpgradeInfo still lets the
				// user check again.
				upgradeChecking = false;
				if (null != obj && obj instanceof UpgradeInfo) {
					upgradeInfo = (UpgradeInfo) obj;
					showUpgradeInfo();
				}
				break;
			case ACTION_UPGRADEDOWN:
				// Progress ticks arrive as FileDownProgress; the return after the update keeps
				// them out of the File branch.
				if (obj instanceof FileDownProgress) {
					// 显示下载进度
					FileDownProgress progress = (FileDownProgress) obj;
					// The float cast avoids integer division: 512 of 2048 bytes gives 0.25, shown
					// as 25% and drawn as 25 on the 0 to 100 bar.
					float percent = progress.getCurrent() / (float) progress.getTotal();
					String text = ((int) (percent * 100)) + "%";
					// contentView is the RemoteViews built in showDownloadNotification, so that
					// method must run before the first tick; notify re-posts it with the new
					// values.
					downloadNotification.contentView.setTextViewText(
							R.id.title, text);
					downloadNotification.contentView.setProgressBar(
							R.id.theProgressBar, 100, (int) (percent * 100),
							false);
					notificationManager.notify(notificationId,
							downloadNotification);
					return;
				}
				if (obj instanceof File) {
					// The downloading flag is cleared first, so a new download can start whether
					// or not the check below passes.
					mSession.setDownloading(false);
					File localFile = (File) obj;
					String localMd5 = "";
					// The whole file is read into memory and hashed; a read error sets localMd5 to
					// null, which the comparison below treats as a mismatch.
					try {
						localMd5 = AppUtils.getMd5(FileUtils
								.readFileToByteArray(localFile));
					} catch (IOException e) {
						e.printStackTrace();
						localMd5 = null;
					}
					if (localMd5 != null
							&& localMd5.equals(upgradeInfo.getMd5file())) {
						ShowMessage.show(this,
								localFile.getAbsolutePath());
						if (notificationManager != null) {
							notificationManager.cancel(notificationId);
						}
						Intent localIntent = new Intent("android.intent.action.VIEW");
						localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						localIntent.setDataAndType(
								Uri.parse("file://" + localFile.getAbsolutePath()),
								"application/vnd.android.package-archive");
						startActivity(localIntent);
						return;
					}
					
					// On a mismatch the notification is removed, a resource message is shown and
					// the dialog is offered again so the user can retry.
					if (notificationManager != null) {
						notificationManager.cancel(notificationId);
					}
					
					ShowMessage.show(this, getString(2131558598));
					showUpgradeInfo();
				}
				break;
			default:
		}
	}
	
	/**
	 * Matches by id with equals, not by object identity, in a linear scan; returns false when no
	 * id matches.
	 */
	public boolean containsCity(City city){
		for(City c : cities){
			if(c.getId().equals(city.getId())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The content is a custom RemoteViews layout with a title text and a progress bar, which the
	 * ACTION_UPGRADEDOWN case updates by view id. A tap sends a broadcast named after the package
	 * plus a suffix, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for it.
	 */
	private void showDownloadNotification() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);;
		downloadNotification = new Notification();
		downloadNotification.icon = 2130837703;
		downloadNotification.tickerText = "下载通知";
		downloadNotification.contentView = new RemoteViews(getPackageName(),
				2130903143);
		downloadNotification.contentIntent = PendingIntent.getBroadcast(this, 0,
				new Intent(getPackageName() + ".debug"),
				PendingIntent.FLAG_CANCEL_CURRENT);
		notificationManager.notify(notificationId, downloadNotification);
	}
	
	/**
	 * DIAL only opens the dialer with the number filled in; the user still places the call.
	 */
	private void dialHotline() {
		startActivity(new Intent("android.intent.action.DIAL",Uri.parse("tel:4000000000")));
	}

	@Override
	public void onRequestFailed(Action pAction, Object pParams) {
		switch (pAction) {
			case ACTION_UPGRADE_JSON: {
				upgradeChecking = false;
				break;
			}
			case ACTION_UPGRADEDOWN: {
				if(notificationManager != null){
					notificationManager.cancel(notificationId);
				}
				mSession.setDownloading(false);
				ShowMessage.show(this, getString(2131558598));
				showUpgradeInfo();
				break;
			}
			default:
		}
	}

	/**
	 * Builds the non-forced dialog from the version name alone, without the description text that
	 * showUpgradeInfo uses.
	 */
	private void showUpgradeDialog() {
		upgradeDialog = new UpgradeDialogRound(context, 2131165196, upgradeInfo.getVersionName(),
				getString(2131558543, upgradeInfo.getVersionName()), false, confirmClickListener, laterClickListener);
		upgradeDialog.show();
	}

	/**
	 * Needs upgradeInfo set and returns silently when it has no download URL. STIDUtil.needUpdate
	 * decides whether the reply is newer than this install; if not, a message says the app is
	 * current.
	 */
	public void showUpgradeInfo() {

		String url = upgradeInfo.getUrl();
		if (null == url || url.equals("")) {
			return;
		}
		boolean isNewVersion = STIDUtil.needUpdate(mSession,
				upgradeInfo);
		if (isNewVersion) {
			String description;
			if (upgradeInfo.getDescription() == null
					|| "".equals(upgradeInfo.getDescription())) {
				description = "";
			} else {
				// The description uses | as a line break, so "a|b" shows a and b on separate
				// lines.
				description = upgradeInfo.getDescription().replace("|", "\n");
			}
			mSession.setVersionFlag(true);
			// A forced upgrade gets forceClickListener as its second button, which closes every
			// activity, so the user can only upgrade or leave. Otherwise that button just
			// dismisses. The title is V plus the version name, or empty, and an empty description
			// falls back to a formatted resource string.
			if(upgradeInfo.isFourceUpGrade()){
				upgradeDialog = new UpgradeDialogRound(context, 2131165196,TextUtils.isEmpty(upgradeInfo.getVersionName())?"":"V"+upgradeInfo.getVersionName(), 
						TextUtils.isEmpty(description) ? getString(2131558543,upgradeInfo.getVersionName()) : description, false, false,confirmClickListener,forceClickListener);
				upgradeDialog.show();
			}else{
				upgradeDialog = new UpgradeDialogRound(context, 2131165196,TextUtils.isEmpty(upgradeInfo.getVersionName())?"":"V"+upgradeInfo.getVersionName(), 
						TextUtils.isEmpty(description) ? getString(2131558543,upgradeInfo.getVersionName()) : description, false, confirmClickListener,laterClickListener);
				upgradeDialog.show();
			}
		} else {
			ShowMessage.show(this, "当前为最新版本");
		}
	}
	
	/**
	 * The session flag blocks parallel downloads across taps. The notification is posted before
	 * the request so that progress callbacks have a contentView to update.
	 */
	protected void downloadUpgrade(String url) {
		if (!mSession.isDownloading()) {				
			mSession.setDownloading(true);
			showDownloadNotification();
			AppApi.downloadUpgrade(url, getApplicationContext(), mSession, this);
		}else{
			ShowMessage.show(this, "下载中,请稍候");
		}
	}

	private void requestAppConfig() {
		AppApi.getTakeCarCities(this, this);
	}

	/**
	 * Three clears run in turn. AppUtils.clearCache reports through cacheClearCallback, which
	 * measures the size again. Then the cache directory is deleted, and last the picture cache is
	 * cleared, where an error is only logged.
	 */
	public void clearCache() {
		AppUtils.clearCache(context, new cacheClearCallback(this, this));
		AppUtils.deleteCacheDir(context);
		try {
			PictureUtils.getInstance(context).clearCache();
		} catch (Exception e) {
			LogUtils.error(e.toString());
		}
	}
	
	
	/**
	 * Flips the stored setting, sets the icon and the push agent to match, then saves the new
	 * value; onResume applies the same mapping, so the two stay in step.
	 */
	private void togglePushMessages() {
		boolean turnToOn = !mSession.isMessageEnabled();
		if (turnToOn) {
			pushSwitchIcon.setBackgroundResource(2130838048);
			PushAgent.getInstance(this).enable();
		} else {
			pushSwitchIcon.setBackgroundResource(2130838047);
			PushAgent.getInstance(this).disable();
		} 
		mSession.setMessageEnabled(turnToOn);
	}

	/**
	 * No network shows a message. With no check in flight it sets upgradeChecking and requests
	 * UpgradeInfo, answered through onRequestSuccess or onRequestFailed. Otherwise it shows a wait
	 * message.
	 */
	public void checkUpgrade() {
		if (!AppUtils.isNetworkAvailable(context)) {
			ShowMessage.show(context, "无网络连接");
		} else if (!upgradeChecking) {
			upgradeChecking = true;
			AppApi.requestUpgradeInfo(context, this);
		} else {
			ShowMessage.show(context, "检测版本中,请稍后");
		}
	}

	/**
	 * These initialisers run before onCreate; the listeners hold only the activity and read
	 * upgradeDialog and upgradeInfo when clicked, after the dialog exists.
	 */
	private View.OnClickListener forceClickListener  = new forceUpgradeClickListener(this);
	
	private View.OnClickListener confirmClickListener = new upgradeConfirmClickListener(this);
	
	private View.OnClickListener laterClickListener = new upgradeLaterClickListener(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903315);
		context = this;
		// context must be set before setViews, which uses it; getViews must come before setViews
		// and setListeners, which use the bound views.
		getViews();

		setViews();
		setListeners();
		requestAppConfig();
	}

	@Override
	public void getViews() {
		pushSwitchLayout = (RelativeLayout) findViewById(R.id.pushMessageSwitchLayout);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.clearCacheLayout);
		hotlineLayout = (RelativeLayout) findViewById(R.id.hotLine);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.upvresion);
		feedbackLayout = (LinearLayout) findViewById(R.id.feedback);
		aboutLayout = (RelativeLayout) findViewById(R.id.aboutus);
		backIV = (ImageView) findViewById(R.id.backIV);
		titleText = (TextView) findViewById(R.id.titleText);
		pushSwitchIcon = (ImageView)findViewById(R.id.push_switch_icon);
		versionText = (TextView) findViewById(R.id.version_text);
		cacheSizeText = (TextView) findViewById(R.id.versionContent_cache);
		
	}

	@Override
	public void setViews() {
		titleText.setText(context.getResources()
				.getText(2131558776));
		AppApi api = new AppApi();
		// The size arrives later as a SUM_CACHE_SIZE reply that fills cacheSizeText.
		api.sumCacheSize(context, this);
		versionText.setText("当前版本" + "  v" + mSession.getVersionName());
	}

	@Override
	public void setListeners() {
		pushSwitchLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		hotlineLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		backIV.setOnClickListener(this);
		pushSwitchIcon.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View view) {
		// The switch icon and its row both toggle push; about and feedback open WebViewActivity
		// with the page URL as its content extra.
		switch (view.getId()) {
			case R.id.backIV:
				finish();
				break;
			case R.id.push_switch_icon:
				togglePushMessages();
				break;
			case R.id.pushMessageSwitchLayout:
				togglePushMessages();
				break;
			case R.id.clearCacheLayout:
				clearCache();
				break;
			case R.id.hotLine:
				dialHotline();
				break;
			case R.id.aboutus: {
				Intent intent = new Intent();
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", aboutUrl);
				intent.putExtra("title", getText(2131558777));
				intent.setClass(this, WebViewActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.upvresion:
				checkUpgrade();
				break;
			case R.id.feedback: {
				Intent intent = new Intent();
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", problemUrl);
				intent.putExtra("title",
						getText(2131558783));
				intent.setClass(this, WebViewActivity.class);
				startActivity(intent);
				break;
			}
			default:
		}

	}

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the stored push setting to the icon and push agent each time the screen
        // returns.
        boolean isPushOn = mSession.isMessageEnabled();
        if (isPushOn) {
        	pushSwitchIcon.setBackgroundResource(2130838048);
        	PushAgent.getInstance(this).enable();
        } else {
            pushSwitchIcon.setBackgroundResource(2130838047);
            PushAgent.getInstance(this).disable();
        }
    }
	

	/** Once the cache is cleared: says so and shows the size again. */
	static class cacheClearCallback implements AppUtils.OnCacheClearListener {
		private final MoreActivity activity;
		private final ApiRequestListener listener;

		cacheClearCallback(MoreActivity activity, ApiRequestListener listener) {
			this.activity = activity;
			this.listener = listener;
		}

		@Override
		public void onCacheCleared() {
			ShowMessage.show(activity, "缓存已清除");
			new AppApi().sumCacheSize(activity, listener);
		}
	}

	/** The upgrade dialog's upgrade button: closes it and downloads the new version. */
	static class upgradeConfirmClickListener implements View.OnClickListener {
		private final MoreActivity activity;

		upgradeConfirmClickListener(MoreActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Dismisses first; downloadUpgrade only shows a message if a download is already
			// running.
			activity.upgradeDialog.dismiss();
			activity.downloadUpgrade(activity.upgradeInfo.getUrl());
		}
	}

	/** The upgrade dialog's later button: closes it. */
	static class upgradeLaterClickListener implements View.OnClickListener {
		private final MoreActivity activity;

		upgradeLaterClickListener(MoreActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.upgradeDialog.dismiss();
		}
	}

	/** A forced upgrade refused: the app can't be used without it, so every screen closes. */
	static class forceUpgradeClickListener implements View.OnClickListener {
		private final MoreActivity activity;

		forceUpgradeClickListener(MoreActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.upgradeDialog.dismiss();
			ActivitiesManager.getInstance().popAllActivities();
			activity.finish();
		}
	}
}
