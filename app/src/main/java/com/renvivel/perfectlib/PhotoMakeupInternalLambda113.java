/*
 * Success-side Rx Consumer that casts each emitted value to a raw Map and passes it to onSuccess
 * of the ReshapeIntensitiesCallback fixed by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Success consumer that delivers the emitted reshape intensity Map to the captured callback.
 */
final class PhotoMakeupInternalLambda113 implements Consumer {
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private PhotoMakeupInternalLambda113(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.callback = reshapeIntensitiesCallback;
    }

    public static Consumer create(VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new PhotoMakeupInternalLambda113(reshapeIntensitiesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Only the outer Map type is checked; a non-Map emission throws ClassCastException before
        // the callback is reached.
        this.callback.onSuccess((Map) obj);
    }
}
