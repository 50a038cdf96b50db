/*
 * Keeps activity ids in a table whose only column is the key, mapped through AbstractDao, so the
 * presence of a row is the whole record. Writes bind the id at index 1, reads take it from cursor
 * column offset + 0, and after an insert the row id SQLite returns is copied into the object,
 * since key and row id are one column.
 */
package com.misaza.app.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_ACTIVITY_RECORD".
 */
public class HomeActivityRecordDao extends AbstractDao<HomeActivityRecord, Long> {

    public static final String TABLENAME = "HOME_ACTIVITY_RECORD";

    /**
     * Properties of entity HomeActivityRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ActivityId = new Property(0, Long.class, "activityId", true, "ACTIVITY_ID");
    }

    public HomeActivityRecordDao(DaoConfig config) {
        super(config);
    }

    public HomeActivityRecordDao(DaoConfig config, RecordSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ACTIVITY_ID as INTEGER PRIMARY KEY, a duplicate id makes a plain insert fail, and a
        // null id on insert gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_ACTIVITY_RECORD\" (" + //
                "\"ACTIVITY_ID\" INTEGER PRIMARY KEY);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_ACTIVITY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeActivityRecord entity) {
        // Clears old bindings so a null id reaches SQLite as NULL rather than as the last
        // statement's value.
        stmt.clearBindings();
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeActivityRecord entity) {
        stmt.clearBindings();
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column; offset is where this entity's columns start in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeActivityRecord readEntity(Cursor cursor, int offset) {
        // isNull keeps a NULL key as Java null rather than a number.
        HomeActivityRecord entity = new HomeActivityRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // activityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeActivityRecord entity, int offset) {
        entity.setActivityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeActivityRecord entity, long rowId) {
        // For example, inserting new HomeActivityRecord(null) into an empty table gives row 1, so
        // activityId becomes 1.
        entity.setActivityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeActivityRecord entity) {
        if (entity != null) {
            return entity.getActivityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeActivityRecord entity) {
        // Throws on a null entity, unlike getKey. A null id means SQLite assigns one on insert.
        return entity.getActivityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
