package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleEmitter;
import com.renvivel.thirdparty.io.reactivex.SingleOnSubscribe;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

/**
 * Subscribe logic for the Single built in CacheStrategies.requestAlwaysNetwork. Each subscription
 * to the outer Single subscribes once to the raw network Single and observes it on the io
 * scheduler. Success goes to NetworkSuccessConsumer and failure to NetworkErrorConsumer, and both
 * share this emitter.
 */
final class NetworkFallback implements SingleOnSubscribe
{
    final Single single;
    /**
     * The consumers read this handler for logging, and TransformCallable reads it for the
     * transform.
     */
    final CacheStrategies.CacheHandler handler;

    NetworkFallback(Single single, CacheStrategies.CacheHandler handler)
    {
        this.single = single;
        this.handler = handler;
    }

    @Override
    public void subscribe(@NonNull SingleEmitter emitter) throws Exception
    {
        single.observeOn(Schedulers.io())
                .subscribe(new NetworkSuccessConsumer(this, emitter), new NetworkErrorConsumer(this, emitter));
    }
}
