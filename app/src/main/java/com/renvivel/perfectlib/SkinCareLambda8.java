/*
 * Adapts a reactive error signal to a SkinCare.CreateCallback by casting each received value to
 * Throwable and passing it to onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda8 implements Consumer {
    private final SkinCare.CreateCallback callback;

    private SkinCareLambda8(SkinCare.CreateCallback createCallback) {
        this.callback = createCallback;
    }

    public static Consumer create(SkinCare.CreateCallback createCallback) {
        return new SkinCareLambda8(createCallback);
    }

    @Override
    public void accept(Object object) {
        // The value must be a Throwable, or the cast fails before the callback runs.
        this.callback.onFailure((Throwable)object);
    }
}
