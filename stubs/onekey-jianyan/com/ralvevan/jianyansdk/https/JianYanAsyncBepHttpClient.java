// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.https;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Posts to the JianYan service, which can't be had here: each post fails, on the main thread. */
public class JianYanAsyncBepHttpClient {
    private final String url;

    public JianYanAsyncBepHttpClient(String url) {
        this.url = url;
    }

    public void post(Map<String, String> params, final JianYanHttpProcessor processor) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                processor.onFailure("JianYan service not available: " + url);
            }
        });
    }
}
