/*
 * Failure-side Rx Consumer: each stream error is cast to Throwable and forwarded to onFailure of
 * the IntensitiesCallback captured by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Error consumer that passes a stream failure on to the captured intensities callback.
 */
final class PhotoMakeupInternalLambda108 implements Consumer {
    private final VtoApplier.IntensitiesCallback callback;

    private PhotoMakeupInternalLambda108(VtoApplier.IntensitiesCallback intensitiesCallback) {
        this.callback = intensitiesCallback;
    }

    public static Consumer create(VtoApplier.IntensitiesCallback intensitiesCallback) {
        return new PhotoMakeupInternalLambda108(intensitiesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No wrapping or logging is added, so the callback receives the Throwable exactly as the
        // stream emitted it.
        this.callback.onFailure((Throwable) obj);
    }
}
