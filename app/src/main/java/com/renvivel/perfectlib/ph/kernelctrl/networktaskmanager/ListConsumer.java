/*
 * RxJava consumer that completes the captured SettableFuture with each list it receives; only the
 * first list takes effect, because a SettableFuture can be completed once.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class ListConsumer implements Consumer<List>{
    private final SettableFuture future;

    private ListConsumer(SettableFuture future) {
        this.future = future;
    }

    public static Consumer<List> create(SettableFuture future) {
        return new ListConsumer(future);
    }

    @Override
    public void accept(final List value) throws Exception {
        future.set(value);
    }
}
