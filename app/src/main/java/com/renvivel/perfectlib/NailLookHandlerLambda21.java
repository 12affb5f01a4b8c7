/*
 * Wraps a ClearCallback as an RxJava Action, and each run calls the callback's onCleared once with
 * no arguments and no other work.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class NailLookHandlerLambda21 implements Action {
    private final LookHandler.ClearCallback callback;

    private NailLookHandlerLambda21(LookHandler.ClearCallback clearCallback) {
        this.callback = clearCallback;
    }

    public static Action create(LookHandler.ClearCallback clearCallback) {
        return new NailLookHandlerLambda21(clearCallback);
    }

    @Override
    public void run() {
        this.callback.onCleared();
    }
}
