/*
 * Reads device and SIM identifiers and state from TelephonyManager, looked up from the application
 * context on every call. Most methods that need READ_PHONE_STATE either check it first and return
 * a fallback, or catch the SecurityException. The device-ID methods fall back to
 * Settings.Secure.ANDROID_ID when no ID is obtained. When TelephonyManager is missing, most
 * methods return an empty string, null, -1 or false.
 */
package com.misaza.app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.Context.TELEPHONY_SERVICE;

public final class PhoneUtils2 {

    private PhoneUtils2() {
        // Throwing here also stops instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 有读取手机状态权限时返回设备IMEI，没有权限或获取失败时返回ANDROID_ID
     *
     * @param context
     * @return
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    public static String getDeviceIdOrAndroidId(final Context context) {
        // Without the permission, getDeviceId is never attempted; reading ANDROID_ID needs no
        // permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String deviceId = "";
        if (tm != null) {
            try {
                // getDeviceId can still throw SecurityException with the permission granted, on
                // platform versions that reserve it for privileged apps. The catch leaves deviceId
                // empty so the fallback below applies.
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        // Covers both a null or empty ID returned by getDeviceId and the caught exception.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }


    /**
     * 返回设备IMEI，获取失败时返回ANDROID_ID
     *
     * @param context
     * @return
     */

    @SuppressLint("HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    public static String getDeviceIdSafe(final Context context) {
        // Same flow as getDeviceIdOrAndroidId but with no upfront permission check, so a missing
        // permission shows up only as the caught SecurityException.
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String deviceId = "";
        if (tm != null) {
            try {
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * Return the IMSI. IMSI：International Mobile Subscriber Identity,
     * 获取国际移动用户识别码
     *
     * @return the IMSI, or "" without permission
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                .getSystemService(TELEPHONY_SERVICE);
        String imsi = "";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imsi;
        }
        // getSubscriberId's result is passed through as is, so callers can receive null as well as
        // "".
        if (tm != null) imsi = tm.getSubscriberId();
        return imsi;
    }

    /**
     * Return the MEID for CDMA,IMEI for GSM.
     * <p>Must hold {@code <uses-permission android:name="android.permission>.READ_PHONE_STATE" />}</p>
     *
     * @return the MEID for CDMA,IMEI for GSM
     * <p>if SDK < 26,return IMEI</p>
     * <p>if SDK >=26,return MEID</p>
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    public static String getMeidOrImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String value;
        // From API 26, getMeid is used behind a permission check. Below API 26, getDeviceId is
        // called with no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            value = "";
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return value;
            }
            if (tm != null) value = tm.getMeid();
            return value;
        } else {
            value = "";
            if (tm != null) value = tm.getDeviceId();
            return value;
        }
    }

    /**
     * Return the phone info dump.
     *
     * @return the phone info dump
     */
    @SuppressLint("HardwareIds")
    @RequiresPermission(READ_PHONE_STATE)
    public static String getPhoneInfoDump(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String value;

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        if (tm == null) return "";
        // String concatenation renders any null result as "null", so all fifteen "Key = value"
        // lines are always present.
        value = "DeviceId(IMEI) = " + tm.getDeviceId() + "\n";
        value += "DeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion() + "\n";
        value += "Line1Number = " + tm.getLine1Number() + "\n";
        value += "NetworkCountryIso = " + tm.getNetworkCountryIso() + "\n";
        value += "NetworkOperator = " + tm.getNetworkOperator() + "\n";
        value += "NetworkOperatorName = " + tm.getNetworkOperatorName() + "\n";
        value += "NetworkType = " + tm.getNetworkType() + "\n";
        value += "PhoneType = " + tm.getPhoneType() + "\n";
        value += "SimCountryIso = " + tm.getSimCountryIso() + "\n";
        value += "SimOperator = " + tm.getSimOperator() + "\n";
        value += "SimOperatorName = " + tm.getSimOperatorName() + "\n";
        value += "SimSerialNumber = " + tm.getSimSerialNumber() + "\n";
        value += "SimState = " + tm.getSimState() + "\n";
        value += "SubscriberId(IMSI) = " + tm.getSubscriberId() + "\n";
        value += "VoiceMailNumber = " + tm.getVoiceMailNumber() + "\n";

        return value;
    }

    /**
     * Return the phone type.
     *
     * @return the phone type
     */
    public static int getPhoneType(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getApplicationContext()
                .getSystemService(TELEPHONY_SERVICE);
        // -1 signals that no TelephonyManager was available; otherwise the result is one of
        // TelephonyManager's PHONE_TYPE constants.
        return tm != null ? tm.getPhoneType() : -1;
    }

    /**
     * 获得手机服务商信息
     *
     * @param context
     * @return
     */
    public static String getOperatorName(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                .getSystemService(TELEPHONY_SERVICE);
        String operator = tm != null ? tm.getSimOperator() : null;
        // A null code returns early, because switching on a null String throws
        // NullPointerException.
        if (operator == null) return null;
        // Several codes share one display name. Any unlisted code, including an empty one, is
        // returned unchanged.
        switch (operator) {
            case "46000": //中国移动
            case "46002": //中国移动
            case "46007": //中国移动
                return "中国移动";
            case "46001": //中国联通
                return "中国联通";
            case "46003": //中国电信
                return "中国电信";
            default:
                return operator;
        }
    }


    /**
     * 获取SIM卡运营商名称
     *
     * @return SIM卡运营商名称，无法获取时返回 ""
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                .getSystemService(TELEPHONY_SERVICE);
        return tm != null ? tm.getSimOperatorName() : "";
    }

    /**
     * Return whether device is phone.
     *
     * @param context The Context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isPhoneDevice(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        // False both when TelephonyManager is missing and when the device reports PHONE_TYPE_NONE.
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Return whether sim card state is ready.
     *
     * @param context Context
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts; absent, locked or unknown states all return false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
