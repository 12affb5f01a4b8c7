/*
 * Stamps the current wall-clock time onto the usage record for each event's product GUID, writing
 * through IdUsageDao to the database opened by CacheCleaner; one shared instance serves all
 * callers.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;

final class PhotoMakeupInternalLambda139 implements Consumer {
    private static final PhotoMakeupInternalLambda139 instance = new PhotoMakeupInternalLambda139();

    private PhotoMakeupInternalLambda139() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        IdUsageDao.updateTimestamp(CacheCleaner.openDatabase(), ((MakeupCamInternal.ConfigureData.EventData) obj).productGuid,
                System.currentTimeMillis());
    }
}
