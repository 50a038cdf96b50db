/*
 * Hosts the main screen's four tab fragments. Each fragment is created on first use and swapped by
 * one transaction that hides all and then adds or shows the chosen one. onCreate wires the views,
 * applies themed tab icons from the theme storage directory and asks for startup data. onResume
 * selects currentIndex, which comes from the intent, saved state or the session's tab jump flag.
 * The order tab needs a user contact, a uri extra is passed on to SendPageForUrlUtils, and two
 * quick back presses end the process.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.customTab.MyTabWidget;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.fragment.CustomerServiceFragment;
import com.misaza.app.fragment.HomeFragment;
import com.misaza.app.fragment.MyFragment;
import com.misaza.app.fragment.OrderPageFragment;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.FileUtils;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.SendPageForUrlUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements InitViews,
		MyTabWidget.OnTabSelectedListener,ApiRequestListener, ActivitiesManager.TabHolder {
	
	private MyTabWidget tabWidget;
	private HomeFragment homeFragment;//首页
	private OrderPageFragment orderFragment;//订单
	private CustomerServiceFragment serviceFragment;//客服
	private MyFragment myFragment;//我的
	
	private FragmentManager fragmentManager;
	/**
	 * Tab shown by onTabSelected; it is seeded from the intent, restored from saved state and
	 * reselected on every onResume.
	 */
	private int currentIndex = 0;
	/**
	 * Time of the last back press that only warned; it starts at 0, so the first press always
	 * warns.
	 */
	private long lastBackTime;
	private Context activityContext;
	
	private String uriPath;
	private Uri uri;
	private LinearLayout container;

	/**
	 * Design-size icon edge in pixels, set to 60 in loadThemeIcons before scaling.
	 */
	private int iconSize;
	/**
	 * Screen width the icon size is designed for; icons scale by actual screen width over this.
	 */
	private static final float DESIGN_WIDTH = 720f;

	private void requestStartupData() {
		// The activity is both the context and the listener whose onRequest callbacks get the
		// result.
		AppApi.requestStartupData(this, this);
	}
	
	@Override
	public void getViews() {
		tabWidget = (MyTabWidget) findViewById(R.id.my_tabwidget);
		container = (LinearLayout) findViewById(R.id.mainWindow);
		// activity_main is also the program's main screen: here this screen's tabs show, not the program's
		tabWidget.setVisibility(View.VISIBLE);
		findViewById(R.id.cl_main_bottom).setVisibility(View.GONE);
	}

	@Override
	public void setListeners() {
		tabWidget.setOnTabSelectedListener(this);
	}

	@Override
	public void setViews() {
		// The uri is kept in the field so onActivityResult can send it again after a login.
		uri = getIntent().getParcelableExtra("uri");
		// The tab to start on, as ActivitiesManager.jumpToMainActivity puts it; onResume selects it.
		currentIndex = getIntent().getIntExtra("index", 0);
		if (null != uri) {
			uriPath = uri.getPath();
			if (!TextUtils.isEmpty(uriPath)) {
				SendPageForUrlUtils.send(activityContext, this, uri, container, session);
			}
		}
	}

	/**
	 * Hides every fragment already created, so the caller only has to add or show one; null
	 * fragments were never added and are skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (homeFragment != null) {
			transaction.hide(homeFragment);
		}
		if (orderFragment != null) {
			transaction.hide(orderFragment);
		}
		if (serviceFragment != null) {
			transaction.hide(serviceFragment);
		}
		if (myFragment != null) {
			transaction.hide(myFragment);
		}
	}
	
	/** 初始化成员变量 */
	private void initFields() {
		activityContext = this;
		fragmentManager = getSupportFragmentManager();
	}
	
	private void requestSettings() {
		AppApi.requestSettings(activityContext, "123", this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		activityContext = this;

		// Marks the program as running in the foreground; exitApp sets the running state back to
		// 0.
		session.setFromBackground(false);
		session.setRunningState(1);

		// Order matters: initFields supplies fragmentManager and activityContext, getViews must find
		// tabWidget before setListeners uses it, and setViews needs container.
		initFields();
		getViews();
		setListeners();
		setViews();

		loadThemeIcons();
		
		requestStartupData();
	}

	@Override
	public void onTabSelected(int index) {
		// Everything goes into one transaction, so the hide and the show or add take effect
		// together at commit.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0://首页
			session.setCurrentTab(0);
			if (homeFragment == null) {
				homeFragment = new HomeFragment();
				transaction.add(R.id.container, homeFragment);
			} else {
				transaction.show(homeFragment);
			}
			break;
		case 1://订单
			RecordUtils.onEvent(activityContext, R.string.umeng_Order);
			session.setCurrentTab(1);
			// Without a user contact the method returns before committing, so the hides are
			// dropped, the login screen opens and currentIndex keeps the previous tab.
			if (!TextUtils.isEmpty(session.getUserContact())) {
				if (orderFragment == null) {
					orderFragment = new OrderPageFragment();
					transaction.add(R.id.container, orderFragment);
				} else {
					transaction.show(orderFragment);
				}
			}else{
				Intent intent = new Intent();
				intent.setClass(activityContext, LoginActivity.class);
				startActivity(intent);
				return;
			}
			break;
		case 2://客服
			RecordUtils.onEvent(activityContext, R.string.umeng_Customer);
			session.setCurrentTab(2);
			if (serviceFragment == null) {
				serviceFragment = new CustomerServiceFragment();
				transaction.add(R.id.container, serviceFragment);
			} else {
				transaction.show(serviceFragment);
			}
			break;
		case 3://我的
			RecordUtils.onEvent(activityContext, R.string.umeng_My);
			session.setCurrentTab(3);
			if (myFragment == null) {
				myFragment = new MyFragment();
				transaction.add(R.id.container, myFragment);
			} else {
				transaction.show(myFragment);
			}
			break;
		}
		// Stored only after a successful switch, so onSaveInstanceState saves the tab really
		// shown.
		currentIndex = index;
		// commitAllowingStateLoss does not throw when state has already been saved, as can happen
		// when this runs from onResume.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Exiting needs two back presses within 2000 ms. Key auto-repeat is ignored, back key events
		// are consumed and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// With lastBackTime at 10000, a press at 11500 gives 1500, not over 2000, so the
			// program exits; a press at 12500 gives 2500 and only warns again.
			if (System.currentTimeMillis() - lastBackTime > 2000) {
				ShowMessage.showToast(this, getString(R.string.exit_message));
				lastBackTime = System.currentTimeMillis();
			} else {
				exitApp();
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Marks the program stopped, clears the picture memory cache and logs the user agent; a
	 * failure there is only logged so shutdown still goes on. It then records the analytics exit,
	 * finishes every activity ActivitiesManager tracks and kills the process.
	 */
	private void exitApp() {
		try {
			session.setRunningState(0);
			PictureUtils.getInstance(this).clearMemoryCache();
			LogUtils.info(session.getUserAgent() + "");
		} catch (Exception e) {
			LogUtils.error(e.toString());
		}
		// 友盟退出统计
		MobclickAgent.onKillProcess(this);
		ActivitiesManager.getInstance().popAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved under "index", the same key as the intent extra; onRestoreInstanceState reads it
		// back before onResume selects it.
		outState.putInt("index", currentIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		currentIndex = savedInstanceState.getInt("index");
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, this);
		// A logged-in user with the session's tab jump flag at 1 is sent to the order tab.
		if (!TextUtils.isEmpty(session.getUserContact())&&session.getTabJumpFlag()==1) {
			currentIndex = 1;
		}

		onTabSelected(currentIndex);
		// Without a login the order tab falls back to the home tab, so the next resume does not
		// open the login screen again.
		if (currentIndex == 1 && TextUtils.isEmpty(session.getUserContact())) {
			currentIndex = 0;
		}
		// Keeps the tab bar highlight in step with the fragment shown, including the fallback to
		// home.
		tabWidget.setCurrentTab(this, currentIndex);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only for request code 20001, and only once a user contact exists, the stored uri is sent
		// on again.
		if (requestCode == 20001 && !TextUtils.isEmpty(session.getUserContact())) {
			SendPageForUrlUtils.send(activityContext, this, uri, container, session);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, this);
	}
	
	// 移除订单页，下次切换时重新创建
	public void refreshFragment(int index) {
		// Only index 1 does anything; other indexes commit an empty transaction.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		switch (index) {
		case 0://首页
			break;
		case 1://订单
			if (orderFragment != null) {
				transaction.remove(orderFragment);
				// Clearing the field makes the next onTabSelected(1) add a fresh
				// OrderPageFragment.
				orderFragment = null;
			}
			break;
		case 2://客服
			break;
		case 3://我的
			break;
		}
		transaction.commitAllowingStateLoss();
	}
	
	/**
	 * Switches the fragment and moves the tab bar highlight together, which onTabSelected alone
	 * does not do.
	 */
	public void selectTab(int index) {
		onTabSelected(index);
		tabWidget.setCurrentTab(this, index);
	}
	
	@Override
	public void onRequestStart(AppApi.Action action) {
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		// Only the crash upload result is handled; a success deletes crash.log and crash.zip so
		// they are not sent again.
		switch (action) {
		case POST_UPLOAD_CRASH_JSON:
			LogUtils.debug("lwq-->错误日志文件上传成功");
			//将错误日志文件删除
			String dirFilePath = AppUtils.getStoragePath(this, AppUtils.StorageFile.file);
			// The file name is appended with no separator, so the storage path has to end with
			// one.
			File crashLogFile = new File(dirFilePath +"crash.log");
			File crashZipFile = new File(dirFilePath +"crash.zip");
			if (crashLogFile.exists()) {
				crashLogFile.delete();
			}
			if (crashZipFile.exists()) {
				crashZipFile.delete();
			}
			break;
		}
		
	}

	@Override
	public void onRequestFailed(AppApi.Action action, Object result) {
		switch (action) {
		case POST_UPLOAD_CRASH_JSON:
			LogUtils.debug("lwq-->错误日志文件上传失败");
			break;
		}
		
	}
	
	/**
	 * Orders theme files by the part of the name after the first underscore, so names like a_0_0,
	 * a_0_1, a_1_0 sort by state and then variant; a name with no underscore is compared whole
	 * because indexOf gives -1 and substring starts at 0.
	 */
	public static class ThemeFileComparator implements Comparator<File> {

        public ThemeFileComparator(MainActivity listener) {
        }

        public int compare(File file1, File file2) {
            return file1.getName().substring(file1.getName().indexOf("_") + 1).compareTo(file2.getName().substring(file2.getName().indexOf("_") + 1));
        }

    }
	
	/**
	 * Builds themed tab icons from exactly eight files in the theme storage directory, two per
	 * state. Names ending 0_x go to normal, 1_x to selected, 2_x to pressed and 3_x to focused.
	 * Each pair becomes a selector sized to a square scaled to the screen width. If any file
	 * decodes with zero width or height, the files are deleted and the default icons stay.
	 */
	private void loadThemeIcons() {
		// No theme in the session keeps the default icons.
		if (session.getTheme() == null) {
			return;
		}
		
		List<Drawable> normalList = new ArrayList<Drawable>();
		List<Drawable> pressedList = new ArrayList<Drawable>();
		List<Drawable> selectedList = new ArrayList<Drawable>();
		List<Drawable> focusedList = new ArrayList<Drawable>();
		
		String theme_path = AppUtils.getStoragePath(activityContext, AppUtils.StorageFile.theme);
		File theme_file = new File(theme_path);
		if (theme_file.isDirectory()) {
			File[] files = theme_file.listFiles();
			Arrays.sort(files, new ThemeFileComparator(this));
			// Any count other than eight leaves the default icons.
			if (files != null && files.length == 8) {
				//判断宽度和高度是否正常
				boolean isWidthAndHeghtNormal = true;
				for (File file : files) {
					int height = FileUtils.file2Drawable(file).getBounds().height();
					int width = FileUtils.file2Drawable(file).getBounds().width();
					if (height==0||width==0) {
						isWidthAndHeghtNormal = false;
						break;
					}
					if (file.getName().endsWith("0_0")||file.getName().endsWith("0_1")) {
						normalList.add(FileUtils.file2Drawable(file));
					}else if (file.getName().endsWith("1_0")||file.getName().endsWith("1_1")) {
						selectedList.add(FileUtils.file2Drawable(file));
					}else if (file.getName().endsWith("2_0")||file.getName().endsWith("2_1")) {
						pressedList.add(FileUtils.file2Drawable(file));
					}else if (file.getName().endsWith("3_0")||file.getName().endsWith("3_1")) {
						focusedList.add(FileUtils.file2Drawable(file));
					}
				}
				
				if (isWidthAndHeghtNormal) {
					WindowManager windowManager = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);

					int screenWidth = windowManager.getDefaultDisplay().getWidth();
					int modifiedWidth = screenWidth/4-120;
		    		
		    		//下面的代码等比例缩放图标
		    		iconSize = 60;
		    		// Scales the 60-pixel design size by screen width: a 1080-wide screen gives
		    		// 1080 / 720 * 60 = 90, and a 480-wide one gives 40.
		    		int scaledSize = (int) (screenWidth / DESIGN_WIDTH * iconSize);
		    		
		    		// Each selector gets the pair's first drawable and then its second drawable
		    		// three times; after sorting, the _0 file is first.
		    		Drawable nor = FileUtils.newSelector(activityContext, normalList.get(0), normalList.get(1),
		    				normalList.get(1), normalList.get(1));
		    		Drawable sel = FileUtils.newSelector(activityContext, selectedList.get(0), selectedList.get(1),
		    				selectedList.get(1), selectedList.get(1));
		    		Drawable pre = FileUtils.newSelector(activityContext, pressedList.get(0), pressedList.get(1),
		    				pressedList.get(1), pressedList.get(1));
		    		Drawable foc = FileUtils.newSelector(activityContext, focusedList.get(0), focusedList.get(1),
		    				focusedList.get(1), focusedList.get(1));
		    		
					// The four selectors share the same square bounds and go to setTabIcons in the
					// order normal, selected, pressed, focused, with the current tab.
					List<Drawable> list = new ArrayList<Drawable>();
					Rect norBounds = new Rect();
					norBounds.set(0, 0, scaledSize, scaledSize);
					nor.setBounds(norBounds);
					list.add(nor);
					Rect selBounds = new Rect();
					selBounds.set(0, 0, scaledSize, scaledSize);
					sel.setBounds(selBounds);
					list.add(sel);
					Rect preBounds = new Rect();
					preBounds.set(0, 0, scaledSize, scaledSize);
					pre.setBounds(preBounds);
					list.add(pre);
					Rect focBounds = new Rect();
					focBounds.set(0, 0, scaledSize, scaledSize);
					foc.setBounds(focBounds);
					list.add(foc);
					tabWidget.setTabIcons(activityContext, currentIndex, list);
				}else {
					// An icon with zero width or height makes the theme unusable, so its files are
					// deleted.
					String theme_path2 = AppUtils.getStoragePath(activityContext, AppUtils.StorageFile.theme);
					File theme_file2 = new File(theme_path2);
					if (theme_file2.isDirectory()) {
						File[] theme_files = theme_file.listFiles();
						for(File f: theme_files ){
							f.delete();
						}
					}
					return;
				}
				
			}else {
				return;
			}
		}else {
			return;
		}
	}

}
