/*
 * Mapping function that reduces each incoming list to the result of
 * ShadeFinderRecommendationHandler.getBestMatchAndNeighborsList, passing in the flag and
 * ShadeFinderDeltaE captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda26 implements Function {
    /**
     * Both captured values stay fixed for the life of this function and are passed through
     * unchanged.
     */
    private final boolean flag;
    private final ShadeFinderDeltaE shadeFinderDeltaE;

    private ShadeFinderRecommendationHandlerLambda26(boolean flag, ShadeFinderDeltaE shadeFinderDeltaE) {
        this.flag = flag;
        this.shadeFinderDeltaE = shadeFinderDeltaE;
    }

    public static Function create(boolean flag, ShadeFinderDeltaE shadeFinderDeltaE) {
        return new ShadeFinderRecommendationHandlerLambda26(flag, shadeFinderDeltaE);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ShadeFinderRecommendationHandler.getBestMatchAndNeighborsList((List) obj, this.flag, this.shadeFinderDeltaE);
    }
}
