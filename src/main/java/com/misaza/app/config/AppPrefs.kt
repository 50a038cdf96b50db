/*
 * Keeps user, session and device settings as separate entries in the default SharedPreferences of
 * AppGlobals' context, each under one fixed string key. Every Kotlin property reads and writes its
 * entry directly through the str/int/bool helpers, with nothing cached here. The @JvmStatic
 * functions next to a property use the same key, so Java can call AppPrefs.getToken() and similar
 * without INSTANCE. Writes use apply(), so the next read sees them at once while the disk write
 * finishes later.
 */
package com.misaza.app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.misaza.datalibrary.AppGlobals

/**
 * The user's and the device's settings, kept in the default SharedPreferences (AppGlobals reads
 * "deviceId", "key" and "kv" from there). Java reads them through getX()/setX(); Kotlin through
 * the properties or the same functions.
 */
object AppPrefs {
    const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    @JvmField val wxAppId = WX_APP_ID
    @JvmField val wxOriginalId = "YOUR_WECHAT_ORIGINAL_ID"

    private val context: Context get() = AppGlobals.context
    /**
     * Looked up again on every access rather than held, so this object needs nothing at load time;
     * the first read or write needs AppGlobals to have its context by then.
     */
    private val sp: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A missing entry reads as "", so an unset text setting is never null.
     */
    private fun str(key: String): String = sp.getString(key, "") ?: ""
    /**
     * Passing null to putString removes the entry, which then reads back as "".
     */
    private fun putStr(key: String, value: String?) = sp.edit().putString(key, value).apply()
    private fun int(key: String, def: Int): Int = sp.getInt(key, def)
    private fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    private fun bool(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)
    private fun putBool(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    var token: String
        @JvmName("tokenValue") get() = str("token")
        @JvmName("tokenValue") set(value) = putStr("token", value)
    @JvmStatic fun getToken(): String = token
    /**
     * Takes a nullable value, unlike the property, so Java can pass null to clear the stored
     * token.
     */
    @JvmStatic fun setToken(value: String?) = putStr("token", value)

    var userId: Int
        /**
         * -1 stands for no stored user; there is no separate signed-in flag.
         */
        @JvmName("userIdValue") get() = int("userId", -1)
        @JvmName("userIdValue") set(value) = putInt("userId", value)
    @JvmStatic fun getUserId(): Int = userId
    @JvmStatic fun setUserId(value: Int) { userId = value }

    var cityId: Int
        @JvmName("cityIdValue") get() = int("cityId", -1)
        @JvmName("cityIdValue") set(value) = putInt("cityId", value)
    @JvmStatic fun getCityId(): Int = cityId
    @JvmStatic fun setCityId(value: Int) { cityId = value }

    var cityName: String
        @JvmName("cityNameValue") get() = str("cityName")
        @JvmName("cityNameValue") set(value) = putStr("cityName", value)
    @JvmStatic fun getCityName(): String = cityName
    @JvmStatic fun setCityName(value: String?) = putStr("cityName", value)

    var cityPy: String
        @JvmName("cityPyValue") get() = str("cityPy")
        @JvmName("cityPyValue") set(value) = putStr("cityPy", value)
    @JvmStatic fun getCityPy(): String = cityPy
    @JvmStatic fun setCityPy(value: String?) = putStr("cityPy", value)

    var deviceId: String
        @JvmName("deviceIdValue") get() = str("deviceId")
        @JvmName("deviceIdValue") set(value) = putStr("deviceId", value)
    @JvmStatic fun getDeviceId(): String = deviceId
    @JvmStatic fun setDeviceId(value: String?) = putStr("deviceId", value)

    var imei: String
        @JvmName("imeiValue") get() = str("imei")
        @JvmName("imeiValue") set(value) = putStr("imei", value)
    @JvmStatic fun getImei(): String = imei
    @JvmStatic fun setImei(value: String?) = putStr("imei", value)

    var phoneNo: String
        @JvmName("phoneNoValue") get() = str("phoneNo")
        @JvmName("phoneNoValue") set(value) = putStr("phoneNo", value)
    @JvmStatic fun getPhoneNo(): String = phoneNo
    @JvmStatic fun setPhoneNo(value: String?) = putStr("phoneNo", value)
    @JvmStatic fun getPhone(): String = phoneNo

    var nick: String
        @JvmName("nickValue") get() = str("nick")
        @JvmName("nickValue") set(value) = putStr("nick", value)
    @JvmStatic fun getNick(): String = nick
    @JvmStatic fun setNick(value: String?) = putStr("nick", value)

    var wxNick: String
        @JvmName("wxNickValue") get() = str("wxNick")
        @JvmName("wxNickValue") set(value) = putStr("wxNick", value)
    @JvmStatic fun getWxNick(): String = wxNick
    @JvmStatic fun setWxNick(value: String?) = putStr("wxNick", value)

    var openId: String
        @JvmName("openIdValue") get() = str("openId")
        @JvmName("openIdValue") set(value) = putStr("openId", value)
    @JvmStatic fun getOpenId(): String = openId
    @JvmStatic fun setOpenId(value: String?) = putStr("openId", value)

    var unionId: String
        @JvmName("unionIdValue") get() = str("unionId")
        @JvmName("unionIdValue") set(value) = putStr("unionId", value)
    @JvmStatic fun getUnionId(): String = unionId
    @JvmStatic fun setUnionId(value: String?) = putStr("unionId", value)

    var userAvatar: String
        @JvmName("userAvatarValue") get() = str("userAvatar")
        @JvmName("userAvatarValue") set(value) = putStr("userAvatar", value)
    @JvmStatic fun getUserAvatar(): String = userAvatar
    @JvmStatic fun setUserAvatar(value: String?) = putStr("userAvatar", value)

    var umengDeviceToken: String
        @JvmName("umengDeviceTokenValue") get() = str("umengDeviceToken")
        @JvmName("umengDeviceTokenValue") set(value) = putStr("umengDeviceToken", value)
    @JvmStatic fun getUmengDeviceToken(): String = umengDeviceToken
    @JvmStatic fun setUmengDeviceToken(value: String?) = putStr("umengDeviceToken", value)

    var msgCount: Int
        /**
         * Reads 0 until a count has been stored.
         */
        @JvmName("msgCountValue") get() = int("msgCount", 0)
        @JvmName("msgCountValue") set(value) = putInt("msgCount", value)
    @JvmStatic fun getMsgCount(): Int = msgCount
    @JvmStatic fun setMsgCount(value: Int) { msgCount = value }

    /** The signing secret and its version, handed out by the server (key/curinfo). */
    var key: String
        /**
         * Java has only getKey; the only writer in this object is the Kotlin property setter.
         */
        @JvmName("keyValue") get() = str("key")
        @JvmName("keyValue") set(value) = putStr("key", value)
    @JvmStatic fun getKey(): String = key

    var kv: String
        @JvmName("kvValue") get() = str("kv")
        @JvmName("kvValue") set(value) = putStr("kv", value)
    @JvmStatic fun getKv(): String = kv

    var sessionId: String
        @JvmName("sessionIdValue") get() = str("sessionId")
        @JvmName("sessionIdValue") set(value) = putStr("sessionId", value)
    @JvmStatic fun getSessionId(): String = sessionId

    /**
     * No Java functions here, so the default accessor names do not clash, and Java reaches it as
     * AppPrefs.INSTANCE.getSplashAdImagePath().
     */
    var splashAdImagePath: String
        get() = str("splashAdImagePath")
        set(value) = putStr("splashAdImagePath", value)

    var isRecommendStatus: Boolean
        /**
         * Defaults to true, so recommendation counts as on until a value is written. The rename
         * avoids a clash between the property's getter and isRecommendStatus().
         */
        @JvmName("recommendStatusValue") get() = bool("recommendStatus", true)
        @JvmName("recommendStatusValue") set(value) = putBool("recommendStatus", value)
    @JvmStatic fun isRecommendStatus(): Boolean = isRecommendStatus

    var isRecommendAdStatus: Boolean
        get() = bool("recommendAdStatus", true)
        set(value) = putBool("recommendAdStatus", value)

    var isPrivacyAgreement: Boolean
        /**
         * Stored under "privacyAgreed", not the property name. A rename must keep this key string
         * to find values already saved. Reads false until agreement is written.
         */
        @JvmName("privacyAgreementValue") get() = bool("privacyAgreed", false)
        @JvmName("privacyAgreementValue") set(value) = putBool("privacyAgreed", value)
    @JvmStatic fun isPrivacyAgreement(): Boolean = isPrivacyAgreement
    @JvmStatic fun setPrivacyAgreed(value: Boolean) { isPrivacyAgreement = value }

    var permissionAsked: Boolean
        get() = bool("permissionAsked", false)
        set(value) = putBool("permissionAsked", value)

    var permissionRequested: Boolean
        get() = bool("permissionRequested", false)
        set(value) = putBool("permissionRequested", value)

    /**
     * These flags have no property form; each function reads or writes its own key directly.
     */
    @JvmStatic fun isLocationDialogShown(): Boolean = bool("locationDialogShown", false)
    @JvmStatic fun setLocationDialogShown(value: Boolean) = putBool("locationDialogShown", value)
    @JvmStatic fun setLocationAgreed(value: Boolean) = putBool("locationAgreed", value)
    @JvmStatic fun setLocationPermissionRequested(value: Boolean) = putBool("locationPermissionRequested", value)

    @JvmStatic fun setNightMode(value: Boolean) = putBool("nightMode", value)
    @JvmStatic fun setNetworkTip(value: Boolean) = putBool("networkTip", value)
}
