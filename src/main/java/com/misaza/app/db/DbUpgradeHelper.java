/*
 * Creates the tables introduced at each schema version after the parent helper's upgrade has run.
 * The loop visits every version step in turn, so an upgrade from 0 to 5 creates the compare table
 * at step 1, the collect table at step 3 and both home activity tables at step 5, in that order.
 * An upgrade from 3 to 4 creates nothing.
 */
package com.misaza.app.db;

import android.content.Context;
import android.util.Log;

import com.misaza.app.db.model.CollectCarStyleRecordDao;
import com.misaza.app.db.model.CompareCarModelRecordDao;
import com.misaza.app.db.model.HomeActivityPlatFormRecordDao;
import com.misaza.app.db.model.HomeActivityRecordDao;
import com.misaza.app.db.model.RecordSchema;

import org.greenrobot.greendao.database.Database;

public class DbUpgradeHelper extends RecordSchema.SchemaOpenHelper {

    public DbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Logs both versions on every upgrade, which shows the range the loop below will walk.
        Log.d("DEBUG", "DB_OLD_VERSION : " + oldVersion + ", DB_NEW_VERSION : " + newVersion);
        // Runs every version step after oldVersion up to newVersion; steps 2, 4 and any other
        // value create nothing here.
        for (int version = oldVersion + 1; version <= newVersion; version++) {
        switch (version) {
            case 1:
                // The column names come from the DAO properties, so this hand-written schema
                // matches the DAO's column mapping, with CarModelId as the primary key.
                String CREATE_TABLE_COMPARE =
                        "CREATE TABLE compare_car_model_record(" +
                                CompareCarModelRecordDao.Properties.CarModelId.columnName + " INT NOT NULL PRIMARY KEY, " +
                                CompareCarModelRecordDao.Properties.CarStyleId.columnName + " INT, " +
                                CompareCarModelRecordDao.Properties.CarModelName.columnName + " TEXT, " +
                                CompareCarModelRecordDao.Properties.CheckState.columnName + " INT, " +
                                CompareCarModelRecordDao.Properties.CreatedAt.columnName + " TEXT, " +
                                CompareCarModelRecordDao.Properties.UpdatedAt.columnName + " TEXT" +
                                ")";
                // This statement has no IF NOT EXISTS clause, so it throws if
                // compare_car_model_record already exists.
                db.execSQL(CREATE_TABLE_COMPARE);
                break;
            case 3:
                // Passing true makes greenDAO emit CREATE TABLE IF NOT EXISTS, so this step does
                // not fail when the table is already there.
                CollectCarStyleRecordDao.createTable(db, true);
                break;
            case 5:
                HomeActivityRecordDao.createTable(db, true);
                HomeActivityPlatFormRecordDao.createTable(db, true);
                break;
        }
        }
    }
}
