/*
 * Success consumer that hands each emitted Bitmap to the captured ApplyCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PhotoMakeupInternalLambda50 implements Consumer {
    private final VtoApplier.ApplyCallback applyCallback;

    private PhotoMakeupInternalLambda50(VtoApplier.ApplyCallback applyCallback) {
        this.applyCallback = applyCallback;
    }

    public static Consumer create(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda50(applyCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast happens first, so a value of another type throws ClassCastException and
        // onSuccess is not called for it.
        this.applyCallback.onSuccess((Bitmap) obj);
    }
}
