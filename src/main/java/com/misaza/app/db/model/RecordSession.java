/*
 * Builds one DAO per entity from the master's configs and registers each under its entity class,
 * so that AbstractDaoSession's generic calls such as insert, or load given an entity class, reach
 * the right DAO. Each config is cloned before its identity scope is set, so the object caches
 * belong to this session alone and the master's map is left as it was. clear() drops those caches,
 * and the getters give direct access to each typed DAO.
 */
package com.misaza.app.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The session of misaza2.db: one DAO for each entity, sharing one identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class RecordSession extends AbstractDaoSession {

    /**
     * Cloned configs owned by this session; their identity scopes hold the objects this session
     * has loaded.
     */
    private final DaoConfig scanRecordDaoConfig;
    private final DaoConfig collectCarStyleRecordDaoConfig;
    private final DaoConfig compareCarModelRecordDaoConfig;
    private final DaoConfig homeActivityRecordDaoConfig;
    private final DaoConfig homeActivityPlatFormRecordDaoConfig;

    private final ScanRecordDao scanRecordDao;
    private final CollectCarStyleRecordDao collectCarStyleRecordDao;
    private final CompareCarModelRecordDao compareCarModelRecordDao;
    private final HomeActivityRecordDao homeActivityRecordDao;
    private final HomeActivityPlatFormRecordDao homeActivityPlatFormRecordDao;

    public RecordSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A class missing from daoConfigMap gives null here and the constructor fails. The map
        // must therefore come from RecordSchema, which registers all five DAO classes.
        scanRecordDaoConfig = daoConfigMap.get(ScanRecordDao.class).clone();
        // With IdentityScopeType.None no cache is created; with Session, objects are cached by
        // key.
        scanRecordDaoConfig.initIdentityScope(type);

        collectCarStyleRecordDaoConfig = daoConfigMap.get(CollectCarStyleRecordDao.class).clone();
        collectCarStyleRecordDaoConfig.initIdentityScope(type);

        compareCarModelRecordDaoConfig = daoConfigMap.get(CompareCarModelRecordDao.class).clone();
        compareCarModelRecordDaoConfig.initIdentityScope(type);

        homeActivityRecordDaoConfig = daoConfigMap.get(HomeActivityRecordDao.class).clone();
        homeActivityRecordDaoConfig.initIdentityScope(type);

        homeActivityPlatFormRecordDaoConfig = daoConfigMap.get(HomeActivityPlatFormRecordDao.class).clone();
        homeActivityPlatFormRecordDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config, plus this session as its owner.
        scanRecordDao = new ScanRecordDao(scanRecordDaoConfig, this);
        collectCarStyleRecordDao = new CollectCarStyleRecordDao(collectCarStyleRecordDaoConfig, this);
        compareCarModelRecordDao = new CompareCarModelRecordDao(compareCarModelRecordDaoConfig, this);
        homeActivityRecordDao = new HomeActivityRecordDao(homeActivityRecordDaoConfig, this);
        homeActivityPlatFormRecordDao = new HomeActivityPlatFormRecordDao(homeActivityPlatFormRecordDaoConfig, this);

        // Maps each entity class to its DAO. Without this, session-level calls given one of these
        // entity classes would find no DAO.
        registerDao(ScanRecord.class, scanRecordDao);
        registerDao(CollectCarStyleRecord.class, collectCarStyleRecordDao);
        registerDao(CompareCarModelRecord.class, compareCarModelRecordDao);
        registerDao(HomeActivityRecord.class, homeActivityRecordDao);
        registerDao(HomeActivityPlatFormRecord.class, homeActivityPlatFormRecordDao);
    }

    /**
     * Empties every identity scope so that later loads read fresh rows from the database instead
     * of returning cached objects. The rows themselves are untouched.
     */
    public void clear() {
        scanRecordDaoConfig.clearIdentityScope();
        collectCarStyleRecordDaoConfig.clearIdentityScope();
        compareCarModelRecordDaoConfig.clearIdentityScope();
        homeActivityRecordDaoConfig.clearIdentityScope();
        homeActivityPlatFormRecordDaoConfig.clearIdentityScope();
    }

    public ScanRecordDao getScanRecordDao() {
        return scanRecordDao;
    }

    public CollectCarStyleRecordDao getCollectCarStyleRecordDao() {
        return collectCarStyleRecordDao;
    }

    public CompareCarModelRecordDao getCompareCarModelRecordDao() {
        return compareCarModelRecordDao;
    }

    public HomeActivityRecordDao getHomeActivityRecordDao() {
        return homeActivityRecordDao;
    }

    public HomeActivityPlatFormRecordDao getHomeActivityPlatFormRecordDao() {
        return homeActivityPlatFormRecordDao;
    }
}
