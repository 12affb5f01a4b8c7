/*
 * Action that, when run, reports progress of 1.0, meaning the whole job is done, through the
 * callback given to create.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

import java.util.Map;

final class SkuHandlerLambda26 implements Action {
    private final ProgressCallback progressCallback;
    private final Map map;

    private SkuHandlerLambda26(ProgressCallback progressCallback, Map map) {
        this.progressCallback = progressCallback;
        this.map = map;
    }

    public static Action create(ProgressCallback progressCallback, Map map) {
        return new SkuHandlerLambda26(progressCallback, map);
    }

    @Override
    public void run() throws Exception {
        // The value is a fixed 1.0, whatever the held map contains, so any earlier fractions end
        // at full.
        this.progressCallback.onProgress(1.0);
    }
}
