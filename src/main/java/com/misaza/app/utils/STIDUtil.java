package com.misaza.app.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.misaza.app.core.Session;
import com.misaza.app.entity.UpgradeInfo;
import com.misaza.datalibrary.AppGlobals;

/** The device and channel ids the older requests carry, and whether an offered version is newer. */
public class STIDUtil {

	/** The program's device id where it has one, else the system's id for this app. */
	public static String getDeviceId(Context context) {
		String deviceId = AppGlobals.Accessor.loadDeviceId();
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}

	/** The number a channel name ends in ("huawei_102" is 102), or the name as it is. */
	public static String getChannelIdByChannelName(String channelName) {
		if (channelName == null) {
			return null;
		}
		String digits = channelName.replaceAll("^.*?([0-9]+)$", "$1");
		return digits.matches("[0-9]+") ? digits : channelName;
	}

	/** True when the offered version is newer than the one installed. */
	public static boolean needUpdate(Session session, UpgradeInfo upgradeInfo) {
		return upgradeInfo != null && upgradeInfo.getVersionCode() > session.getVersionCode();
	}
}
