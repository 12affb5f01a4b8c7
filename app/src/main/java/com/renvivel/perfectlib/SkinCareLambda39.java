/*
 * Adapts a skin-type analyzed-image callback into an error consumer: the factory binds one
 * callback, and each error the stream delivers is cast to Throwable and handed to that callback's
 * onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer forwarding the emitted Throwable to the captured skin-type analyzed-image
 * callback through a SkinCare accessor.
 */
final class SkinCareLambda39 implements Consumer {
    private final SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback;

    private SkinCareLambda39(SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback) {
        this.getSkinTypeAnalyzedImageCallback = getSkinTypeAnalyzedImageCallback;
    }

    public static Consumer of(SkinCare.GetSkinTypeAnalyzedImageCallback getSkinTypeAnalyzedImageCallback) {
        return new SkinCareLambda39(getSkinTypeAnalyzedImageCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable element makes this cast throw ClassCastException before the callback
        // runs.
        this.getSkinTypeAnalyzedImageCallback.onFailure((Throwable) obj);
    }
}
