/*
 * The success consumer for an apply stream. It casts the emitted item to a Bitmap and reports it
 * through the captured ApplyCallback's onSuccess, so the callback receives exactly the bitmap the
 * stream produced.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda20 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda20(VtoApplier.ApplyCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(VtoApplier.ApplyCallback callback) {
        return new PhotoMakeupInternalLambda20(callback);
    }

    @Override public void accept(Object input) throws Exception {
        callback.onSuccess(((Bitmap) input));
    }
}
