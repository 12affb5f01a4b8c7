/*
 * Success-side Rx Consumer that casts each emitted value to a raw Map and hands it to onSuccess of
 * the IntensitiesCallback captured by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Success consumer that delivers the emitted intensity Map to the captured intensities callback.
 */
final class PhotoMakeupInternalLambda107 implements Consumer {
    private final VtoApplier.IntensitiesCallback callback;

    private PhotoMakeupInternalLambda107(VtoApplier.IntensitiesCallback intensitiesCallback) {
        this.callback = intensitiesCallback;
    }

    public static Consumer create(VtoApplier.IntensitiesCallback intensitiesCallback) {
        return new PhotoMakeupInternalLambda107(intensitiesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast checks only that the value is a Map, not its key or value types; a non-Map
        // value throws ClassCastException.
        this.callback.onSuccess((Map) obj);
    }
}
