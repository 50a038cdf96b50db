/*
 * Stores a set of activity ids in a one-column table through AbstractDao. Each row holds only its
 * key, so inserting an id marks it present, and loading by that id tells whether it is there.
 * bindValues, readKey and readEntity all work on column 0, and updateKeyAfterInsert writes
 * SQLite's row id back into the object.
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
 * DAO for table "HOME_ACTIVITY_PLAT_FORM_RECORD".
 */
public class HomeActivityPlatFormRecordDao extends AbstractDao<HomeActivityPlatFormRecord, Long> {

    public static final String TABLENAME = "HOME_ACTIVITY_PLAT_FORM_RECORD";

    /**
     * Properties of entity HomeActivityPlatFormRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ActivityId = new Property(0, Long.class, "activityId", true, "ACTIVITY_ID");
    }

    public HomeActivityPlatFormRecordDao(DaoConfig config) {
        super(config);
    }

    public HomeActivityPlatFormRecordDao(DaoConfig config, RecordSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes ACTIVITY_ID the row id, so the same id can't be stored twice.
        // A second plain insert fails, while insertOrReplace leaves a single row.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_ACTIVITY_PLAT_FORM_RECORD\" (" + //
                "\"ACTIVITY_ID\" INTEGER PRIMARY KEY);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_ACTIVITY_PLAT_FORM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeActivityPlatFormRecord entity) {
        // Clearing first means a null id binds as NULL, which lets SQLite choose the id instead of
        // reusing the previous binding.
        stmt.clearBindings();
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeActivityPlatFormRecord entity) {
        // Same as the overload above, for the platform statement type.
        stmt.clearBindings();
        Long activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindLong(1, activityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the lone column; a NULL there reads as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeActivityPlatFormRecord readEntity(Cursor cursor, int offset) {
        HomeActivityPlatFormRecord entity = new HomeActivityPlatFormRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // activityId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeActivityPlatFormRecord entity, int offset) {
        entity.setActivityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeActivityPlatFormRecord entity, long rowId) {
        // Key and row id are the same column. For example, a null-id record inserted as row 3 gets
        // activityId 3.
        entity.setActivityId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeActivityPlatFormRecord entity) {
        if (entity != null) {
            return entity.getActivityId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeActivityPlatFormRecord entity) {
        // Expects a non-null entity; getKey above is the lookup that tolerates null.
        return entity.getActivityId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
