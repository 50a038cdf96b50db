package com.misaza.app.db;

import android.database.Cursor;

/**
 * SQLite {@link Cursor} helper methods.
 */
public final class CursorHelper {

    /** Integer value for true. */
    public static final int VALUE_TRUE = 1;

    /** Integer value for false. */
    public static final int VALUE_FALSE = 0;

    /**
     * Throws even if reached by reflection, so no instance ever exists.
     */
    private CursorHelper() {
        throw new AssertionError("No instance.");
    }

    /**
     * Reads the value of the specified column of the current row as an
     * integer and return its boolean value. See {@link #getInt(Cursor, String)}
     * for more information.
     *
     * @param cursor the cursor.
     * @param columnName the name of the column.
     * @return the boolean value of the specified column.
     */
    public static boolean getBoolean(Cursor cursor, String columnName) {
        // Only exactly 1 reads as true; 0, 2 or -1 all give false.
        return getInt(cursor, columnName) == VALUE_TRUE;
    }

    /**
     * Reads the value of the specified column of the current row as an integer.
     *
     * @param cursor the cursor.
     * @param columnName the name of the column.
     * @return the integer value of the specified column.
     */
    public static int getInt(Cursor cursor, String columnName) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Reads the value of the specified column of the current row as a long.
     *
     * @param cursor the cursor.
     * @param columnName the name of the column.
     * @return the long value of the specified column.
     */
    public static long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Reads the value of the specified column of the current row as a string.
     *
     * @param cursor the cursor.
     * @param columnName the name of the column.
     * @return the string of the specified column.
     */
    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }
}
