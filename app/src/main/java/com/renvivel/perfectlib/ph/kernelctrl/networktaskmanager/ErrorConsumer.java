/*
 * RxJava error consumer that fails the captured SettableFuture with each Throwable it receives, so
 * code waiting on the future sees the stream's error; an already completed future is left
 * unchanged.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable>{
    private final SettableFuture future;

    private ErrorConsumer(SettableFuture future) {
        this.future = future;
    }

    public static Consumer<Throwable> create(SettableFuture future) {
        return new ErrorConsumer(future);
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        future.setException(throwable);
    }
}
