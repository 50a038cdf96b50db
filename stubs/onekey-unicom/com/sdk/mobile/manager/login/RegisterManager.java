// Stand-in for China Unicom one-key login (com.sdk.*, no Maven artifact). Carrier sign-in cannot be had here:
// its login page is never shown, so no custom view on it is ever clicked.
package com.sdk.mobile.manager.login;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;
import java.util.Map;

/** The listeners of the login page's custom views, by view id name. */
public class RegisterManager {
    private static RegisterManager instance;
    private final Map<String, OnCustomViewListener> listeners = new HashMap<>();

    private RegisterManager() {
    }

    public static synchronized RegisterManager getInstance() {
        if (instance == null) {
            instance = new RegisterManager();
        }
        return instance;
    }

    public void setCustomViewListener(String viewId, OnCustomViewListener listener) {
        listeners.put(viewId, listener);
    }

    public void removeCustomViewListener(String... viewIds) {
        for (String viewId : viewIds) {
            listeners.remove(viewId);
        }
    }
}
