/*
 * Failure-side Rx Consumer: each error the stream emits is cast to Throwable and handed to
 * onFailure of the ReshapeIntensitiesCallback captured in create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer that routes a stream failure to the captured reshape-intensities callback.
 */
final class PhotoMakeupInternalLambda114 implements Consumer {
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private PhotoMakeupInternalLambda114(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.callback = reshapeIntensitiesCallback;
    }

    public static Consumer create(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new PhotoMakeupInternalLambda114(reshapeIntensitiesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The Throwable is passed on unchanged, so the callback sees the original exception type.
        this.callback.onFailure((Throwable) obj);
    }
}
