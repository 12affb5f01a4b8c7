/*
 * Stateless Function that maps each emitted List to the result of
 * SkinCare3RecommendationHandler.fetchProducts; create returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda25
implements Function {
    private static final SkinCare3RecommendationHandlerLambda25 instance = new SkinCare3RecommendationHandlerLambda25();

    private SkinCare3RecommendationHandlerLambda25() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        // Unlike the Consumer that makes the same call, this one passes the fetch result
        // downstream.
        return SkinCare3RecommendationHandler.fetchProducts((List)object);
    }
}
