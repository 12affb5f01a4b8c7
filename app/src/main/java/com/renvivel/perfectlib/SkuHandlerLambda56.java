/*
 * Wraps a DeleteProductsCallback as an Action, so running the action reports completion by calling
 * onComplete on the callback that create captured.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda56 implements Action {

    private final SkuHandler.DeleteProductsCallback callback;

    private SkuHandlerLambda56(SkuHandler.DeleteProductsCallback callback) {

        this.callback = callback;
    }

    public static Action create(SkuHandler.DeleteProductsCallback callback) {

        return new SkuHandlerLambda56(callback);
    }

    @Override
    public void run() {

        this.callback.onComplete();
    }
}
