/*
 * Error consumer that casts the received object to Throwable and passes it to the captured
 * GetAnalyzedImageCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda36 implements Consumer {
    private final SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback;

    private SkinCareLambda36(SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback) {
        this.getAnalyzedImageCallback = getAnalyzedImageCallback;
    }

    public static Consumer of(SkinCare.GetAnalyzedImageCallback getAnalyzedImageCallback) {
        return new SkinCareLambda36(getAnalyzedImageCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Nothing is logged here; the callback is the only place this error is reported.
        this.getAnalyzedImageCallback.onFailure((Throwable) obj);
    }
}
