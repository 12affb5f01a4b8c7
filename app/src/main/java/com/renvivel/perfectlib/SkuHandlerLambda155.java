/*
 * Logs at info level that the download of one captured component has finished, for use as a
 * completion action.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda155 implements Action {
    private final SkuDataForProtocol.DownloadComponent downloadComponent;

    private SkuHandlerLambda155(SkuDataForProtocol.DownloadComponent downloadComponent) {
        this.downloadComponent = downloadComponent;
    }

    public static Action create(SkuDataForProtocol.DownloadComponent downloadComponent) {
        return new SkuHandlerLambda155(downloadComponent);
    }

    @Override
    public void run() throws Exception {
        // Concatenation uses the component's toString, or the text null if it is null, so the log
        // shows whatever that prints.
        Log.info("SkuHandler", "[download] done, component=" + this.downloadComponent);
    }
}
