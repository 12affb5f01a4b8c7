/*
 * Adapts a ListenableFuture to a SingleOnSubscribe, so that a Single built on it emits the
 * future's result or failure. Every subscription adds another callback to the same future, which
 * keeps running independently.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Executor;

final class FutureSingleSource<V> implements SingleOnSubscribe<V>
{
    private final ListenableFuture<V> future;
    private final Executor executor;

    private FutureSingleSource(ListenableFuture<V> future, Executor executor)
    {
        this.future = future;
        this.executor = executor;
    }

    public static <V> SingleOnSubscribe<V> fromFuture(ListenableFuture<V> listenableFuture, Executor executor)
    {
        return new FutureSingleSource<>(listenableFuture, executor);
    }

    /**
     * Futures.addCallback runs the callback on executor once the future completes, including when
     * it has already completed.
     */
    @Override
    public void subscribe(SingleEmitter<V> singleEmitter) throws Exception
    {
        Futures.addCallback(future, new FutureEmitterCallback(singleEmitter), executor);
    }
}
