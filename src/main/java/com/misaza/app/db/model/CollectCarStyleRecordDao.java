/*
 * Maps CollectCarStyleRecord objects to rows of a five-column table through AbstractDao.
 * bindValues fills insert and update statements from the getters, readKey and readEntity rebuild
 * keys and objects from cursor columns, and updateKeyAfterInsert copies the new row id back into
 * the object. Column positions are shared by Properties, createTable, bindValues and readEntity,
 * so adding or reordering a field means changing all four together.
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
 * DAO for table "COLLECT_CAR_STYLE_RECORD".
 */
public class CollectCarStyleRecordDao extends AbstractDao<CollectCarStyleRecord, Long> {

    public static final String TABLENAME = "COLLECT_CAR_STYLE_RECORD";

    /**
     * Properties of entity CollectCarStyleRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the identity. The other ordinals match
         * the cursor offsets in readEntity, which reads offset plus ordinal.
         */
        public final static Property CarStyleId = new Property(0, Long.class, "carStyleId", true, "CAR_STYLE_ID");
        public final static Property CarStyleName = new Property(1, String.class, "carStyleName", false, "CAR_STYLE_NAME");
        public final static Property Price = new Property(2, String.class, "price", false, "PRICE");
        public final static Property ImageUrl = new Property(3, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
    }

    public CollectCarStyleRecordDao(DaoConfig config) {
        super(config);
    }

    public CollectCarStyleRecordDao(DaoConfig config, RecordSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CAR_STYLE_ID is declared INTEGER PRIMARY KEY, so it aliases SQLite's row id. Inserting
        // with a null id lets SQLite pick one, and a plain insert of an existing id fails on the
        // key constraint. No column is NOT NULL, which matches the all-nullable entity fields.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_CAR_STYLE_RECORD\" (" + //
                "\"CAR_STYLE_ID\" INTEGER PRIMARY KEY ," +
                "\"CAR_STYLE_NAME\" TEXT ," +
                "\"PRICE\" TEXT ," +
                "\"IMAGE_URL\" TEXT ," +
                "\"CREATE_TIME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_CAR_STYLE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectCarStyleRecord entity) {
        // Clearing first matters because statements are reused. Any field skipped below for being
        // null then binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long carStyleId = entity.getCarStyleId();
        if (carStyleId != null) {
            // Bind indexes are 1-based, so index 1 here is column ordinal 0 in Properties.
            stmt.bindLong(1, carStyleId);
        }
        String carStyleName = entity.getCarStyleName();
        if (carStyleName != null) {
            stmt.bindString(2, carStyleName);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectCarStyleRecord entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
        Long carStyleId = entity.getCarStyleId();
        if (carStyleId != null) {
            stmt.bindLong(1, carStyleId);
        }
        String carStyleName = entity.getCarStyleName();
        if (carStyleName != null) {
            stmt.bindString(2, carStyleName);
        }
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(3, price);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(4, imageUrl);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read from a row whose entity columns start partway along. A NULL
        // column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectCarStyleRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so a stored NULL comes back as Java null rather than
        // whatever the getter would produce for it.
        CollectCarStyleRecord entity = new CollectCarStyleRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // carStyleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // carStyleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // price
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollectCarStyleRecord entity, int offset) {
        // Refreshes an existing object in place, using the same column order as the constructor
        // path above.
        entity.setCarStyleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarStyleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectCarStyleRecord entity, long rowId) {
        // Because the key column aliases the row id, the id SQLite reports is the key. For
        // example, a record inserted with a null id that becomes row 42 gets carStyleId 42.
        entity.setCarStyleId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectCarStyleRecord entity) {
        if (entity != null) {
            return entity.getCarStyleId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectCarStyleRecord entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getCarStyleId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao these objects are mutable, so it may write the new key
        // into them after an insert.
        return true;
    }
}
