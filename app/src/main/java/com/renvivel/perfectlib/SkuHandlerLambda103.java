/*
 * Action that reports completion to an UpdateMappingFromServerCallback by calling onSuccess with
 * no arguments.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda103 implements Action {
    /**
     * Captured once in the constructor and never replaced, so every run() targets the same
     * callback object.
     */
    private final SkuHandler.UpdateMappingFromServerCallback callback;

    private SkuHandlerLambda103(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        this.callback = updateMappingFromServerCallback;
    }

    public static Action create(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        return new SkuHandlerLambda103(updateMappingFromServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Exceptions thrown by onSuccess propagate out of run(), which declares throws Exception.
        this.callback.onSuccess();
    }
}
