/*
 * Passes a future's outcome to a SingleEmitter: a success value goes to onSuccess and a failure
 * goes to onError.
 */
package com.renvivel.common.rx;

import com.renvivel.common.guava.RethrowingFutureCallback;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;

final class FutureEmitterCallback<V> extends RethrowingFutureCallback<V>
{
    final SingleEmitter<V> emitter;

    FutureEmitterCallback(SingleEmitter emitter)
    {
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Throwable t)
    {
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(V result)
    {
        this.emitter.onSuccess(result);
    }
}
