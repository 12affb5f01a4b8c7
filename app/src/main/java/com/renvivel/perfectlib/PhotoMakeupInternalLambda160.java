/*
 * An RxJava function that applies a Look. For each Look it first checks the apply task number for
 * the captured index, then gets the look's configuration future from PhotoMakeupInternal. Once
 * that future is ready, it applies the configuration on the frame thread and exposes the chained
 * future as a Single.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.common.concurrent.CallingThread;
import com.renvivel.common.rx.Singles;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda160 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final String key;

    private PhotoMakeupInternalLambda160(PhotoMakeupInternal internal, int index, String key) {
        this.internal = internal;
        this.index = index;
        this.key = key;
    }

    public static Function create(PhotoMakeupInternal internal, int index, String key) {
        return new PhotoMakeupInternalLambda160(internal, index, key);
    }

    @Override public Object apply(Object input) throws Exception {
        // This check runs before any future is built, so if it throws, no configuration is
        // requested and nothing reaches the frame thread.
        internal.checkApplyTaskSn(index);
        // The bound method reference evaluates internal.frameThread here, when the chain is built,
        // not later when the configuration arrives.
        return Singles.toSingle(Futures.transformAsync(internal.getLookConfigurationFuture(internal.applyEffectCtrl, (YMKPrimitiveData.Look) input),
                internal.frameThread::applyConfiguration, CallingThread.ANY), CallingThread.ANY);
    }
}
