/*
 * Maps CompareCarModelRecord objects to a six-column table through AbstractDao. bindValues writes
 * an object into an insert or update statement, readEntity and readKey rebuild it from a cursor,
 * and updateKeyAfterInsert stores the new row id as the model id. The style id and check flag are
 * primitives, so they are bound without a null test and read without isNull, unlike the nullable
 * text columns. Properties ordinals, CREATE TABLE column order, bind indexes and cursor offsets
 * all line up and must change together.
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
 * DAO for table "compare_car_model_record".
 */
public class CompareCarModelRecordDao extends AbstractDao<CompareCarModelRecord, Long> {

    public static final String TABLENAME = "compare_car_model_record";

    /**
     * Properties of entity CompareCarModelRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property CarModelId = new Property(0, Long.class, "carModelId", true, "CAR_MODEL_ID");
        public final static Property CarStyleId = new Property(1, int.class, "carStyleId", false, "CAR_STYLE_ID");
        public final static Property CarModelName = new Property(2, String.class, "carModelName", false, "CAR_MODEL_NAME");
        public final static Property CheckState = new Property(3, boolean.class, "checkState", false, "CHECK_STATE");
        public final static Property CreatedAt = new Property(4, String.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(5, String.class, "updatedAt", false, "UPDATED_AT");
    }

    public CompareCarModelRecordDao(DaoConfig config) {
        super(config);
    }

    public CompareCarModelRecordDao(DaoConfig config, RecordSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CAR_MODEL_ID as INTEGER PRIMARY KEY aliases SQLite's row id, so a null id on insert gets
        // a new one. CAR_STYLE_ID and CHECK_STATE are NOT NULL because their fields are primitives
        // and always hold a value.
        db.execSQL("CREATE TABLE " + constraint + "\"compare_car_model_record\" (" + //
                "\"CAR_MODEL_ID\" INTEGER PRIMARY KEY ," +
                "\"CAR_STYLE_ID\" INTEGER NOT NULL ," +
                "\"CAR_MODEL_NAME\" TEXT ," +
                "\"CHECK_STATE\" INTEGER NOT NULL ," +
                "\"CREATED_AT\" TEXT ," +
                "\"UPDATED_AT\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"compare_car_model_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompareCarModelRecord entity) {
        // Clearing first makes each nullable field skipped below bind as SQL NULL; otherwise a
        // reused statement would keep the last entity's value.
        stmt.clearBindings();
        Long carModelId = entity.getCarModelId();
        if (carModelId != null) {
            stmt.bindLong(1, carModelId);
        }
        // Bound without a test because an int always has a value. A record with no style set
        // therefore stores 0.
        stmt.bindLong(2, entity.getCarStyleId());
        String carModelName = entity.getCarModelName();
        if (carModelName != null) {
            stmt.bindString(3, carModelName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getCheckState() ? 1L : 0L);
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(5, createdAt);
        }
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(6, updatedAt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompareCarModelRecord entity) {
        // Mirror of the DatabaseStatement overload above for the platform statement type; keep
        // both in step.
        stmt.clearBindings();
        Long carModelId = entity.getCarModelId();
        if (carModelId != null) {
            stmt.bindLong(1, carModelId);
        }
        stmt.bindLong(2, entity.getCarStyleId());
        String carModelName = entity.getCarModelName();
        if (carModelName != null) {
            stmt.bindString(3, carModelName);
        }
        stmt.bindLong(4, entity.getCheckState() ? 1L : 0L);
        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(5, createdAt);
        }
        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(6, updatedAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key. offset shifts every read when the entity's columns
        // start later in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CompareCarModelRecord readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns the stored 1 or 0 back into the flag, so any non-zero value
        // reads as true. Columns 1 and 3 skip isNull because the schema forbids NULL there.
        CompareCarModelRecord entity = new CompareCarModelRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // carModelId
            cursor.getInt(offset + 1), // carStyleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carModelName
            cursor.getShort(offset + 3) != 0, // checkState
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createdAt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CompareCarModelRecord entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same order as the
        // constructor call above.
        entity.setCarModelId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarStyleId(cursor.getInt(offset + 1));
        entity.setCarModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckState(cursor.getShort(offset + 3) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CompareCarModelRecord entity, long rowId) {
        // The row id is the key here. For example, a record inserted with a null id that SQLite
        // stores as row 7 gets carModelId 7.
        entity.setCarModelId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CompareCarModelRecord entity) {
        if (entity != null) {
            return entity.getCarModelId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompareCarModelRecord entity) {
        // Needs a non-null entity. A null key means SQLite would assign one on insert.
        return entity.getCarModelId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
