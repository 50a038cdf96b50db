// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo, not served here). Vendor push cannot be
// had here: registering only logs that it is not available.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public final class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
        Log.w("OppoRegister", "OPPO push is not available");
    }
}
