/*
 * Error consumer that passes each received error to the captured GetSkinTypesCallback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCareLambda30 implements Consumer {
    private final SkinCare.GetSkinTypesCallback getSkinTypesCallback;

    private SkinCareLambda30(SkinCare.GetSkinTypesCallback getSkinTypesCallback) {
        this.getSkinTypesCallback = getSkinTypesCallback;
    }

    public static Consumer of(SkinCare.GetSkinTypesCallback getSkinTypesCallback) {
        return new SkinCareLambda30(getSkinTypesCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument is cast to Throwable, so only error objects belong here; any other value
        // throws ClassCastException.
        this.getSkinTypesCallback.onFailure((Throwable) obj);
    }
}
