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

import io.reactivex.z_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The work inside each Callable runs only when that Callable is invoked; the methods without one
 * hit the database on the caller's thread.
 */
public class RecordDbRepository implements ScanRecordSource {

    private final RecordSession daoSession;

    public RecordDbRepository() {
        // The session is taken once at construction and reused by every method.
        this.daoSession = MisaZaApplication.getInstance().getDaoSession();
    }

    @Override
    public z_2<List<ScanRecord>> loadScanRecords() {
        return z_2.J2(new Callable<List<ScanRecord>>() {
            @Override
            public List<ScanRecord> call() throws Exception {
                // 20 is the fixed cap passed with the UpdatedAt ordering.
                return daoSession.getScanRecordDao()
                        .b0()
                        .E(ScanRecordDao.Properties.UpdatedAt)
                        .u(20)
                        .v();
            }
        });
    }

    /**
     * Runs immediately on the calling thread.
     */
    public void clearScanRecords() {
        daoSession.getScanRecordDao()
                .b0()
                .e()
                .n();
    }

    @Override
    public z_2<Long> insertScanRecord(final ScanRecord record) {
        return z_2.J2(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getScanRecordDao()
                        .K(record);
            }
        });
    }

    public z_2<Long> insertCollectCarStyle(final CollectCarStyleRecord record) {
        return z_2.J2(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getCollectCarStyleRecordDao()
                        .K(record);
            }
        });
    }

    public void deleteCollectCarStyle(int carStyleId) {
        // The int id is widened to long for the DAO call.
        daoSession.getCollectCarStyleRecordDao()
                .i((long) carStyleId);
    }

    public z_2<Boolean> isCarStyleCollected(final int carStyleId) {
        return z_2.J2(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Collected means the query yields a non-null record.
                return daoSession.getCollectCarStyleRecordDao()
                        .b0()
                        .M(CollectCarStyleRecordDao.Properties.CarStyleId.b(carStyleId))
                        .e()
                        .u() != null;
            }
        });
    }

    /**
     * Runs synchronously; the boxed result is never null because it comes from a comparison.
     */
    public Boolean isHomeActivityCollected(int activityId) {
        return daoSession.getHomeActivityRecordDao()
                .b0()
                .M(HomeActivityRecordDao.Properties.ActivityId.b(activityId))
                .e()
                .u() != null;
    }

    /**
     * Runs synchronously on the calling thread.
     */
    public void insertHomeActivity(HomeActivityRecord record) {
        daoSession.getHomeActivityRecordDao()
                .K(record);
    }

    /**
     * Same non-null check as isHomeActivityCollected, against the platform table.
     */
    public Boolean isHomeActivityPlatFormCollected(int activityId) {
        return daoSession.getHomeActivityPlatFormRecordDao()
                .b0()
                .M(HomeActivityPlatFormRecordDao.Properties.ActivityId.b(activityId))
                .e()
                .u() != null;
    }

    public void insertHomeActivityPlatForm(HomeActivityPlatFormRecord homeActivityPlatFormRecord) {
        daoSession.getHomeActivityPlatFormRecordDao()
                .K(homeActivityPlatFormRecord);
    }

    public z_2<List<CollectCarStyleRecord>> loadCollectCarStyles(final int page) {
        return z_2.J2(new Callable<List<CollectCarStyleRecord>>() {
            @Override
            public List<CollectCarStyleRecord> call() throws Exception {
                return daoSession.getCollectCarStyleRecordDao()
                        .b0()
                        .z(page * 10)
                        .u(10)
                        .v();
            }
        });
    }

    public z_2<Long> insertCompareCarModel(final CompareCarModelRecord record) {
        return z_2.J2(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getCompareCarModelRecordDao()
                        .K(record);
            }
        });
    }

    public void deleteCompareCarModel(CompareCarModelRecord record) {
        daoSession.getCompareCarModelRecordDao().g(record);
    }

    public void clearCompareCarModels() {
        daoSession.getCompareCarModelRecordDao().h();
    }

    public Boolean hasCompareCarModel(int carModelId) {
        List<CompareCarModelRecord> data = daoSession.getCompareCarModelRecordDao()
                .b0()
                .M(CompareCarModelRecordDao.Properties.CarModelId.b(carModelId))
                .v();
        // A null result is treated the same as an empty list.
        return data != null && data.size() > 0;
    }

    public z_2<List<CompareCarModelRecord>> loadCompareCarModels() {
        return z_2.J2(new Callable<List<CompareCarModelRecord>>() {
            @Override
            public List<CompareCarModelRecord> call() throws Exception {
                return daoSession.getCompareCarModelRecordDao()
                        .b0()
                        .B(CompareCarModelRecordDao.Properties.UpdatedAt)
                        .v();
            }
        });
    }

    public z_2<Long> countCompareCarModels() {
        return z_2.J2(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return daoSession.getCompareCarModelRecordDao()
                        .b0()
                        .m();
            }
        });
    }

    public ScanRecord findScanRecordByStyleId(Integer carStyleId) {
        return daoSession.getScanRecordDao()
                .b0()
                .M(ScanRecordDao.Properties.StyleId.b(carStyleId))
                .K();
    }
}
