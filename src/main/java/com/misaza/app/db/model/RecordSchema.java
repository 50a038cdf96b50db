/*
 * Ties the five DAO classes of this database together. The static createAllTables and
 * dropAllTables run each DAO's table statement, and the constructor registers every DAO class so
 * that its config lands in daoConfigMap. newSession hands that map to a RecordSession.
 * SchemaOpenHelper opens the file with the same SCHEMA_VERSION and calls createAllTables when the
 * file is new.
 */
package com.misaza.app.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of misaza2.db (schema version {@value #SCHEMA_VERSION}): knows every DAO class, creates
 * the tables and opens sessions.
 */
public class RecordSchema extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper. Raising it makes SQLite call the helper's
     * onUpgrade for files at a lower version.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ScanRecordDao.createTable(db, ifNotExists);
        CollectCarStyleRecordDao.createTable(db, ifNotExists);
        CompareCarModelRecordDao.createTable(db, ifNotExists);
        HomeActivityRecordDao.createTable(db, ifNotExists);
        HomeActivityPlatFormRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ScanRecordDao.dropTable(db, ifExists);
        CollectCarStyleRecordDao.dropTable(db, ifExists);
        CompareCarModelRecordDao.dropTable(db, ifExists);
        HomeActivityRecordDao.dropTable(db, ifExists);
        HomeActivityPlatFormRecordDao.dropTable(db, ifExists);
    }

    public RecordSchema(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the
        // constructor below.
        this(new StandardDatabase(db));
    }

    public RecordSchema(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration builds one DaoConfig per class in daoConfigMap. A DAO left out here would
        // make daoConfigMap.get in RecordSession return null.
        registerDaoClass(ScanRecordDao.class);
        registerDaoClass(CollectCarStyleRecordDao.class);
        registerDaoClass(CompareCarModelRecordDao.class);
        registerDaoClass(HomeActivityRecordDao.class);
        registerDaoClass(HomeActivityPlatFormRecordDao.class);
    }

    public RecordSession newSession() {
        // Session scope: within one session, loading the same key twice returns the same object.
        return new RecordSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public RecordSession newSession(IdentityScopeType type) {
        return new RecordSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table when the database file is first made; upgrades are left to subclasses.
     */
    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false omits IF NOT EXISTS; the file has just been made, so no table exists yet.
            createAllTables(db, false);
        }
    }
}
