// Stand-in for China Unicom one-key login (com.sdk.*, no Maven artifact). Carrier sign-in cannot be had here:
// its login page is never shown, so no custom view on it is ever clicked.
package com.sdk.base.api;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;

/** A click on a custom view of the login page. */
public interface OnCustomViewListener {
    void onClick(View view, UiHandler handler);
}
