/*
 * Consumer that delivers a fetched list to SkuHandler.GetListCallback.onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda35 implements Consumer {
    private final PerfectEffect effect;
    private final SkuHandler.GetListCallback callback;

    private SkuHandlerLambda35(PerfectEffect perfectEffect, SkuHandler.GetListCallback getListCallback) {
        this.effect = perfectEffect;
        this.callback = getListCallback;
    }

    public static Consumer create(PerfectEffect perfectEffect, SkuHandler.GetListCallback getListCallback) {
        return new SkuHandlerLambda35(perfectEffect, getListCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The list is passed as it came, not copied; a non-List argument throws ClassCastException
        // before the callback runs.
        this.callback.onSuccess((List) obj);
    }
}
