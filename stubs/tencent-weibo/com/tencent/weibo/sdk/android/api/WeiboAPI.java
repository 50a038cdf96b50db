// Stand-in for the Tencent Weibo SDK (com.tencent.weibo.sdk.android, no Maven artifact): posting to Tencent
// Weibo can't be had here, so each post answers "not available" through its callback.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

/** Posts to Tencent Weibo: each post fails, on the main thread. */
public class WeiboAPI {
    public WeiboAPI(AccountModel account) {
    }

    public void addWeibo(Context context, String content, String format, double longitude, double latitude, int syncFlag,
            int compatibleFlag, HttpCallback callback, Class<?> targetClass, int resultType) {
        notAvailable(callback);
    }

    public void addPicUrl(Context context, String content, String format, double longitude, double latitude, String picUrl,
            int syncFlag, int compatibleFlag, HttpCallback callback, Class<?> targetClass, int resultType) {
        notAvailable(callback);
    }

    private static void notAvailable(final HttpCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new ModelResult(false, "Tencent Weibo not available"));
            }
        });
    }
}
