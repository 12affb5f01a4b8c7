/*
 * Action that reports completion to an UpdateMappingFromServerCallback by calling its onSuccess,
 * which takes no result value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda102 implements Action {
    /**
     * Each create call builds a new instance around one callback, unlike the shared stateless
     * instances used elsewhere.
     */
    private final SkuHandler.UpdateMappingFromServerCallback callback;

    private SkuHandlerLambda102(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        this.callback = updateMappingFromServerCallback;
    }

    public static Action create(SkuHandler.UpdateMappingFromServerCallback updateMappingFromServerCallback) {
        return new SkuHandlerLambda102(updateMappingFromServerCallback);
    }

    @Override
    public void run() throws Exception {
        // Each run() calls onSuccess again; this class does not track whether it has already
        // fired.
        this.callback.onSuccess();
    }
}
