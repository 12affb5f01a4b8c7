package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Completes the outer Single with the transformed value, reaching the emitter through the owning
 * NetworkSuccessConsumer.
 */
class ResultConsumer implements Consumer
{
    final NetworkSuccessConsumer owner;

    ResultConsumer(NetworkSuccessConsumer owner)
    {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Object result) throws Exception
    {
        owner.emitter.onSuccess(result);
    }
}
