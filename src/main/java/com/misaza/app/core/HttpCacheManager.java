/*
 * Keeps cached HTTP response strings in a 4 MiB memory cache, backed by either a database or
 * storage files as chosen by cacheType (files by default). saveCache puts a "_key" entry holding
 * url:params and a "_value" entry holding the data into memory, then persists the data by a DB
 * insert or on a background thread. getCache checks memory first under the exact name given, then
 * falls back to the persistent store for the current cacheType. getInstance hands out one shared
 * manager, and both cache methods synchronize on the manager object.
 */
package com.misaza.app.core;

import android.content.Context;
import android.text.TextUtils;

import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.AppUtils.StorageFile;
import com.misaza.api.utils.LruMemoryCache;
import com.misaza.api.vo.CacheData;
import com.misaza.app.utils.DBUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class HttpCacheManager {
	private LruMemoryCache<String, String> memoryCache = null;
	/**
	 * 4 * 1024 * 1024 = 4,194,304, passed to HttpMemoryCache as its size limit.
	 */
	private int maxMemorySize = 4 * 1024 * 1024;
	private Context context;
	private CacheType cacheType;
	private static HttpCacheManager instance;

	/**
	 * The first call creates the shared instance and keeps its context; contexts passed in later
	 * calls are ignored.
	 */
	public static HttpCacheManager getInstance(Context context) {
		if (null == instance) {
			instance = new HttpCacheManager(context);
		}
		return instance;
	}

	public HttpCacheManager(Context context) {
		this.cacheType = createDefaultCacheType();
		this.context = context;
		memoryCache = new HttpMemoryCache(this, maxMemorySize);
	}

	/**
	 * 缓存数据。
	 * @param cacheName 缓存名称。缓存数据的唯一名称。
	 * @param url 缓存的url
	 * @param params 缓存的参数
	 * @param date 要缓存的数据
	 * @return 0 表示成功，-1 表示内存缓存不可用
	 */
	public synchronized int saveCache(String cacheName, String url,
			String params, String date) {
		if (memoryCache == null)
			return -1;
		long tempTime = System.currentTimeMillis();
		// Both entries share one timestamp, and they are written even when date is null; e.g.
		// cacheName "news", url "/list", params "p=1" gives "news_key" = "/list:p=1" and
		// "news_value" = the data.
		memoryCache.put(cacheName + "_key", url + ":" + params, tempTime);
		memoryCache.put(cacheName + "_value", date, tempTime);
		switch (cacheType) {
		case DB:
			if (null != date) {
				CacheData cacheData = new CacheData();
				// The row is stored under the bare cacheName, which is what getCache's suffix
				// stripping queries.
				cacheData.setName(cacheName);
				cacheData.setUrl(url + ":" + params);
				cacheData.setContent(date);

				DBUtils.insertCache(context, cacheData);
			}
			break;
		case FILE:
			// The write runs on a separate thread, so saveCache returns 0 before the data reaches
			// storage.
			saveInBackground(context, url, params, date, cacheName);
			break;
		}
		return 0;
	}

	/* package */CacheType createDefaultCacheType() {
		return CacheType.FILE;
	}

	/**
	 * 获取缓存
	 * @param cacheName
	 * @return
	 */
	public synchronized Object getCache(String cacheName) {
		Object obj = null;
		if (!TextUtils.isEmpty(cacheName)) {
			if (null != memoryCache) {
				// Memory is looked up by the exact name, so callers pass a suffixed name such as
				// "news_value".
				obj = memoryCache.get(cacheName);
				if (null != obj) {
					return obj;
				}
			}
			switch (cacheType) {
			case DB:
				// Only the part before the last "_" is used, so "news_value" queries "news". A
				// name without "_" makes substring(0, -1) throw.
				obj = DBUtils.queryCache(context,
						cacheName.substring(0, cacheName.lastIndexOf("_")));
				break;
			case FILE:
				try {
					String dir = AppUtils.getStoragePath(context,
							StorageFile.file);
					// The file is named by the full cacheName inside the storage directory; a
					// missing file leaves obj null.
					File f = new File(dir, cacheName);
					if (f.exists()) {
						obj = FileUtils.readFileToString(f);
					}
				} catch (IOException e) {
					// A read error is printed and null is returned.
					e.printStackTrace();
				}
				break;
			}
		}
		return obj;
	}

	public static void saveInBackground(Context context, String url,
			String params, String date, String cacheName) {
		SaveCacheThread thread = new SaveCacheThread(url, date, params,
				context, cacheName);
		// 5 + 5 = 10, the highest priority a Java thread can have.
		thread.setPriority(Thread.NORM_PRIORITY + 5);
		thread.start();
	}

	/**
	 * Affects later saves and reads; data persisted under the other type is then found only while
	 * it is still in memory.
	 */
	public void setCacheType(CacheType cacheType) {
		this.cacheType = cacheType;
	}

	/**
	 * 缓存类型
	 *
	 */
	public enum CacheType {
		FILE, DB
	}

}
