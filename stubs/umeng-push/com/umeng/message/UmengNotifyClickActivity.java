// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The screen a notification tap opens: its intent is handed to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    /** Called with the intent that opened this screen. */
    public void onMessage(Intent intent) {
    }
}
