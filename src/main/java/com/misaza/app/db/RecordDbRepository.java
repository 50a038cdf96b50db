/*
 * Reads and writes scan, collected car style, compare car model and home activity records through
 * a greenDAO session taken from the application singleton. Methods returning an Observable wrap
 * the query in fromCallable. The query then runs only when subscribed, again on each subscription,
 * and on whatever scheduler the subscriber chooses. All other methods query immediately on the
 * calling thread. The application instance and its session must exist before this class is
 * constructed.
 */
package com.misaza.app.db;

import com.misaza.app.MisaZaApplication;
import com.misaza.app.db.model.CollectCarStyleRecord;
import com.misaza.app.db.model.CollectCarStyleRecordDao;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.app.db.model.CompareCarModelRecordDao;
import com.misaza.app.db.model.HomeActivityPlatFormRecord;
import com.misaza.app.db.model.HomeActivityPlatFormRecordDao;
import com.misaza.app.db.model.HomeActivityRecord;
import com.misaza.app.db.model.HomeActivityRecordDao;
import com.misaza.app.db.model.RecordSession;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.app.db.model.ScanRecordDao;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

public class RecordDbRepository implements ScanRecordSource {

    /**
     * Fetched once in the constructor, and every DAO used below comes from this session.
     */
    private final RecordSession daoSession;

    public RecordDbRepository() {
        this.daoSession = MisaZaApplication.getInstance().getDaoSession();
    }

    @Override
    public Observable<List<ScanRecord>> loadScanRecords() {
        // Any exception thrown inside call reaches the subscriber as onError rather than being
        // thrown to the caller.
        return Observable.fromCallable(new Callable<List<ScanRecord>>() {
            @Override
            public List<ScanRecord> call() throws Exception {
                // Returns at most 20 rows, sorted by City in descending order.
                return daoSession.getScanRecordDao()
                        .queryBuilder()
                        .orderDesc(ScanRecordDao.Properties.City)
                        .limit(20)
                        .list();
            }
        });
    }

    public void clearScanRecords() {
        // Deletes every scan row in SQL, but entities already cached in the session's identity
        // scope are not detached and may still be returned by later loads.
        daoSession.getScanRecordDao()
                .queryBuilder()
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public Observable<Long> insertScanRecord(final ScanRecord record) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // insertOrReplace overwrites any row with the same primary key and returns the row
                // id.
                return daoSession.getScanRecordDao()
                        .insertOrReplace(record);
            }
        });
    }

    public Observable<Long> insertCollectCarStyle(final CollectCarStyleRecord record) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getCollectCarStyleRecordDao()
                        .insertOrReplace(record);
            }
        });
    }

    public void deleteCollectCarStyle(int carStyleId) {
        // deleteByKey takes the entity's primary key as a long, so the int is widened, for example
        // 42 becomes 42L.
        daoSession.getCollectCarStyleRecordDao()
                .deleteByKey((long) carStyleId);
    }

    public Observable<Boolean> isCarStyleCollected(final int carStyleId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The result is true when exactly one row matches and false when none do;
                // greenDAO's unique() throws if several rows match.
                return daoSession.getCollectCarStyleRecordDao()
                        .queryBuilder()
                        .where(CollectCarStyleRecordDao.Properties.CarStyleId.eq(carStyleId))
                        .build()
                        .unique() != null;
            }
        });
    }

    public Boolean isHomeActivityCollected(int activityId) {
        // Unlike the Observable methods, this runs synchronously on the caller's thread.
        return daoSession.getHomeActivityRecordDao()
                .queryBuilder()
                .where(HomeActivityRecordDao.Properties.ActivityId.eq(activityId))
                .build()
                .unique() != null;
    }

    public void insertHomeActivity(HomeActivityRecord record) {
        daoSession.getHomeActivityRecordDao()
                .insertOrReplace(record);
    }

    public Boolean isHomeActivityPlatFormCollected(int activityId) {
        return daoSession.getHomeActivityPlatFormRecordDao()
                .queryBuilder()
                .where(HomeActivityPlatFormRecordDao.Properties.ActivityId.eq(activityId))
                .build()
                .unique() != null;
    }

    public void insertHomeActivityPlatForm(HomeActivityPlatFormRecord homeActivityPlatFormRecord) {
        daoSession.getHomeActivityPlatFormRecordDao()
                .insertOrReplace(homeActivityPlatFormRecord);
    }

    public Observable<List<CollectCarStyleRecord>> loadCollectCarStyles(final int page) {
        return Observable.fromCallable(new Callable<List<CollectCarStyleRecord>>() {
            @Override
            public List<CollectCarStyleRecord> call() throws Exception {
                // Pages are zero-based with 10 rows each, so page 2 skips 20 rows and returns rows
                // 21 to 30; with no ordering clause, row order is whatever SQLite returns.
                return daoSession.getCollectCarStyleRecordDao()
                        .queryBuilder()
                        .offset(page * 10)
                        .limit(10)
                        .list();
            }
        });
    }

    public Observable<Long> insertCompareCarModel(final CompareCarModelRecord record) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getCompareCarModelRecordDao()
                        .insertOrReplace(record);
            }
        });
    }

    public void deleteCompareCarModel(CompareCarModelRecord record) {
        daoSession.getCompareCarModelRecordDao().delete(record);
    }

    public void clearCompareCarModels() {
        daoSession.getCompareCarModelRecordDao().deleteAll();
    }

    public Boolean hasCompareCarModel(int carModelId) {
        List<CompareCarModelRecord> data = daoSession.getCompareCarModelRecordDao()
                .queryBuilder()
                .where(CompareCarModelRecordDao.Properties.CarModelId.eq(carModelId))
                .list();
        // True when at least one compare row has this car model id.
        return data != null && data.size() > 0;
    }

    public Observable<List<CompareCarModelRecord>> loadCompareCarModels() {
        return Observable.fromCallable(new Callable<List<CompareCarModelRecord>>() {
            @Override
            public List<CompareCarModelRecord> call() throws Exception {
                // Oldest UpdatedAt first; the upgrade helper declares that column as TEXT, so the
                // sort compares strings.
                return daoSession.getCompareCarModelRecordDao()
                        .queryBuilder()
                        .orderAsc(CompareCarModelRecordDao.Properties.UpdatedAt)
                        .list();
            }
        });
    }

    public Observable<Long> countCompareCarModels() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Counts every compare row without loading the entities.
                return daoSession.getCompareCarModelRecordDao()
                        .queryBuilder()
                        .count();
            }
        });
    }

    public ScanRecord findScanRecordByStyleId(Integer carStyleId) {
        // Matches the argument against the ScanCount column; unique() returns null when no row
        // matches.
        return daoSession.getScanRecordDao()
                .queryBuilder()
                .where(ScanRecordDao.Properties.ScanCount.eq(carStyleId))
                .unique();
    }
}
