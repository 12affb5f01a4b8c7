/*
 * Function that returns the stream's incoming value typed as a List. It holds a handler, a
 * cancelable download task, a weight and a progress callback, all passed to create.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkuHandlerLambda25 implements Function {
    private final SkuHandler skuHandler;
    private final DownloadTaskCancelable cancelable;
    private final double weight;
    private final ProgressCallback progressCallback;

    private SkuHandlerLambda25(SkuHandler skuHandler, DownloadTaskCancelable cancelable, double weight, ProgressCallback progressCallback) {
        this.skuHandler = skuHandler;
        this.cancelable = cancelable;
        this.weight = weight;
        this.progressCallback = progressCallback;
    }

    /**
     * Private constructor behind a static factory: each call makes a new instance with the
     * references given.
     */
    public static Function create(SkuHandler skuHandler, DownloadTaskCancelable downloadTaskCancelable, double d, ProgressCallback progressCallback) {
        return new SkuHandlerLambda25(skuHandler, downloadTaskCancelable, d, progressCallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The same list instance is returned; a null stays null, and a non-List argument throws
        // ClassCastException.
        return (List) obj;
    }
}
