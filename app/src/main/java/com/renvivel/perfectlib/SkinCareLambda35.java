/*
 * Success consumer that casts each received value to an Android Bitmap and passes it to the
 * captured GetAnalyzedImageCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda35 implements Consumer {
    private final SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback;

    private SkinCareLambda35(SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback) {
        this.getAnalyzedImageCallback = getAnalyzedImageCallback;
    }

    public static Consumer of(SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback) {
        return new SkinCareLambda35(getAnalyzedImageCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Bitmap throws ClassCastException here; null passes the cast and
        // reaches the callback as null.
        this.getAnalyzedImageCallback.onSuccess((Bitmap) obj);
    }
}
