/*
 * Logs a failed component download at error level and attaches the received Throwable, so its
 * stack trace goes to the log.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda156 implements Consumer {
    private final SkuDataForProtocol.DownloadComponent downloadComponent;

    private SkuHandlerLambda156(SkuDataForProtocol.DownloadComponent downloadComponent) {
        this.downloadComponent = downloadComponent;
    }

    public static Consumer create(SkuDataForProtocol.DownloadComponent downloadComponent) {
        return new SkuHandlerLambda156(downloadComponent);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast expects an error argument; any value that is not a Throwable would throw
        // ClassCastException inside the handler.
        Log.error("SkuHandler", "[download] failed, component=" + this.downloadComponent, (Throwable) obj);
    }
}
