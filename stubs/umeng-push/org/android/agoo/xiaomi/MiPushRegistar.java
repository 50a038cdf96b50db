// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi, not served here). Vendor push cannot be
// had here: registering only logs that it is not available.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.w("MiPushRegistar", "Xiaomi push is not available");
    }
}
