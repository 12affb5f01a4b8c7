/*
 * Consumer that ignores the emitted value and completes the DownloadLooksCallback with the two
 * captured maps, reporting whatever they hold at the moment it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

final class LookHandlerLambda33 implements Consumer {
    private final Map map;
    private final LookHandler.DownloadLooksCallback callback;
    private final Map otherMap;

    private LookHandlerLambda33(Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, Map otherMap) {
        this.map = map;
        this.callback = downloadLooksCallback;
        this.otherMap = otherMap;
    }

    public static Consumer create(Map map, LookHandler.DownloadLooksCallback downloadLooksCallback, Map otherMap) {
        return new LookHandlerLambda33(map, downloadLooksCallback, otherMap);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Because the maps are shared references, entries added by earlier steps before this runs
        // are included, while the emitted value is discarded.
        this.callback.onComplete(this.map, this.otherMap);
    }
}
