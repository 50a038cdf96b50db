/*
 * Hosts a service web page in a WebView and ties its sign-in to the app session. The start address
 * comes from the Intent, with the token appended as identify unless unNeedToken is set. Page
 * scripts reach the AndroidHandler bridge: callPhone opens a dial confirm dialog, and needLogin
 * opens LoginActivity for request code 10001 at most once per second. On return with a token,
 * syncToken hands it to the page's setToken when the page shares scheme, host and port with the
 * first history entry. Without a token the view steps back. On destroy, two WebView databases are
 * deleted.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.R;
import com.misaza.app.views.MultiDialogRound;
import com.misaza.app.views.ProgressBarView;

import java.lang.reflect.Field;

public class WebViewServiceActivity extends BaseActivity implements
    View.OnClickListener, InitViews {

  /**
   * Values of the type extra; anything else, including the 0 a missing extra gives, loads the
   * portal page.
   */
  public static final int TYPE_NATIVE = 1;
  public static final int TYPE_URL = 2;
  ProgressBarView progressBar;
  WebView webView;
  RelativeLayout titleLayout;
  private ImageView backButton;
  TextView closeButton;
  private TextView titleView;
  private ImageView shareButton;

  private int type;
  /**
   * Start address; setViews appends the identify parameter to it when a token exists.
   */
  private String content;
  /**
   * Caller's title; when it is empty, the chrome client uses the page's title.
   */
  private String title;
  MultiDialogRound callDialog;
  /**
   * 不需要Token
   */
  private boolean unNeedToken = false;
  public static final String NEED_SHARE_EXTRA = "needShare";

  /**
   * Turns on built-in zoom so pinch works, then hides the on-screen zoom buttons, through settings
   * on Honeycomb and later and by reflection on older releases.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private void applyWebSettings(WebSettings webSettings) {
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    // 支持缩放，是下面那个的前提。
    webSettings.setBuiltInZoomControls(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // 隐藏内置的缩放控件
      webSettings.setDisplayZoomControls(false);
    } else {
      setZoomControlGone(webView);
    }
  }

  /**
   * Set by goBack when a step back is taken while the close button is hidden; WebViewServiceClient
   * clears it and shows the button once the page returned to has loaded.
   */
  boolean pendingBack = false;

  /**
   * Returns the running platform's API level, read from Build.VERSION.SDK_INT.
   */
  public static int getSdkVersion() {
    int sdkVersion = 0;
    try {
      sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return sdkVersion;
  }

  /**
   * Created along with the activity on the main thread, so Runnables posted to it from bridge
   * methods run on the UI thread.
   */
  Handler handler = new Handler();

  /**
   * Guard for needLogin: cleared when the login screen opens and set again 1000 ms later by a
   * delayed Runnable.
   */
  boolean loginEnabled = true;

  private View.OnClickListener dialogConfirmListener = new ServiceCallDialogConfirmListener(this);
  private View.OnClickListener dialogCancelListener = new ServiceCallDialogCancelListener(this);

  public void showCallDialog() {

    try {

      // The dialog is built on first use and reused after that; any exception while building or
      // showing it is logged rather than thrown.
      if (callDialog == null) {
        callDialog = new MultiDialogRound(this,
            R.style.commonDialogStyle, getString(R.string.sure_to_call),
            getString(R.string.webViewcustomerServerTel),
            getString(R.string.call), getString(R.string.cancel),
            dialogConfirmListener, dialogCancelListener);
      }

      callDialog.show();

    } catch (Exception e) {
      LogUtils.error("callPhone():", e);
    }

  }

  /**
   * 同步Token
   */
  public void syncToken() {
    // The token goes only to a page on the same origin as the first page loaded; for any other
    // page the loading view is just hidden.
    if (!isStartOrigin(webView.getUrl())) {
      progressBar.hideLoading();
      return;
    }
    // The log line masks the token, while the script below carries the real value.
    LogUtils.debug("javascript:setToken('***')");
    // Runs the page's own setToken function with the token inside single quotes; it has effect
    // only if the loaded page defines setToken.
    webView.loadUrl("javascript:setToken('" + mSession.getToken() + "')");
    progressBar.hideLoading();
  }

  /**
   * Compares the given address with the first history entry. Host case is ignored, but scheme and
   * port must match exactly. getPort gives -1 when no port is written, so the same https host with
   * 443 stated on one side and omitted on the other does not match.
   */
  private boolean isStartOrigin(String url) {
    WebBackForwardList history = webView.copyBackForwardList();
    // A null address or an empty history counts as a different origin.
    if (url == null || history.getSize() == 0) {
      return false;
    }
    // Index 0 is the oldest entry, the first page loaded, and getOriginalUrl gives its address as
    // first requested.
    String startUrl = history.getItemAtIndex(0).getOriginalUrl();
    if (startUrl == null) {
      return false;
    }
    Uri start = Uri.parse(startUrl);
    Uri current = Uri.parse(url);
    return start.getHost() != null && start.getHost().equalsIgnoreCase(current.getHost())
        && TextUtils.equals(start.getScheme(), current.getScheme())
        && start.getPort() == current.getPort();
  }

  public void goBack() {

    // The flag is set only while the close button is still hidden and history exists, so later
    // steps back leave it alone.
    if (closeButton.getVisibility() == View.GONE && webView.canGoBack()) {
      pendingBack = true;
    }

    webView.goBack();

  }

  @SuppressLint("JavascriptInterface")
  @Override
  public void getViews() {

    progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
    webView = (WebView) findViewById(R.id.webview);
    titleLayout = (RelativeLayout) findViewById(R.id.head_layout);
    backButton = (ImageView) findViewById(R.id.img_back);
    titleView = (TextView) findViewById(R.id.tv_head_title);
    shareButton = (ImageView) findViewById(R.id.btn_head_share);
    closeButton = (TextView) findViewById(R.id.btn_head_right_menu);

    // The page gets persistent storage: DOM storage, databases and app cache are on, file access
    // and plugins are allowed and scripts may open windows, while the HTTP cache is bypassed on
    // every load.
    WebSettings webSettings = webView.getSettings();

    webSettings.setSaveFormData(false);
    webSettings.setSavePassword(false);
    // 不使用缓存
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // 启用插件
    webSettings.setPluginState(WebSettings.PluginState.ON);
    // 在WebView中启用访问文件
    webSettings.setAllowFileAccess(true);
    // 自适应屏幕大小
    webSettings.setLoadWithOverviewMode(true);

    webSettings.setJavaScriptEnabled(true);
    webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    webSettings.setAppCacheEnabled(true);
    webSettings.setDatabaseEnabled(true);

    webSettings.setDomStorageEnabled(true);

    // Zoom setup runs after the other settings and reuses the same WebSettings object.
    applyWebSettings(webSettings);

    // 设置WebViewClient
    webView.setWebViewClient(new WebViewServiceClient(this));
    // 启用WebChromeClient
    webView.setWebChromeClient(new WebViewServiceChromeClient(this));
    // Exposes LoginJavaScriptInterface to page scripts as AndroidHandler, giving pages callPhone()
    // and needLogin().
    webView.addJavascriptInterface(new LoginJavaScriptInterface(this),
        "AndroidHandler");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 登录页返回
    if (requestCode == 10001) {

      // A token from the login screen goes to the page. With no token the WebView steps back, off
      // the page that asked for login.
      if (!TextUtils.isEmpty(mSession.getToken())) {
        syncToken();

      } else {
        webView.goBack();
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back:
        if (webView.canGoBack()) {
          goBack();
        } else {
          finish();
        }
        break;
      case R.id.btn_head_right_menu:
        finish();
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_activity_webview);
    getViews();
    setViews();
    setListeners();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Starts true, so a back press that steps through page history is consumed and does not also
    // close the activity.
    boolean rs = true;

    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        if (webView.canGoBack()) {
          goBack();
        } else {
          rs = super.onKeyDown(keyCode, event);
        }
        break;

      default:
        rs = super.onKeyDown(keyCode, event);
        break;
    }

    return rs;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // These two named app databases are deleted on every destroy, so data stored under them does
    // not outlive the screen.
    mContext.deleteDatabase("webview.db");
    mContext.deleteDatabase("webviewCache.db");
  }

  @Override
  public void setListeners() {
    backButton.setOnClickListener(this);
    // shareButton is looked up in getViews but is never shown or wired in this class.
    closeButton.setOnClickListener(this);
  }

  @Override
  public void setViews() {
    this.backButton.setImageResource(R.drawable.ic_back);
    this.backButton.setVisibility(View.VISIBLE);
    closeButton.setText(R.string.finish);
    Intent extra = getIntent();
    if (extra != null && extra.getExtras() != null) {
      // getInt returns 0 when the type extra is absent, which falls to the default branch below.
      type = extra.getExtras().getInt("type");
      content = extra.getStringExtra("content");
      // 无需token
      unNeedToken = extra.getBooleanExtra("unNeedToken", false);
      title = extra.getStringExtra("title");
      if (!TextUtils.isEmpty(title)) {
        titleView.setText(title);
      }
      if (!TextUtils.isEmpty(content)) {
        switch (type) {
          case TYPE_NATIVE:
            break;
          case TYPE_URL:
            // With a token, &identify= plus the token is appended, so content must already hold a
            // query string: page?a=1 with token T becomes page?a=1&identify=T. An empty token
            // leaves the address as given.
            if (!unNeedToken) {
              if (!TextUtils.isEmpty(mSession.getToken())) {
                content += "&identify=" + mSession.getToken();
              }
              webView.loadUrl(content);
            } else {
              webView.loadUrl(content);
            }

            break;

          default:
            webView.loadUrl("http://m.portal.example");
            break;
        }
      } else {
        webView.loadUrl("http://m.portal.example");
      }

    }
  }

  /**
   * Puts a controller with hidden zoom controls into the WebView's private mZoomButtonsController
   * field. If the field is missing or cannot be set, the error is printed and the default controls
   * stay.
   */
  public void setZoomControlGone(View view) {
    Field mZoomButtonsController;
    try {
      mZoomButtonsController = WebView.class
          .getDeclaredField("mZoomButtonsController");
      mZoomButtonsController.setAccessible(true);
      ZoomButtonsController mZoomButtonsControllerIns = new ZoomButtonsController(
          view);
      mZoomButtonsControllerIns.getZoomControls().setVisibility(View.GONE);
      try {
        mZoomButtonsController.set(view, mZoomButtonsControllerIns);
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    } catch (SecurityException e1) {
      e1.printStackTrace();
    } catch (NoSuchFieldException e2) {
      e2.printStackTrace();
    }
  }
  /** Dials the service number the call dialog asks about, and closes the dialog. */
  static class ServiceCallDialogConfirmListener implements View.OnClickListener {
    private final WebViewServiceActivity activity;

    ServiceCallDialogConfirmListener(WebViewServiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.callDialog.dismiss();
      // ACTION_DIAL only fills in the dialler; the user still has to place the call.
      Intent intent = new Intent(Intent.ACTION_DIAL,
          Uri.parse("tel:" + activity.getString(R.string.webViewcustomerServerTel)));
      activity.startActivity(intent);
    }
  }

  /** Closes the call dialog. */
  static class ServiceCallDialogCancelListener implements View.OnClickListener {
    private final WebViewServiceActivity activity;

    ServiceCallDialogCancelListener(WebViewServiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.callDialog.dismiss();
    }
  }

  /**
   * Shows the loading view while a page loads; after a step back the close button shows, so the
   * user can leave the pages at once. A tel: link opens the dialler.
   */
  static class WebViewServiceClient extends WebViewClient {
    private final WebViewServiceActivity activity;

    WebViewServiceClient(WebViewServiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true keeps the WebView from loading the tel: address itself; every other address
      // loads in place.
      if (url != null && url.startsWith("tel:")) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
        return true;
      }
      return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      activity.progressBar.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      activity.progressBar.hideLoading();
      // Runs after the page reached by a step back has loaded, so the close button appears when
      // that page finishes rather than at the tap.
      if (activity.pendingBack) {
        activity.pendingBack = false;
        activity.closeButton.setVisibility(View.VISIBLE);
      }
    }
  }

  /** Puts the page's title in the title bar when the caller gave none. */
  static class WebViewServiceChromeClient extends WebChromeClient {
    private final WebViewServiceActivity activity;

    WebViewServiceChromeClient(WebViewServiceActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      // A title from the Intent always wins over the page's own.
      if (TextUtils.isEmpty(activity.title) && !TextUtils.isEmpty(title)) {
        activity.titleView.setText(title);
      }
    }
  }

  /**
   * Bridge object exposed to page scripts as AndroidHandler. Each method posts its work to the
   * activity's handler, because bridge calls arrive off the UI thread.
   */
  public static class LoginJavaScriptInterface {

    final WebViewServiceActivity activity;

    public LoginJavaScriptInterface(WebViewServiceActivity activity) {
      this.activity = activity;
    }

    @JavascriptInterface
    public void callPhone() {
      activity.handler.post(new Runnable() {
        @Override
        public void run() {
          activity.showCallDialog();
        }
      });
    }

    @JavascriptInterface
    public void needLogin() {

      activity.handler.post(new Runnable() {
        @Override
        public void run() {
          // 防止短时间内重复打开登录页
          if (!activity.loginEnabled) {
            return;
          }

          // Calls at 0 ms and 400 ms open the login screen once. A call at 1200 ms opens it again,
          // since the flag was set back at 1000 ms.
          activity.loginEnabled = false;

          Intent intent = new Intent(activity.mContext, LoginActivity.class);

          // 10001 is the request code onActivityResult checks before syncing the token or stepping
          // back.
          activity.startActivityForResult(intent, 10001);

          activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              activity.loginEnabled = true;
            }
          }, 1000);

        }
      });

    }
  }
}
