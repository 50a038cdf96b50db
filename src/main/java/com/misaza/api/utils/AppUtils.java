package com.misaza.api.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App-wide helpers: the storage folders, the network state, the soft keyboard and checksums.
 */
public class AppUtils {

	/** The folders the app keeps its files in, each under the app's own files folder. */
	public enum StorageFile {
		cache, file, theme, other
	}

	/** Told when clearCache has emptied the storage folders. */
	public interface OnCacheClearListener {
		void onCacheCleared();
	}

	private static Context appContext;
	private static final AtomicInteger sequence = new AtomicInteger();

	public static void initialize(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/** Makes every storage folder; with clear set, empties them first. */
	public static void initStorageDirs(Context context, boolean clear) {
		for (StorageFile storageFile : StorageFile.values()) {
			File dir = new File(getStoragePath(context, storageFile));
			if (clear) {
				deleteContents(dir);
			}
			dir.mkdirs();
		}
	}

	/** The folder's path, ending in a separator. */
	public static String getStoragePath(Context context, StorageFile storageFile) {
		Context base = context != null ? context : appContext;
		File dir = new File(base.getFilesDir(), storageFile.name());
		dir.mkdirs();
		return dir.getAbsolutePath() + File.separator;
	}

	public static void clearCache(Context context, OnCacheClearListener listener) {
		deleteContents(new File(getStoragePath(context, StorageFile.cache)));
		deleteContents(context.getCacheDir());
		if (listener != null) {
			listener.onCacheCleared();
		}
	}

	public static void deleteCacheDir(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				deleteContents(child);
			}
			child.delete();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A screen starts with the soft keyboard hidden. */
	public static void initActivity(Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focus != null && manager != null) {
			manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	/** A number that grows with each call, so two requests of one moment differ. */
	public static String getSequence() {
		return String.valueOf(sequence.incrementAndGet());
	}

	/** The MD5 checksum of the bytes, as lower-case hex. */
	public static String getMd5(byte[] data) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder builder = new StringBuilder();
			for (byte b : digest) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
