/*
 * Robolectric tests for records kept on the device: the greenDAO session over misaza2.db opened
 * through DbUpgradeHelper, SearchRepository's keyword history, and an upgrade from schema version
 * 2. session.clear between writes and reads empties the session's cached entities, so the reads
 * come from the database.
 */
package com.misaza.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.app.db.model.CompareCarModelRecordDao;
import com.misaza.app.db.model.RecordSchema;
import com.misaza.app.db.model.RecordSession;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.app.db.model.ScanRecordDao;
import com.misaza.app.search.model.SearchRecordModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import repository.SearchRepository;

/** The records kept on the device: misaza2.db through greenDAO, and the search keywords. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LocalRecordsTest {

    @Test
    public void greenDaoRecordsKeepTheirFieldsAndKeys() {
        // Opened the way MisaZaApplication opens it.
        RecordSession session = new RecordSchema(new DbUpgradeHelper(RuntimeEnvironment.getApplication(),
                "misaza2.db").getWritableDatabase()).newSession();
        CompareCarModelRecordDao compare = session.getCompareCarModelRecordDao();
        compare.insertOrReplace(new CompareCarModelRecord(88L, 101, "A4L 2024", true, "1", "2"));
        // Both rows share key 88, so insertOrReplace leaves one row holding the second row's
        // values: check state false and updated value 3.
        compare.insertOrReplace(new CompareCarModelRecord(88L, 101, "A4L 2024", false, "1", "3"));
        session.clear();
        List<CompareCarModelRecord> models = compare.loadAll();
        assertEquals(1, models.size());
        assertEquals(101, models.get(0).getCarStyleId());
        assertEquals("A4L 2024", models.get(0).getCarModelName());
        assertEquals(false, models.get(0).getCheckState());
        assertEquals("3", models.get(0).getUpdatedAt());

        ScanRecordDao scans = session.getScanRecordDao();
        // A null id lets the database assign the key.
        scans.insertOrReplace(new ScanRecord(null, "100", 101, "A4L", "100"));
        scans.insertOrReplace(new ScanRecord(null, "200", 102, "X3", "200"));
        session.clear();
        // Ordering descending by the City property puts the second inserted record first.
        List<ScanRecord> newest = scans.queryBuilder().orderDesc(ScanRecordDao.Properties.City).list();
        assertEquals("X3", newest.get(0).plateNumber);
        assertEquals("A4L", scans.queryBuilder().where(ScanRecordDao.Properties.ScanCount.eq(101)).unique().plateNumber);
    }

    @Test
    public void searchKeywordsMoveToFrontAndStayTen() {
        SearchRepository repository = new SearchRepository(RuntimeEnvironment.getApplication());
        // countRecords returns the keyword's running count, so a counted twice returns 2 and moves
        // ahead of b.
        repository.countRecords("a");
        repository.countRecords("b");
        assertEquals(2, repository.countRecords("a"));
        List<SearchRecordModel> records = repository.loadSearchRecords().blockingFirst();
        assertEquals("a", records.get(0).recordName);
        assertEquals("b", records.get(1).recordName);
        // Twelve more keywords push the history past its cap, and only ten remain.
        for (int i = 0; i < 12; i++) {
            repository.countRecords("k" + i);
        }
        assertEquals(10, repository.loadSearchRecords().blockingFirst().size());
        repository.clearHistory();
        assertTrue(repository.loadSearchRecords().blockingFirst().isEmpty());
    }

    @Test
    public void anUpgradeFromVersionTwoAddsTheTablesOfEveryLaterVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // misaza2.db as an install of schema version 2 left it: the scan and compare tables
        new android.database.sqlite.SQLiteOpenHelper(app, "misaza2.db", null, 2) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                ScanRecordDao.createTable(new org.greenrobot.greendao.database.StandardDatabase(db), false);
                CompareCarModelRecordDao.createTable(new org.greenrobot.greendao.database.StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase().close();

        RecordSession session = new RecordSchema(new DbUpgradeHelper(app, "misaza2.db").getWritableDatabase()).newSession();
        // A count of zero shows the table exists, since counting a table that does not exist would
        // fail.
        assertEquals(0, session.getCollectCarStyleRecordDao().count()); // version 3
        assertEquals(0, session.getHomeActivityRecordDao().count()); // version 5
    }
}
