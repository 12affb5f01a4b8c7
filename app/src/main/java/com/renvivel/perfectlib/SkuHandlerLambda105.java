/*
 * Action that tells a ClearCallback the clear operation finished by calling its onCleared.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda105 implements Action {
    private final SkuHandler.ClearCallback callback;

    private SkuHandlerLambda105(SkuHandler.ClearCallback clearCallback) {
        this.callback = clearCallback;
    }

    public static Action create(SkuHandler.ClearCallback clearCallback) {
        return new SkuHandlerLambda105(clearCallback);
    }

    @Override
    public void run() {
        this.callback.onCleared();
    }
}
