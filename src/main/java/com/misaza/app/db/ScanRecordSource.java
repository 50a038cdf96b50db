/*
 * Contract for loading and inserting scan records as deferred Observables, implemented by
 * RecordDbRepository.
 */
package com.misaza.app.db;

import com.misaza.app.db.model.ScanRecord;

import io.reactivex.Observable;

import java.util.List;

public interface ScanRecordSource {

    Observable<List<ScanRecord>> loadScanRecords();

    Observable<Long> insertScanRecord(final ScanRecord record);

}
