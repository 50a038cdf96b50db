/*
 * Opens one SQLite database through a helper that is created on first use. The database holds two
 * tables: history, with a user id and a keyword per row, and cache, with rows keyed by name that
 * hold a url and content. The history methods write, list and clear one user's keywords; the cache
 * methods replace or read one entry by name. Every call gets its database from db.
 */
package com.misaza.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.misaza.api.vo.CacheData;
import com.misaza.app.entity.HistoryRecordEntity;

import java.util.ArrayList;

/** The older screens' own database: each user's search keywords, and cached answers. */
public class DBUtils {

	/**
	 * Created once inside db's synchronized block and kept for the life of the process.
	 */
	private static Helper helper;

	private static final class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// The application context stops this static helper from holding on to an activity.
			// onCreate builds the tables for version 1.
			super(context.getApplicationContext(), "old_records.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, content TEXT)");
			db.execSQL("CREATE TABLE cache (name TEXT PRIMARY KEY, url TEXT, content TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private static synchronized SQLiteDatabase db(Context context) {
		if (helper == null) {
			helper = new Helper(context);
		}
		// SQLiteOpenHelper keeps the database it opened, so later calls get the same one without
		// reopening the file.
		return helper.getWritableDatabase();
	}

	/** Keeps the keyword once for its user, as the newest. */
	public static void insertHistoryRecord(Context context, HistoryRecordEntity record) {
		SQLiteDatabase db = db(context);
		// Deleting the earlier row first gives the keyword a new, higher _id, so it sorts as the
		// newest. For example, inserting a, b, a leaves the rows b then a, which read back as a,
		// b.
		db.delete("history", "userid = ? AND content = ?", new String[] { record.getUserid(), record.getContent() });
		ContentValues values = new ContentValues();
		values.put("userid", record.getUserid());
		values.put("content", record.getContent());
		db.insert("history", null, values);
	}

	/** The user's keywords, newest first. */
	public static ArrayList<HistoryRecordEntity> getAllHistoryRecord(Context context, String userId) {
		ArrayList<HistoryRecordEntity> records = new ArrayList<HistoryRecordEntity>();
		try (Cursor cursor = db(context).query("history", new String[] { "content" }, "userid = ?",
				new String[] { userId }, null, null, "_id DESC")) {
			while (cursor.moveToNext()) {
				HistoryRecordEntity record = new HistoryRecordEntity();
				record.setContent(cursor.getString(0));
				record.setUserid(userId);
				records.add(record);
			}
		}
		return records;
	}

	public static void deleteAllHistoryRecord(Context context, String userId) {
		db(context).delete("history", "userid = ?", new String[] { userId });
	}

	public static void insertCache(Context context, CacheData cacheData) {
		ContentValues values = new ContentValues();
		values.put("name", cacheData.getName());
		values.put("url", cacheData.getUrl());
		values.put("content", cacheData.getContent());
		// name is the primary key, so REPLACE drops the old row and leaves one entry per name. The
		// url is stored, but queryCache returns only the content.
		db(context).insertWithOnConflict("cache", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The cached data of that name, or null. */
	public static String queryCache(Context context, String name) {
		try (Cursor cursor = db(context).query("cache", new String[] { "content" }, "name = ?", new String[] { name },
				null, null, null)) {
			// A name with no row gives null, and try-with-resources closes the cursor in either
			// case.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}
}
