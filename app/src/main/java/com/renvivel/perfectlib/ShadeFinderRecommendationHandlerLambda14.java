/*
 * Mapping function that turns each ProductInfo into its id field, using one shared instance
 * because it keeps no state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ShadeFinderRecommendationHandlerLambda14 implements Function {
    private static final ShadeFinderRecommendationHandlerLambda14 instance = new ShadeFinderRecommendationHandlerLambda14();

    private ShadeFinderRecommendationHandlerLambda14() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any other element type fails the cast.
        return ((ProductInfo) obj).id;
    }
}
