/*
 * Stateless mapping function with one shared instance that passes each incoming List to
 * ShadeFinderRecommendationHandler.flattenSkuItems and emits whatever that returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda15 implements Function {
    private static final ShadeFinderRecommendationHandlerLambda15 instance = new ShadeFinderRecommendationHandlerLambda15();

    private ShadeFinderRecommendationHandlerLambda15() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The incoming value must be a List; anything else fails the cast.
        return ShadeFinderRecommendationHandler.flattenSkuItems((List) obj);
    }
}
