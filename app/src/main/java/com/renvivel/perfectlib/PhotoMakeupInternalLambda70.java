/*
 * Success-side consumer: each accepted item is cast to Bitmap and passed to an ApplyCallback's
 * onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda70 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda70(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer of(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda70(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A null item passes the cast and reaches onSuccess as null; an item of any other type
        // throws ClassCastException before the callback runs.
        this.applyCallback.onSuccess((Bitmap) obj);
    }
}
