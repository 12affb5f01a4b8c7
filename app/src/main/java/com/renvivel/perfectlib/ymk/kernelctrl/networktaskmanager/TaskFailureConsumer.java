/*
 * Error consumer for one domain's task. Each error is cast to Throwable and passed to
 * SdkNetworkTaskManager.onDomainError, with the results list, remaining counter, total count and
 * Single emitter captured at creation.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Consumer for error type result of task calling.
 */
final class TaskFailureConsumer implements Consumer {
    private final List results;
    /**
     * remaining and results are shared by reference, so updates made through them are seen by
     * every other holder. total is a plain int copied once at creation.
     */
    private final AtomicInteger remaining;
    private final int total;
    private final SingleEmitter emitter;

    private TaskFailureConsumer(final List results, final AtomicInteger remaining, final int total, final SingleEmitter emitter) {
        this.results = results;
        this.remaining = remaining;
        this.total = total;
        this.emitter = emitter;
    }

    public static Consumer create(final List results, final AtomicInteger remaining, final int total, final SingleEmitter emitter) {
        return new TaskFailureConsumer(results, remaining, total, emitter);
    }

    @Override
    public void accept(final Object error) throws Exception {
        SdkNetworkTaskManager.onDomainError(results, remaining, total, emitter, (Throwable) error);
    }
}
