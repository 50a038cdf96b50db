// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JianYanOneKeyLoginManager {
    /** The code both requests answer with: one-key login is not available. */
    private static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-key login is not available";
    private static JianYanOneKeyLoginManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private JyLoginPreListener loginPreListener;
    private OneKeyLoginListener oneKeyLoginListener;

    public interface JyLoginPreListener {
        void loginPre(int code, String result, int timeOut, String processId);
    }

    public interface OneKeyLoginListener {
        void getPhoneCode(int code, String result);
    }

    private JianYanOneKeyLoginManager() {
    }

    public static synchronized JianYanOneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new JianYanOneKeyLoginManager();
        }
        return instance;
    }

    public void setOnJyLoginPreListener(JyLoginPreListener listener) {
        loginPreListener = listener;
    }

    public void setOnOneKeyLoginListener(OneKeyLoginListener listener) {
        oneKeyLoginListener = listener;
    }

    /** Pre-fetches the number: answers CODE_NOT_AVAILABLE on the main thread. */
    public void jyLoginPre(Context context, String processId, int timeOut, JyLoginPreListener listener) {
        loginPreListener = listener;
        mainHandler.post(() -> {
            if (loginPreListener != null) {
                loginPreListener.loginPre(CODE_NOT_AVAILABLE, NOT_AVAILABLE, timeOut, processId);
            }
        });
    }

    /** Asks for the login token: answers CODE_NOT_AVAILABLE on the main thread. */
    public void getPhoneCode(Context context, String processId, int timeOut, OneKeyLoginListener listener) {
        oneKeyLoginListener = listener;
        mainHandler.post(() -> {
            if (oneKeyLoginListener != null) {
                oneKeyLoginListener.getPhoneCode(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
            }
        });
    }
}
