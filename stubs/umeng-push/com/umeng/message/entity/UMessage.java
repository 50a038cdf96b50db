// Stand-in for Umeng push (com.umeng.umsdk:push, not served here). Push is a service that cannot be had
// here: registration reports that it is not available, and no message ever arrives.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message: its custom extras, the url to open and the activity to open. */
public class UMessage {
    public Map<String, String> extra = new HashMap<>();
    public String url;
    public String activity;
}
