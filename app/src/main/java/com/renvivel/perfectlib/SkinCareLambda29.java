/*
 * Success consumer that casts each received value to ImmutableList and passes it to the captured
 * GetSkinTypesCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda29 implements Consumer {
    private final SkinCare.GetSkinTypesCallback getSkinTypesCallback;

    private SkinCareLambda29(SkinCare.GetSkinTypesCallback getSkinTypesCallback) {
        this.getSkinTypesCallback = getSkinTypesCallback;
    }

    public static Consumer of(SkinCare.GetSkinTypesCallback getSkinTypesCallback) {
        return new SkinCareLambda29(getSkinTypesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast targets the ImmutableList type imported from the thirdparty collect package, so
        // a plain mutable List would fail it.
        this.getSkinTypesCallback.onSuccess((ImmutableList) obj);
    }
}
