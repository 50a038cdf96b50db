// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Builds the notification for a message that arrives. */
public class UmengMessageHandler {
    /** The notification to show for msg; null leaves it to the SDK's default one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
