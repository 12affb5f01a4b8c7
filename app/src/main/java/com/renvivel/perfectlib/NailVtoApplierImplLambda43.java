/*
 * Runnable that replays an error captured at construction to an ApplyCallback through
 * NailVtoApplierBase.onFailed, so the failure is reported later on the thread that runs it.
 */
package com.renvivel.perfectlib;

final class NailVtoApplierImplLambda43 implements Runnable {
    private final NailVtoApplierBase applier;
    private final Throwable error;
    private final NailVtoApplier.ApplyCallback callback;

    private NailVtoApplierImplLambda43(NailVtoApplierBase applier, Throwable error, NailVtoApplier.ApplyCallback callback) {
        this.applier = applier;
        this.error = error;
        this.callback = callback;
    }

    public static Runnable of(NailVtoApplierBase applier, Throwable error, NailVtoApplier.ApplyCallback callback) {
        return new NailVtoApplierImplLambda43(applier, error, callback);
    }

    @Override
    public void run() {
        // Each run call reports the same stored error again.
        NailVtoApplierBase.onFailed(this.applier, this.callback, this.error);
    }
}
