/*
 * Factories for Single observers whose errors all go to the shared logging consumer.
 */
package com.renvivel.common.rx;

import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;

public final class SingleObservers
{
    private SingleObservers()
    {
    }

    /**
     * Drops the success value; only errors have any effect.
     */
    public static <T> ConsumerSingleObserver<T> ignoreSuccess()
    {
        return new ConsumerSingleObserver<>(Functions.emptyConsumer(), ErrorConsumers.loggingConsumer);
    }

    /**
     * Checks onSuccess when the observer is built, so a null fails here rather than when a value
     * arrives.
     */
    public static <T> ConsumerSingleObserver<T> forSuccess(Consumer<? super T> onSuccess)
    {
        return new ConsumerSingleObserver<>(
                Objects.requireNonNullWithMessage(onSuccess, "onSuccess can't be null"),
                ErrorConsumers.loggingConsumer);
    }
}
