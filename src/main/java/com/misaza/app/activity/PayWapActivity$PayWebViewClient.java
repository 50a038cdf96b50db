package com.misaza.app.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PayWapActivity$PayWebViewClient extends WebViewClient {
    final PayWapActivity payActivity;

    public PayWapActivity$PayWebViewClient(PayWapActivity activity) {
        super();
        payActivity = activity;
    }

    // Finishes the payment once a success URL is reached; never takes over the loading itself.
    private boolean handleUrl(WebView view, String url, boolean backPending) {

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

        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (null != url)
            this.handleUrl(view, url, true);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (null != url)
            return handleUrl(view, url, false);
        else
            return false;
    }
}
