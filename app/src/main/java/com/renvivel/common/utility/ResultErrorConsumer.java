package com.renvivel.common.utility;

import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Forwards an exception thrown by the handler's transform to the outer emitter, so transform
 * failures reach subscribers just as network errors do.
 */
class ResultErrorConsumer implements Consumer<Throwable>
{
    final NetworkSuccessConsumer owner;

    ResultErrorConsumer(NetworkSuccessConsumer owner)
    {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Throwable error) throws Exception
    {
        owner.emitter.onError(error);
    }
}
