/*
 * RxJava consumer that passes each received error to setException on the captured SettableFuture;
 * only the first completion of the future takes effect, and later calls are ignored.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ErrorConsumer2 implements Consumer<Throwable>{
    private final SettableFuture future;

    private ErrorConsumer2(SettableFuture future) {
        this.future = future;
    }

    public static Consumer<Throwable> create(SettableFuture future) {
        return new ErrorConsumer2(future);
    }

    @Override
    public void accept(final Throwable throwable) throws Exception {
        future.setException(throwable);
    }
}
