// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei, not served here). Vendor push cannot be
// had here: registering only logs that it is not available.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        Log.w("HuaWeiRegister", "Huawei push is not available");
    }
}
