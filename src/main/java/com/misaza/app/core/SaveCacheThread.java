package com.misaza.app.core;

import android.content.Context;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.AppUtils.StorageFile;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Writes a cache entry to the cache folder off the main thread, as HttpCacheManager keeps it in
 * memory: the request (url and parameters) as "name_key", the data as "name_value".
 */
class SaveCacheThread extends Thread {

	private final String url;
	private final String data;
	private final String params;
	private final Context context;
	private final String cacheName;

	SaveCacheThread(String url, String data, String params, Context context, String cacheName) {
		this.url = url;
		this.data = data;
		this.params = params;
		this.context = context;
		this.cacheName = cacheName;
	}

	@Override
	public void run() {
		File folder = new File(AppUtils.getStoragePath(context, StorageFile.file));
		try {
			FileUtils.writeStringToFile(new File(folder, cacheName + "_key"), url + ":" + params, "UTF-8");
			if (data != null) {
				FileUtils.writeStringToFile(new File(folder, cacheName + "_value"), data, "UTF-8");
			}
		} catch (IOException e) {
			// The entry stays in memory only.
		}
	}
}
