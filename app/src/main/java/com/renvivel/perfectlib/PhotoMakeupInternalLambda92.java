/*
 * Adapts a VtoApplier.ProductIdCallback into an RxJava-style Consumer that hands each value it
 * receives to the callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda92 implements Consumer {
    private final VtoApplier.ProductIdCallback callback;

    private PhotoMakeupInternalLambda92(VtoApplier.ProductIdCallback productIdCallback) {
        this.callback = productIdCallback;
    }

    public static Consumer of(VtoApplier.ProductIdCallback productIdCallback) {
        return new PhotoMakeupInternalLambda92(productIdCallback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The value is cast to Throwable, so any other type throws ClassCastException and never
        // reaches the callback.
        this.callback.onFailure((Throwable) obj);
    }
}
