package com.renvivel.common.utility;

import java.util.concurrent.Callable;

/**
 * Applies the handler held by NetworkFallback to the raw network response captured at
 * construction, producing the value the outer Single emits.
 */
class TransformCallable implements Callable
{
    final NetworkSuccessConsumer owner;
    final Object value;

    TransformCallable(NetworkSuccessConsumer owner, Object value)
    {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object call() throws Exception
    {
        return owner.outer.handler.transform(value);
    }
}
