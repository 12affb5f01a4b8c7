/*
 * Wraps a ListenableFuture as a Single that, on each subscription, waits for the future's result
 * and delivers it through callbackExecutor.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Single;

import java.util.concurrent.Executor;

public final class Singles
{
    private Singles()
    {
    }

    public static <V> Single<V> toSingle(ListenableFuture<V> listenableFuture, Executor callbackExecutor)
    {
        return Single.create(FutureSingleSource.fromFuture(listenableFuture, callbackExecutor));
    }
}
