/*
 * Success-side Rx Consumer that casts each emitted value to Bitmap and hands it to onSuccess of
 * the apply callback captured by create.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Success consumer that forwards each emitted Bitmap to the captured apply callback.
 */
final class PhotoMakeupInternalLambda104 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda104(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda104(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An emission that is not a Bitmap throws ClassCastException here before the callback is
        // reached.
        this.callback.onSuccess((Bitmap) obj);
    }
}
