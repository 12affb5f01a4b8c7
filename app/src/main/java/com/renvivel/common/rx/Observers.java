/*
 * Gives a new Observer that ignores items, subscription and completion, and only logs errors
 * through the shared consumer.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.LambdaObserver;

public final class Observers
{
    private Observers()
    {
    }

    public static <T> LambdaObserver<T> defaultObserver()
    {
        return new LambdaObserver<>(Functions.emptyConsumer(), ErrorConsumers.loggingConsumer, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
    }
}
