/*
 * Success consumer for a ProductIdCallback: each accepted value is cast to a raw List and passed
 * to onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class PhotoMakeupInternalLambda91 implements Consumer {
    private final VtoApplier.ProductIdCallback productIdCallback;

    private PhotoMakeupInternalLambda91(VtoApplier.ProductIdCallback productIdCallback) {
        this.productIdCallback = productIdCallback;
    }

    public static Consumer of(VtoApplier.ProductIdCallback productIdCallback) {
        return new PhotoMakeupInternalLambda91(productIdCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Only the List type is checked by the cast; a null value reaches onSuccess as null, and
        // any other type throws ClassCastException.
        this.productIdCallback.onSuccess((List) obj);
    }
}
