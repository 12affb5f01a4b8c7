/*
 * Passes each emitted DownloadComponent through unchanged while keeping a reference to the
 * download task given at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda174 implements Function {
    private final DownloadTaskCancelable downloadTaskCancelable;

    private SkuHandlerLambda174(DownloadTaskCancelable downloadTaskCancelable) {
        this.downloadTaskCancelable = downloadTaskCancelable;
    }

    public static Function create(DownloadTaskCancelable downloadTaskCancelable) {
        return new SkuHandlerLambda174(downloadTaskCancelable);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only the type is checked: a different input throws ClassCastException, and null passes
        // through as null.
        return (SkuDataForProtocol.DownloadComponent) obj;
    }
}
