/*
 * RxJava Action that takes no input and, when run, tells the ClearCallback captured at creation
 * that clearing has finished by calling its onCleared.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class LookHandlerLambda49 implements Action {
    private final LookHandler.ClearCallback callback;

    private LookHandlerLambda49(LookHandler.ClearCallback clearCallback) {
        this.callback = clearCallback;
    }

    public static Action create(LookHandler.ClearCallback clearCallback) {
        return new LookHandlerLambda49(clearCallback);
    }

    @Override
    public void run() {
        this.callback.onCleared();
    }
}
