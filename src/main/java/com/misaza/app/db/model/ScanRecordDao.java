/*
 * Maps ScanRecord objects to and from the SQLite table SCAN_RECORD through greenDAO's AbstractDao,
 * with a Long key. createTable and dropTable build the table's SQL, the bindValues methods copy an
 * entity into a prepared insert or update statement, and the readEntity methods copy a cursor row
 * back out. Properties, the bind indices and the cursor offsets all use the same column order:
 * _id, CAR_NAME, SCAN_COUNT, PLATE_NUMBER, CITY. A change to one of them must be made in all of
 * them.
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
 * DAO for table "SCAN_RECORD".
 */
public class ScanRecordDao extends AbstractDao<ScanRecord, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, or table lookups and the SQL will
     * point at different tables.
     */
    public static final String TABLENAME = "SCAN_RECORD";

    /**
     * Properties of entity ScanRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its cursor offset, and ordinal plus one is its bind index.
         * For example, City has ordinal 4, so it is read at offset + 4 and bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CarName = new Property(1, String.class, "carName", false, "CAR_NAME");
        /**
         * Typed int.class because ScanRecord.scanCount is a primitive; this is why the column is
         * NOT NULL and is always bound.
         */
        public final static Property ScanCount = new Property(2, int.class, "scanCount", false, "SCAN_COUNT");
        public final static Property PlateNumber = new Property(3, String.class, "plateNumber", false, "PLATE_NUMBER");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
    }

    public ScanRecordDao(DaoConfig config) {
        super(config);
    }

    public ScanRecordDao(DaoConfig config, RecordSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves it NULL gets a new id from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"CAR_NAME\" TEXT ," +
                "\"SCAN_COUNT\" INTEGER NOT NULL ," +
                "\"PLATE_NUMBER\" TEXT ," +
                "\"CITY\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanRecord entity) {
        // The statement is reused, so old bindings are cleared first. A null field then goes in as
        // SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, which becomes NULL, so SQLite assigns the rowid that
        // updateKeyAfterInsert later reads back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(2, carName);
        }
        // Bound without a null check because a primitive int cannot be null, which satisfies the
        // NOT NULL column.
        stmt.bindLong(3, entity.getScanCount());
        String plateNumber = entity.getPlateNumber();
        if (plateNumber != null) {
            stmt.bindString(4, plateNumber);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
    }

    /**
     * Does the same work for a raw android SQLiteStatement; its bind order must stay the same as
     * the DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String carName = entity.getCarName();
        if (carName != null) {
            stmt.bindString(2, carName);
        }
        stmt.bindLong(3, entity.getScanCount());
        String plateNumber = entity.getPlateNumber();
        if (plateNumber != null) {
            stmt.bindString(4, plateNumber);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row where this entity's columns do not start at
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScanRecord readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. With offset 3, id comes from column 3 and
        // city from column 7; a NULL text column gives null.
        ScanRecord entity = new ScanRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carName
            cursor.getInt(offset + 2), // scanCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // plateNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // city
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScanRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // scanCount is read without an isNull check; the column's NOT NULL constraint keeps it
        // filled.
        entity.setScanCount(cursor.getInt(offset + 2));
        entity.setPlateNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScanRecord entity, long rowId) {
        // Writes the new rowid into the entity, so hasKey and getKey see the key after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScanRecord entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScanRecord entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity, not only insert them.
        return true;
    }
}
