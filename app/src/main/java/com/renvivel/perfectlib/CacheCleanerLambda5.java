/*
 * Runnable bound to one IdUsageDao usage type; each run calls CacheCleaner.deleteByType with that
 * type, and create returns a fresh instance per type.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;

final class CacheCleanerLambda5 implements Runnable {
    private final IdUsageDao.UsageType usageType;

    private CacheCleanerLambda5(IdUsageDao.UsageType usageType) {
        this.usageType = usageType;
    }

    public static Runnable create(IdUsageDao.UsageType usageType) {
        return new CacheCleanerLambda5(usageType);
    }

    @Override
    public void run() {
        CacheCleaner.deleteByType(usageType);
    }

}
