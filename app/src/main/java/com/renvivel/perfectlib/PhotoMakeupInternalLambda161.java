/*
 * A side-effect consumer that ignores the item it receives. It stamps the captured key's usage
 * record with the current wall-clock time, then logs the key as a look.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import com.renvivel.perfectlib.core.database.ymk.idusage.IdUsageDao;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda161 implements Consumer {
    private final PhotoMakeupInternal internal;
    private final String key;

    private PhotoMakeupInternalLambda161(PhotoMakeupInternal internal, String key) {
        this.internal = internal;
        this.key = key;
    }

    public static Consumer create(PhotoMakeupInternal internal, String key) {
        return new PhotoMakeupInternalLambda161(internal, key);
    }

    @Override public void accept(Object input) throws Exception {
        // The timestamp is written before logging, so if the update throws, logLook is never
        // reached.
        IdUsageDao.updateTimestamp(CacheCleaner.openDatabase(), key, System.currentTimeMillis());
        internal.logger.logLook(key);
    }
}
