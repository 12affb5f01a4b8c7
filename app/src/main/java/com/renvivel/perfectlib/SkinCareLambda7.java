/*
 * Adapts a reactive success signal to a SkinCare.CreateCallback by casting each emitted value to
 * SkinCare and passing it to onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda7 implements Consumer {
    private final SkinCare.CreateCallback callback;

    private SkinCareLambda7(SkinCare.CreateCallback createCallback) {
        this.callback = createCallback;
    }

    public static Consumer create(SkinCare.CreateCallback createCallback) {
        return new SkinCareLambda7(createCallback);
    }

    @Override
    public void accept(Object object) {
        // The value must be a SkinCare, or the cast fails before the callback runs.
        this.callback.onSuccess((SkinCare)object);
    }
}
