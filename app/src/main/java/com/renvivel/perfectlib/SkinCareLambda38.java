/*
 * Success consumer that casts the received value to a Bitmap and passes it to the captured
 * GetSkinTypeAnalyzedImageCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda38 implements Consumer {
    private final SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback;

    private SkinCareLambda38(SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback) {
        this.getSkinTypeAnalyzedImageCallback = getSkinTypeAnalyzedImageCallback;
    }

    public static Consumer of(SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback) {
        return new SkinCareLambda38(getSkinTypeAnalyzedImageCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast accepts null and any Bitmap; other values throw ClassCastException before the
        // callback is reached.
        this.getSkinTypeAnalyzedImageCallback.onSuccess((Bitmap) obj);
    }
}
