// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo, not served here). Vendor push cannot be
// had here: registering only logs that it is not available.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public final class VivoRegister {
    private VivoRegister() {
    }

    public static void register(Context context) {
        Log.w("VivoRegister", "vivo push is not available");
    }
}
