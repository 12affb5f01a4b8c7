/*
 * Extracts the product id list from a product payload response: apply casts the item to
 * RequestTask.Response, reads its result as a ProductPayloadResponse and returns that object's
 * productIds field.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ProductPayloadResponse;

final class SkinCare3RecommendationHandlerLambda26
implements Function {
    private static final SkinCare3RecommendationHandlerLambda26 instance = new SkinCare3RecommendationHandlerLambda26();

    private SkinCare3RecommendationHandlerLambda26() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        // If the result is not a ProductPayloadResponse, the cast throws.
        return ((ProductPayloadResponse) Objects.requireNonNull(((RequestTask.Response)object).getResult())).productIds;
    }
}
