package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Success callback for the raw network response: it logs the handler, then runs the handler's
 * transform inside Single.fromCallable. A result reaches the outer emitter through ResultConsumer,
 * and any exception thrown by transform becomes onError through ResultErrorConsumer.
 */
class NetworkSuccessConsumer implements Consumer
{
    final NetworkFallback outer;
    final SingleEmitter emitter;

    NetworkSuccessConsumer(NetworkFallback outer, SingleEmitter emitter)
    {
        this.outer = outer;
        this.emitter = emitter;
    }

    @Override
    public void accept(@NonNull Object response) throws Exception
    {
        Log.debug("CacheStrategies", "requestAlwaysNetwork, onErrorResumeNext, network success. handler:" + outer.handler);

        // transform the response, then emit the result or the error
        Single.fromCallable(new TransformCallable(this, response))
                .subscribe(new ResultConsumer(this), new ResultErrorConsumer(this));
    }
}
