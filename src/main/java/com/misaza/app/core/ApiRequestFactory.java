package com.misaza.app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Puts the session's parameters on a URL the older screens load (web pages that need the signed-in
 * user): token, uid and the city, each only where the session has one.
 */
public class ApiRequestFactory {

	public static String appendSessionParams(String url, Session session) {
		if (url == null) {
			return null;
		}
		StringBuilder params = new StringBuilder();
		append(params, "token", session.getToken());
		append(params, "uid", session.getUid());
		append(params, "cityId", session.getCityId());
		if (params.length() == 0) {
			return url;
		}
		String separator = url.endsWith("?") || url.endsWith("&") ? "" : url.contains("?") ? "&" : "?";
		return url + separator + params;
	}

	private static void append(StringBuilder params, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			params.append(params.length() == 0 ? "" : "&").append(key).append('=').append(Uri.encode(value));
		}
	}
}
