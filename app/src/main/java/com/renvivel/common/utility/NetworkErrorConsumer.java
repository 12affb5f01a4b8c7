package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error callback for the raw network Single subscribed in NetworkFallback; it logs the handler and
 * forwards the network error unchanged to the outer Single's emitter, so no transform runs.
 */
class NetworkErrorConsumer implements Consumer<Throwable>
{
    final NetworkFallback outer;
    final SingleEmitter emitter;

    NetworkErrorConsumer(NetworkFallback outer, SingleEmitter emitter)
    {
        this.outer = outer;
        this.emitter = emitter;
    }

    @Override
    public void accept(@NonNull Throwable error) throws Exception
    {
        Log.debug("CacheStrategies", "requestAlwaysNetwork, onErrorResumeNext, network error, handler:" + outer.handler);

        // propagate the network error
        emitter.onError(error);
    }
}
