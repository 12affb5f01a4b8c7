/*
 * Adds one product payload to a ConcurrentHashMap keyed by its productId; the first argument is
 * the map and the second is the payload, and create returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ProductPayloadResponse.ProductPayload;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import j$.util.concurrent.ConcurrentHashMap;

final class SkinCare3RecommendationHandlerLambda27
implements BiConsumer {
    private static final SkinCare3RecommendationHandlerLambda27 instance = new SkinCare3RecommendationHandlerLambda27();

    private SkinCare3RecommendationHandlerLambda27() {
    }

    public static BiConsumer create() {
        return instance;
    }

    /**
     * A later payload with the same productId replaces the earlier one, so the map keeps one entry
     * per id.
     */
    @Override
    public void accept(Object object, Object object2) throws Exception {
        ((ConcurrentHashMap)object).put(((ProductPayload)object2).productId, (ProductPayload)object2);
    }
}
