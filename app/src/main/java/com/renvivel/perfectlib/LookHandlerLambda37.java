/*
 * Action that signals completion to a captured DeleteLooksCallback; it takes no value and only
 * marks that the work finished.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class LookHandlerLambda37 implements Action {
    private final LookHandler.DeleteLooksCallback deleteLooksCallback;

    private LookHandlerLambda37(LookHandler.DeleteLooksCallback deleteLooksCallback) {
        this.deleteLooksCallback = deleteLooksCallback;
    }

    public static Action create(LookHandler.DeleteLooksCallback deleteLooksCallback) {
        return new LookHandlerLambda37(deleteLooksCallback);
    }

    @Override
    public void run() {
        // Each call to run notifies the callback again, so invoking it twice reports completion
        // twice.
        this.deleteLooksCallback.onComplete();
    }
}
