/*
 * Reports a failure to the update-check callback: each Throwable the stream emits is handed
 * straight to onFailure of the callback captured by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer that reports the Throwable to the update-check callback through
 * SkuHandler.access$13900.
 */
final class SkuHandlerLambda69 implements Consumer {

    private final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private SkuHandlerLambda69(SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        this.callback = callback;
    }

    public static Consumer create(SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        return new SkuHandlerLambda69(callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        // Any non-Throwable input fails the cast with ClassCastException before onFailure runs.
        this.callback.onFailure((Throwable) input);
    }
}
