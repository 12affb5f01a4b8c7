/*
 * Error handler that logs a failed component download with the failing Throwable attached.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda180 implements Consumer {
    private final SkuDataForProtocol.DownloadComponent component;

    private SkuHandlerLambda180(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Consumer create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandlerLambda180(component);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // Passing the Throwable as the last argument lets the logger keep its stack trace, while
        // the component's toString identifies which download failed.
        Log.error("SkuHandler", "[download] failed, component=" + this.component, (Throwable) obj);
    }
}
