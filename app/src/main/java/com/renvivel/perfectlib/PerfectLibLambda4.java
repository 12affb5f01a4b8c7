/*
 * Shared stateless Consumer that stores the File carried by an Optional into the static
 * PerfectLib.cacheFolder.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.io.File;

final class PerfectLibLambda4
implements Consumer {
    private static final PerfectLibLambda4 instance = new PerfectLibLambda4();

    private PerfectLibLambda4() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        // orNull turns an absent Optional into null, so an empty value clears cacheFolder instead
        // of keeping the old folder.
        PerfectLib.cacheFolder = (File) ((Optional)object).orNull();
    }
}
