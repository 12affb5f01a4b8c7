/*
 * Consumer that forwards a received Throwable to an UpdateMappingFromServerCallback's onFailure,
 * pairing with the success Actions built around the same callback type.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkuHandlerLambda104 implements Consumer {
    private final SkuHandler.UpdateMappingFromServerCallback callback;

    private SkuHandlerLambda104(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        this.callback = updateMappingFromServerCallback;
    }

    public static Consumer create(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        return new SkuHandlerLambda104(updateMappingFromServerCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value must be a Throwable; anything else fails the cast and throws from accept
        // instead of reaching onFailure.
        this.callback.onFailure((Throwable) obj);
    }
}
