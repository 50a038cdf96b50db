/*
 * Compile-time constants for this build: debug off, release build type, distribution channel,
 * version code and name, and the base addresses of five web services, each ending in a slash.
 */
package com.misaza.app;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.misaza.app";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "HuaWei";
    public static final int VERSION_CODE = 300000045;
    public static final String VERSION_NAME = "4.5.18";
    public static final String API_URL = "https://api.service.example/";
    public static final String LOGIN_URL = "https://login.service.example/";
    public static final String MANU_URL = "https://manu.service.example/";
    public static final String UCENTER_URL = "https://ucenter.service.example/";
    public static final String M_URL = "https://m.service.example/";
}
