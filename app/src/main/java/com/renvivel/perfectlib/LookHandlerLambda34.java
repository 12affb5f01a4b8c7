/*
 * Consumer that passes a batch error, the DownloadLooksCallback and both captured maps to
 * LookHandler.onDownloadLooksFailed. It is the error counterpart of LookHandlerLambda33.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;

final class LookHandlerLambda34 implements Consumer {
    private final LookHandler.DownloadLooksCallback callback;
    private final Map map;
    private final Map otherMap;

    private LookHandlerLambda34(LookHandler.DownloadLooksCallback downloadLooksCallback, Map map, Map otherMap) {
        this.callback = downloadLooksCallback;
        this.map = map;
        this.otherMap = otherMap;
    }

    public static Consumer create(LookHandler.DownloadLooksCallback downloadLooksCallback, Map map, Map otherMap) {
        return new LookHandlerLambda34(downloadLooksCallback, map, otherMap);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The maps are passed as they stand at failure time, so entries added before the error
        // reach the handler. The argument order is callback, map, otherMap, then the error.
        LookHandler.onDownloadLooksFailed(this.callback, this.map, this.otherMap, (Throwable) obj);
    }
}
