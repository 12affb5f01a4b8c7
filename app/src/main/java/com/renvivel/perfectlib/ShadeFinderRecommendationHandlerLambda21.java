/*
 * Stateless mapping function with one shared instance that converts a ConditionalInfoRecord into
 * the result of ShadeFinderRecommendationHandler.getShadeFinderLabMapping.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.conditionalinfo.ConditionalInfoRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Implements the bundled com.google.common.base.Function, so apply declares no checked exception,
 * unlike the reactive functions used alongside it.
 */
final class ShadeFinderRecommendationHandlerLambda21 implements Function {
    private static final ShadeFinderRecommendationHandlerLambda21 instance = new ShadeFinderRecommendationHandlerLambda21();

    private ShadeFinderRecommendationHandlerLambda21() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ShadeFinderRecommendationHandler.getShadeFinderLabMapping((ConditionalInfoRecord) obj);
    }
}
