// Stand-in for China Telecom one-key login (cn.com.chinatelecom.account.api, no Maven artifact). Carrier
// sign-in cannot be had here: every login request answers that it is not available.
package cn.com.chinatelecom.account.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/** Answers each login request, on the main thread, with a failure result: one-key login is not available. */
public class CtAuth {
    /** The result code the stand-in answers with: the service is not available. */
    public static final int RESULT_NOT_AVAILABLE = 80000;
    private static final CtAuth INSTANCE = new CtAuth();

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void requestLogin(String accessCode, CtSetting setting, final ResultListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("result", RESULT_NOT_AVAILABLE);
            result.put("msg", "电信一键登录不可用");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result.toString());
            }
        });
    }
}
