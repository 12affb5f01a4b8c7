/*
 * Completion action that writes an info log entry naming the component whose download finished.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda179 implements Action {
    private final SkuDataForProtocol.DownloadComponent component;

    private SkuHandlerLambda179(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Action create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandlerLambda179(component);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Action
    public void run() throws Exception {
        // String concatenation calls the component's toString, so the log text depends on that
        // method. A null component prints as "null".
        Log.info("SkuHandler", "[download] done, component=" + this.component);
    }
}
