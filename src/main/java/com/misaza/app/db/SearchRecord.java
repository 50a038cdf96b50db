/*
 * Defines the search record value type and the column names of the search_record table. MAPPER
 * turns the current cursor row into a value through CursorHelper. Builder collects column values
 * into ContentValues for inserts. SearchRecordDbHelper builds the table from these same constants,
 * so renaming one affects the schema, the mapper and the builder together.
 */
package com.misaza.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import io.reactivex.functions.Function;

/***
 * 表结构，该类仅做记录作用，不参与任何表构建，表构建参考 SearchRecordDbHelper
 *
 *         <i>CREATE TABLE search_record(_id INTEGER NOT NULL PRIMARY KEY, key_word TEXT NOT NULL);</i>
 *
 */
@AutoValue
public abstract class SearchRecord implements Parcelable {

    public static final String TABLE = "search_record";
    public static final String ID = "_id";
    public static final String KEY_WORD = "key_word";

    public abstract long id();

    public abstract String keyWord();

    /** Maps the current row of a SQLite {@link Cursor} to a search record. */
    public static final Function<Cursor, SearchRecord> MAPPER = new Function<Cursor, SearchRecord>() {
        @Override
        public SearchRecord apply(Cursor cursor) throws Exception {
            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor's projection
            // lacks the column.
            long id = CursorHelper.getLong(cursor, ID);
            String keyWord = CursorHelper.getString(cursor, KEY_WORD);
            // A null key_word would make this constructor throw NullPointerException; the table
            // declares the column NOT NULL.
            return new AutoValue_SearchRecord(id, keyWord);
        }
    };

    public static final class Builder {

        /**
         * build returns this same instance, so calls made on the builder after build still change
         * the values already returned.
         */
        private final ContentValues values = new ContentValues();

        public Builder id(long id) {
            values.put(ID, id);
            return this;
        }

        public Builder keyWord(String keyWord) {
            values.put(KEY_WORD, keyWord);
            return this;
        }

        public ContentValues build() {
            return values;
        }

    }

}
