/*
 * Reuses one lazily created Toast on the application instance, so each call replaces the previous
 * message's text.
 */
package com.misaza.app.util;

import android.widget.Toast;

import com.misaza.app.MisaZaApplication;

public class SimpleToast {
    private static Toast toast;
    private SimpleToast() {
    }
    public static void show(String text) {
        if (toast == null) {
            toast = Toast.makeText(MisaZaApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
