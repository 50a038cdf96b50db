// Stand-in for China Mobile one-key login (com.cmic.sso.sdk, no Maven artifact). Carrier sign-in cannot be had
// here: its login page is never shown, so the theme and custom views set for it are not used.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

/** A click on a custom view of the login page. */
public interface CustomInterface {
    void onClick(Context context);
}
