/*
 * Runnable that reports an error captured at construction to an intensities callback by calling
 * NailVtoApplierBase.onFailed, so the failure can be delivered later on whatever thread runs it.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImplLambda39 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable error;
    private final NailVtoApplier.IntensitiesCallback callback;

    private NailVtoApplierImplLambda39(NailVtoApplierBase applier, Throwable error, NailVtoApplier.IntensitiesCallback callback) {
        this.applier = applier;
        // The error is fixed at construction; run only replays it.
        this.error = error;
        this.callback = callback;
    }

    public static Runnable of(NailVtoApplierBase applier, Throwable error, NailVtoApplier.IntensitiesCallback callback) {
        return new NailVtoApplierImplLambda39(applier, error, callback);
    }

    @Override
    public void run() {
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.error);
    }
}
