/*
 * Error consumer that hands each received error, together with the SettableFuture fixed at
 * creation, to SdkNetworkTaskManager.onInitError.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Consumer which propagates error to {@link SettableFuture} as failure.
 */
final class SettableFutureErrorConsumer implements Consumer {
    private final SettableFuture future;

    private SettableFutureErrorConsumer(final SettableFuture future) {
        this.future = future;
    }

    public static Consumer create(final SettableFuture future) {
        return new SettableFutureErrorConsumer(future);
    }

    @Override
    public void accept(final Object error) throws Exception {
        // The emitted value must be a Throwable; anything else throws ClassCastException instead
        // of reaching onInitError.
        SdkNetworkTaskManager.onInitError(future, (Throwable) error);
    }
}
