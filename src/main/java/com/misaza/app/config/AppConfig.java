/*
 * Static Java entry points over AppPrefs: each method reads or writes one stored setting and keeps
 * no state of its own. A value set here is at once what Kotlin code reads through AppPrefs, and
 * the other way round. An unset text setting reads as an empty string, and the user and city ids
 * read as -1 when unset.
 */
package com.misaza.app.config;

/**
 * The settings the network interceptors and the home screen read, kept in AppPrefs. The signing
 * secret is the "key" the server hands out with its version "kv".
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static String getKv() { return AppPrefs.getKv(); }
    public static String getKey() { return AppPrefs.getKey(); }
    /**
     * Reads the same stored "key" entry as getKey; the two names share one setting, so changing
     * where the secret is kept affects both.
     */
    public static String getSignSecret() { return AppPrefs.getKey(); }

    public static String getDeviceId() { return AppPrefs.getDeviceId(); }
    public static void setDeviceId(String deviceId) { AppPrefs.setDeviceId(deviceId); }
    public static String getImei() { return AppPrefs.getImei(); }
    public static void setImei(String imei) { AppPrefs.setImei(imei); }
    public static String getUmengDeviceToken() { return AppPrefs.getUmengDeviceToken(); }

    public static String getToken() { return AppPrefs.getToken(); }
    public static void setToken(String token) { AppPrefs.setToken(token); }
    /**
     * -1 when no id has been stored, so 0 is not the empty value here.
     */
    public static int getUserId() { return AppPrefs.getUserId(); }
    public static void setUserId(int userId) { AppPrefs.setUserId(userId); }
    public static void setNick(String nick) { AppPrefs.setNick(nick); }
    public static void setUserAvatar(String avatar) { AppPrefs.setUserAvatar(avatar); }
    public static void setOpenId(String openId) { AppPrefs.setOpenId(openId); }
    public static String getPhoneNo() { return AppPrefs.getPhoneNo(); }
    public static void setPhoneNo(String phoneNo) { AppPrefs.setPhoneNo(phoneNo); }

    /**
     * -1 when no city has been chosen.
     */
    public static int getCityId() { return AppPrefs.getCityId(); }
    public static void setCityId(int cityId) { AppPrefs.setCityId(cityId); }
    public static String getCityName() { return AppPrefs.getCityName(); }
    public static void setCityName(String cityName) { AppPrefs.setCityName(cityName); }
    public static String getCityPy() { return AppPrefs.getCityPy(); }
    public static void setCityPy(String cityPy) { AppPrefs.setCityPy(cityPy); }
    /**
     * Same stored values as getCityName and getCityPy; no current city is kept apart from the
     * chosen one.
     */
    public static String getCurrentCityName() { return AppPrefs.getCityName(); }
    public static String getCurrentCityPy() { return AppPrefs.getCityPy(); }

    public static boolean isPrivacyAgreement() { return AppPrefs.isPrivacyAgreement(); }
    public static boolean isRecommendStatus() { return AppPrefs.isRecommendStatus(); }
    public static boolean isLocationDialogShown() { return AppPrefs.isLocationDialogShown(); }
    public static void setLocationDialogShown(boolean shown) { AppPrefs.setLocationDialogShown(shown); }
    public static void setLocationAgreed(boolean agreed) { AppPrefs.setLocationAgreed(agreed); }
    public static void setLocationPermissionRequested(boolean requested) {
        AppPrefs.setLocationPermissionRequested(requested);
    }
}
