/*
 * Success consumer for one domain's result. Each value is cast to android.util.Pair and forwarded
 * to SdkNetworkTaskManager.onDomainSuccess, together with the shared done flag and the Single
 * emitter fixed at creation.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consumer for pair result of task calling.
 */
final class PairResultConsumer implements Consumer {
    private final AtomicBoolean done;
    private final SingleEmitter emitter;

    private PairResultConsumer(final AtomicBoolean done, final SingleEmitter emitter) {
        this.done = done;
        this.emitter = emitter;
    }

    public static Consumer create(final AtomicBoolean done, final SingleEmitter emitter) {
        return new PairResultConsumer(done, emitter);
    }

    @Override
    public void accept(final Object result) throws Exception {
        // A value that is not a Pair throws ClassCastException before onDomainSuccess runs.
        SdkNetworkTaskManager.onDomainSuccess(done, emitter, (Pair) result);
    }
}
