/*
 * Error consumer for an intensities query: the Throwable from the stream goes with the captured
 * applier and IntensitiesCallback to NailVtoApplierBase.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda42 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.IntensitiesCallback callback;

    private NailVtoApplierImplLambda42(NailVtoApplierBase applier, NailVtoApplier.IntensitiesCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.IntensitiesCallback callback) {
        return new NailVtoApplierImplLambda42(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Unlike the Runnable that reports a stored error, this consumer receives the error at
        // accept time.
        NailVtoApplierBase.onFailed(this.applier, this.callback, (Throwable) obj);
    }
}
