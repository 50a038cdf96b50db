// Stand-in for China Unicom one-key login (com.sdk.*, no Maven artifact). Carrier sign-in cannot be had here:
// its login page is never shown, so no custom view on it is ever clicked.
package com.sdk.mobile.handler;

/** Handed to a custom view click: closes the login page. */
public interface UiHandler {
    void finish();
}
