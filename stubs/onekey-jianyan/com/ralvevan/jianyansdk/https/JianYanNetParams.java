// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.https;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameters of the JianYan service's requests. */
public class JianYanNetParams {
    private static final JianYanNetParams INSTANCE = new JianYanNetParams();

    public static JianYanNetParams getInstance() {
        return INSTANCE;
    }

    /** The parameters reporting a login's outcome to the service. */
    public Map<String, String> submitCode(String appId, String sdkVersion, String osVersion, String operator, String timestamp,
            String message, String sign, String reqKey, String resultCode, String osName, String status, String reqId,
            String remark, String version) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId);
        params.put("sdkVersion", sdkVersion);
        params.put("osVersion", osVersion);
        params.put("operator", operator);
        params.put("timestamp", timestamp);
        params.put("message", message);
        params.put("sign", sign);
        params.put("reqKey", reqKey);
        params.put("resultCode", resultCode);
        params.put("osName", osName);
        params.put("status", status);
        params.put("reqId", reqId);
        params.put("remark", remark);
        params.put("version", version);
        return params;
    }
}
