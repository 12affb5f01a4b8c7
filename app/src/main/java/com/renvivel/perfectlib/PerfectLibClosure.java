/*
 * Gates initialization on the outcome of an earlier task: success hands the stored future,
 * configuration and callback wrapper to PerfectLib's init pipeline, while failure completes that
 * future exceptionally.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

/**
 * Callback that lets an init request start only after a pending release task has finished.
 */
final class PerfectLibClosure extends DefaultFutureCallback<Object> {
    final SettableFuture future;
    final Configuration configuration;
    final PerfectLib.InitialCallbackWrapper wrapper;

    PerfectLibClosure(SettableFuture settableFuture, Configuration configuration, PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        this.future = settableFuture;
        this.configuration = configuration;
        this.wrapper = initialCallbackWrapper;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.error("PerfectLib", "Init task waits for release task but release task failed. This should not happen!!", t);
        // Passes the release error on to the init future, so callers waiting on initialization see
        // the exception.
        this.future.setException(t);
    }

    @Override
    public void onSuccess(Object ignored) {
        // The release result is discarded; the same future is handed on for the pipeline to
        // complete.
        PerfectLib.runInitPipeline(this.future, this.configuration, this.wrapper);
    }
}
