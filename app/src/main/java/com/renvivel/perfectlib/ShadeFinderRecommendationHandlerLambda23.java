/*
 * Shared stateless mapping function that passes each incoming List to
 * ShadeFinderRecommendationHandler.flattenSkuItems, as Lambda15 does.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda23 implements Function {
    private static final ShadeFinderRecommendationHandlerLambda23 instance = new ShadeFinderRecommendationHandlerLambda23();

    private ShadeFinderRecommendationHandlerLambda23() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // apply declares no checked exception, and a value that is not a List fails the cast.
        return ShadeFinderRecommendationHandler.flattenSkuItems((List) obj);
    }
}
