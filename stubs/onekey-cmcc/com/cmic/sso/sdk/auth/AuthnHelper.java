// Stand-in for China Mobile one-key login (com.cmic.sso.sdk, no Maven artifact). Carrier sign-in cannot be had
// here: its login page is never shown, so the theme and custom views set for it are not used.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    /** Closes the login page; it is never open here. */
    public void quitAuthActivity() {
    }
}
