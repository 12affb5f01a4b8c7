/*
 * Error-recovery function that logs a failed component download and replaces the error with an
 * empty string, so the stream can continue instead of failing.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda181 implements Function {
    private final SkuDataForProtocol.DownloadComponent component;

    private SkuHandlerLambda181(SkuDataForProtocol.DownloadComponent component) {
        this.component = component;
    }

    public static Function create(SkuDataForProtocol.DownloadComponent component) {
        return new SkuHandlerLambda181(component);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        Log.error("SkuHandler", "[download] failed, component=" + this.component, (Throwable) obj);
        // The empty string is the value that stands for this failure downstream.
        return "";
    }
}
