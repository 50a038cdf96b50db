/*
 * Runs a payment web page in a WebView and turns the URLs it visits into the end of the payment.
 * readIntent takes the URL, title, pay id, order number and card id from the intent. initViews
 * then enables JavaScript, attaches the two clients and loads the URL. PayWebViewClient checks
 * each URL as a page starts and as a navigation is requested. A success marker calls
 * finishPayment, which pops the order screens, logs the payment through AppApi and opens
 * PayResultActivity, after which this screen finishes. The paymentDone flag means at most one URL
 * ever ends the screen.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.views.ProgressBarView;

import java.util.HashMap;
import java.util.Map;

public class PayWapActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    private static final String TAG = "PayWapActivity";

    private ImageView backButton;
    private TextView titleText;
    private WebView webView;
    ProgressBarView progressBar;
    private String url;
    private String title;

    private int payId = -1;
    private String cardId = "";

    private String orderNo;

    /**
     * Set by PayWebViewClient on the first URL that ends the screen. Later matching URLs do
     * nothing.
     */
    boolean paymentDone = false;

    private void readIntent() {
        Intent intent = this.getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // A missing pay_id extra gives 0.
        payId = intent.getIntExtra("pay_id", 0);
        orderNo = intent.getStringExtra("orderNo");
        cardId = intent.getStringExtra("card_id");
    }

    final void finishPayment() {
        // Asks ActivitiesManager to pop SubmitOrderActivity and PaymentDepositActivity before the
        // result screen opens.
        ActivitiesManager.getInstance().popSpecialActivity(SubmitOrderActivity.class);
        ActivitiesManager.getInstance().popSpecialActivity(PaymentDepositActivity.class);
        // Logging is wrapped so that a failure is only written to the log and the result screen
        // still opens.
        try {
            // Only the order number and the action type carry values. The json, pay_ret and
            // goods_id fields are sent as empty strings.
            submitPayRecord(orderNo, "", "", "alipayWapHandle", "");
        } catch (Exception e) {
            LogUtils.error("记录wab支付日志异常", e);
        }

        // PayResultActivity loads the outcome itself from this orderNo extra.
        Intent intent = new Intent();
        intent.setClass(this, PayResultActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    @Override
    public void getViews() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_back:
                // Hides the keyboard before the screen closes.
                AppUtils.hideSoftInput(this);
                finish();
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wap_pay);
        readIntent();
        initViews();
        bindListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item also hides the keyboard and finishes, then continues to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * These callbacks serve the pay-log request from submitPayRecord, and its responses are not
     * acted on.
     */
    @Override
    public void onRequestError(AppApi.Action action, Object result) {
    }

    @Override
    public void onRequestStart(AppApi.Action action) {

    }

    @Override
    public void onRequestSuccess(AppApi.Action action, Object result) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the form for AppApi.submitPayLog from the five values under fixed keys, with this
     * activity as the listener.
     */
    public void submitPayRecord(final String orderNo, final String json, final String payRet, final String actType, final String goodsId) {
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("order_no", orderNo);
        maps.put("json", json);
        maps.put("pay_ret", payRet);
        maps.put("act_type", actType);
        maps.put("goods_id", goodsId);
        AppApi.submitPayLog(mContext, this, maps);
    }

    /**
     * onCreate uses bindListeners and initViews instead, so the base-class setListeners, getViews
     * and setViews overrides stay empty.
     */
    @Override
    public void setListeners() {
    }

    public void bindListeners() {
        backButton.setOnClickListener(this);
    }

    public void initViews() {
        backButton = (ImageView) findViewById(R.id.tool_bar_back);
        titleText = (TextView) findViewById(R.id.tv_tool_title);
        progressBar = (ProgressBarView) findViewById(R.id.progress_bar_view);
        webView = (WebView) findViewById(R.id.web_view);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.requestFocusFromTouch();

        // Both clients hold this activity and write to its progressBar and paymentDone.
        webView.setWebChromeClient(new PayWebChromeClient(this));

        webView.setWebViewClient(new PayWebViewClient(this));


        // The page loads only after both clients are attached, so the first page start already
        // reaches handleUrl.
        webView.loadUrl(url);

        titleText.setText(title);
    }

    @Override
    public void setViews() {
    }

    /** Shows the loading view while the pay page loads. */
    static class PayWebChromeClient extends WebChromeClient {
        private final PayWapActivity activity;

        PayWebChromeClient(PayWapActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Below 100 the loading view shows, and at 100 it hides. Each new page load therefore
            // brings it back.
            if (newProgress < 100) {
                activity.progressBar.showLoading();
            } else {
                activity.progressBar.hideLoading();
            }
        }
    }

    public static class PayWebViewClient extends WebViewClient {
        final PayWapActivity payActivity;

        public PayWebViewClient(PayWapActivity activity) {
            super();
            payActivity = activity;
        }

        // Finishes the payment once a success URL is reached; never takes over the loading itself.
        private boolean handleUrl(WebView view, String url, boolean backPending) {

            // The checks run in order, so a URL holding both markers takes the first branch. Both
            // success markers call finishPayment before finishing the screen.
            if (url.contains("result=success")) {


                if (!payActivity.paymentDone) {
                    payActivity.paymentDone = true;
                    payActivity.finishPayment();
                    payActivity.finish();
                }
            } else if (url.contains("pay_result=0")) {
                if (!payActivity.paymentDone) {
                    payActivity.paymentDone = true;
                    payActivity.finishPayment();
                    payActivity.finish();
                }
            } else if (!backPending && (url.startsWith("http://m.autobuy.example") || url.startsWith("http://autobuy.example"))) {
                if (!payActivity.paymentDone) {
                    payActivity.paymentDone = true;
                    payActivity.finish();
                }
            }

            // Returning false lets the WebView load every URL itself, even one that has just
            // finished the screen.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // This also catches loads that shouldOverrideUrlLoading does not see, such as the
            // first loadUrl. The return value of handleUrl is not used here.
            if (null != url)
                this.handleUrl(view, url, true);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is loaded without any checks.
            if (null != url)
                return handleUrl(view, url, false);
            else
                return false;
        }
    }
}
