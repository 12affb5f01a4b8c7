/*
 * Mapping function that sorts each incoming SKU list through
 * ShadeFinderRecommendationHandler.sortSkuDatas, using the ShadeFinderData captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda25 implements Function {
    /**
     * The same ShadeFinderData is used for every list this function is applied to.
     */
    private final ShadeFinderData shadeFinderData;

    private ShadeFinderRecommendationHandlerLambda25(ShadeFinderData shadeFinderData) {
        this.shadeFinderData = shadeFinderData;
    }

    public static Function create(ShadeFinderData shadeFinderData) {
        return new ShadeFinderRecommendationHandlerLambda25(shadeFinderData);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ShadeFinderRecommendationHandler.sortSkuDatas(this.shadeFinderData, (List) obj);
    }
}
