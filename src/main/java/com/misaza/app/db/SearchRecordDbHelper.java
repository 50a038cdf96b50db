/*
 * Opens the SQLite database that holds the search_record table. onCreate creates the table on
 * first open. onUpgrade only logs the versions, so raising the version leaves the existing table
 * and its rows unchanged.
 */
package com.misaza.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.ALog;

public class SearchRecordDbHelper extends SQLiteOpenHelper {

    /**
     * Built from the SearchRecord constants so the schema and SearchRecord.MAPPER use the same
     * column names.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " +
            SearchRecord.TABLE +
            "(" +
            SearchRecord.ID + " INTEGER NOT NULL PRIMARY KEY," +
            SearchRecord.KEY_WORD + " TEXT NOT NULL" +
            ")";

    public SearchRecordDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema change is made here, so any new column needs its own statement in this method.
        ALog.d("oldVersion : " + oldVersion + "  newVersion: " + newVersion);
    }

}
