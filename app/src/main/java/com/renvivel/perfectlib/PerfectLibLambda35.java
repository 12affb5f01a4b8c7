/*
 * Callable that, when called, returns CacheCleaner.cleanUp run with the maximum cache size from
 * PerfectLib and the captured SettableFuture.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Callable;

final class PerfectLibLambda35
implements Callable {
    private final SettableFuture settableFuture;

    private PerfectLibLambda35(SettableFuture settableFuture) {
        this.settableFuture = settableFuture;
    }

    public static Callable create(SettableFuture settableFuture) {
        return new PerfectLibLambda35(settableFuture);
    }

    @Override
    public Object call() throws Exception {
        // readMaxCacheSize is evaluated on every call, so the limit used is the one current at run
        // time.
        return CacheCleaner.cleanUp(PerfectLib.readMaxCacheSize(), this.settableFuture);
    }
}
