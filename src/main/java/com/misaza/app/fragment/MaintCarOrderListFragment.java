/*
 * Shows car order pages in a WebView and lets those pages start a phone call. The WebView is built
 * in onViewCreated with caching off, JavaScript on and zoom buttons hidden, and loadUrl then loads
 * whatever page a caller passes. Links stay inside the WebView except tel: links, which open the
 * dialer. Page script can call AndroidHandler.callPhone(), which posts to the main thread to show
 * a confirm dialog whose call button dials the number from R.string.tel. The dialog is created
 * once and shared by showCallDialog and both button listeners.
 */
package com.misaza.app.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.misaza.api.utils.LogUtils;
import com.misaza.app.R;
import com.misaza.app.core.AppApi;
import com.misaza.app.views.MultiDialogRound;

import java.lang.reflect.Field;

public class MaintCarOrderListFragment extends BaseFragment {

    private static String TAG = "MaintenanceCarOrderListFragment";
    private WebView webView;

    /**
     * Created lazily by showCallDialog; the button listeners dismiss it, so they rely on it
     * existing by the time they run.
     */
    MultiDialogRound dialog;

    /**
     * Built with the fragment and handed to the dialog when it is first made; each holds this
     * fragment strongly.
     */
    private View.OnClickListener confirmListener = new DialConfirmListener(this);
    private View.OnClickListener cancelListener = new DialCancelListener(this);

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void configureWebSettings(WebSettings settings) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        } else {
            settings.setBuiltInZoomControls(true);
            disableZoomControls(webView);
        }
    }

    private void initData() {
    }

    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.wv_about);
        WebSettings webSettings = webView.getSettings();

        // Every load goes to the network instead of using cached copies, so order data is fetched
        // fresh each time.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);

        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSaveFormData(false);
        // Needed for page script to reach the AndroidHandler bridge added below.
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new CarOrderWebViewClient(this));
        configureWebSettings(webSettings);
        // Page script sees the bridge as the global object AndroidHandler; only its methods marked
        // @JavascriptInterface are callable.
        webView.addJavascriptInterface(new CallPhoneMCJavaScriptInterface(this), "AndroidHandler");
    }

    public void showCallDialog() {
        try {
            // Reused on later calls, so the dialog's texts and listeners are fixed by the first
            // call.
            if (dialog == null) {
                dialog = new MultiDialogRound(getActivity(), R.style.Theme_defaultDialog, getString(R.string.dialog_kind_call),
                        getString(R.string.call400), getString(R.string.btn_call), getString(R.string.cancel), confirmListener, cancelListener);
            }
            dialog.show();
        } catch (Exception e) {
            LogUtils.error("callPhone():", e);
        }
    }


    /**
     * Reads WebView's private mZoomButtonsController field by reflection and sets it to a new
     * controller whose zoom buttons are hidden. A missing field or denied access is only printed,
     * and the WebView keeps its default controls.
     */
    public void disableZoomControls(View webView) {
        try {
            Field mZoomButtonsController_field = WebView.class.getDeclaredField("mZoomButtonsController");
            mZoomButtonsController_field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                mZoomButtonsController_field.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestStart(AppApi.Action action) {
    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object result) {
    }

    /**
     * Requires onViewCreated to have run, since webView is assigned there; null or empty URLs are
     * ignored.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onRequestFailed(AppApi.Action action, Object obj) {
        super.onRequestFailed(action, obj);
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }


    /**
     * ********************************************Fragment 生命周期函数*******************************************
     */

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = View.inflate(getActivity(), R.layout.fragment_car_order_list, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The WebView is set up only once the view exists, so webView stays null until this point.
        initWebView(view);
    }


    /** The call dialog's call button: closes the dialog and opens the dialer on the service number. */
    static class DialConfirmListener implements View.OnClickListener {
        private final MaintCarOrderListFragment fragment;

        DialConfirmListener(MaintCarOrderListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.dialog.dismiss();
            // ACTION_DIAL opens the dialer with the number filled in; the user still places the
            // call.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + fragment.getString(R.string.tel))));
        }
    }

    /** The call dialog's cancel button. */
    static class DialCancelListener implements View.OnClickListener {
        private final MaintCarOrderListFragment fragment;

        DialCancelListener(MaintCarOrderListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.dialog.dismiss();
        }
    }

    /** Keeps the order pages' links inside the fragment's WebView; a tel: link opens the dialer. */
    static class CarOrderWebViewClient extends WebViewClient {
        private final MaintCarOrderListFragment fragment;

        CarOrderWebViewClient(MaintCarOrderListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links are not pages, so they go to the dialer and the WebView does not load
            // them.
            if (url != null && url.startsWith("tel:")) {
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            }
            // Loading here and returning true keeps every other link in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    public static class CallPhoneMCJavaScriptInterface {
        final MaintCarOrderListFragment fragment;

        public CallPhoneMCJavaScriptInterface(MaintCarOrderListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The annotation exposes this method to page script as AndroidHandler.callPhone(). Script calls
         * arrive on the WebView's own thread, so the dialog is shown on the main thread.
         */
        @JavascriptInterface
        public void callPhone() {
            new Handler(Looper.getMainLooper()).post(this.fragment::showCallDialog);
        }
    }
}
