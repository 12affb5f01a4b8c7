/*
 * Gives a Completable observer that ignores completion and sends errors to the shared logging
 * consumer; each call returns a new observer.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;
import com.renvivel.thirdparty.io.reactivex.internal.observers.CallbackCompletableObserver;

public final class CompletableObservers
{
    private CompletableObservers()
    {
    }

    public static CallbackCompletableObserver defaultObserver()
    {
        return new CallbackCompletableObserver(ErrorConsumers.loggingConsumer, Functions.EMPTY_ACTION);
    }
}
