/*
 * Adapts an ApplyCallback into an RxJava Consumer that reports each emitted Bitmap to the
 * callback's onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * RxJava success consumer that delivers the produced Bitmap to the ApplyCallback through
 * PhotoMakeupInternal.access$49200.
 */
final class PhotoMakeupInternalLambda99 implements Consumer {
    private final VtoApplier.ApplyCallback callback;

    private PhotoMakeupInternalLambda99(VtoApplier.ApplyCallback applyCallback) {
        this.callback = applyCallback;
    }

    public static Consumer of(VtoApplier.ApplyCallback applyCallback) {
        return new PhotoMakeupInternalLambda99(applyCallback);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // The callback runs on whichever thread delivers the item, and the cast throws
        // ClassCastException before onSuccess if the item is not a Bitmap.
        this.callback.onSuccess((Bitmap) obj);
    }
}
