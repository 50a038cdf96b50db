package com.misaza.app.db;

import com.misaza.app.db.model.ScanRecord;

import io.reactivex.z_2;

import java.util.List;

/**
 * Scan record access for callers; RecordDbRepository implements it.
 */
public interface ScanRecordSource {

    z_2<List<ScanRecord>> loadScanRecords();

    z_2<Long> insertScanRecord(final ScanRecord record);

}
