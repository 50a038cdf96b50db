package com.misaza.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.misaza.app.db.model.CollectCarStyleRecord;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.app.search.model.SearchRecordModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import repository.SearchRepository;

/** The records kept on the device: misaza2.db through greenDAO, and the search keywords. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalRecordsTest {

    private static ScanRecord scan(int styleId, String name, String time) {
        ScanRecord r = new ScanRecord();
        r.setScanCount(styleId);
        r.setPlateNumber(name);
        r.setCity(time);
        return r;
    }

    @Test
    public void greenDaoRecordsAreFoundByStyleAndNewestFirst() {
        RecordDbRepository db = new RecordDbRepository();
        db.insertScanRecord(scan(101, "A4L", "100")).blockingFirst();
        db.insertScanRecord(scan(102, "X3", "200")).blockingFirst();
        ScanRecord again = db.findScanRecordByStyleId(101);
        again.setCity("300");
        db.insertScanRecord(again).blockingFirst();
        List<ScanRecord> list = db.loadScanRecords().blockingFirst();
        assertEquals(2, list.size());
        assertEquals("A4L", list.get(0).plateNumber);

        CollectCarStyleRecord collect = new CollectCarStyleRecord();
        collect.setCarStyleId(101L);
        collect.setCarStyleName("A4L");
        db.insertCollectCarStyle(collect).blockingFirst();
        assertTrue(db.isCarStyleCollected(101).blockingFirst());
        db.deleteCollectCarStyle(101);
        assertFalse(db.isCarStyleCollected(101).blockingFirst());
        assertNull(db.findScanRecordByStyleId(999));
    }

    @Test
    public void searchKeywordsMoveToFrontAndStayTen() {
        SearchRepository repository = new SearchRepository(ApplicationProvider.getApplicationContext());
        repository.countRecords("a");
        repository.countRecords("b");
        assertEquals(2, repository.countRecords("a"));
        List<SearchRecordModel> records = repository.loadSearchRecords().blockingFirst();
        assertEquals("a", records.get(0).recordName);
        assertEquals("b", records.get(1).recordName);
        for (int i = 0; i < 12; i++) {
            repository.countRecords("k" + i);
        }
        assertEquals(10, repository.loadSearchRecords().blockingFirst().size());
        repository.clearHistory();
        assertTrue(repository.loadSearchRecords().blockingFirst().isEmpty());
    }
}
