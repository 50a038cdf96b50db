// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.callback;

import java.util.HashMap;

/** The listeners of the login page's custom views, by view id name. */
public class JianYanRegistListener {
    private static JianYanRegistListener instance;
    private final HashMap<String, JianYanCustomInterface> listeners = new HashMap<>();

    private JianYanRegistListener() {
    }

    public static synchronized JianYanRegistListener getInstance() {
        if (instance == null) {
            instance = new JianYanRegistListener();
        }
        return instance;
    }

    public void add(String viewId, JianYanCustomInterface listener) {
        listeners.put(viewId, listener);
    }

    public HashMap<String, JianYanCustomInterface> get() {
        return listeners;
    }
}
