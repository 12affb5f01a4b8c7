/*
 * Comparator that sorts SkuData entries by their order field in ascending order, using one shared
 * instance.
 */
package com.renvivel.perfectlib;

import java.util.Comparator;

final class ShadeFinderRecommendationHandlerLambda17 implements Comparator {
    private static final ShadeFinderRecommendationHandlerLambda17 instance = new ShadeFinderRecommendationHandlerLambda17();

    private ShadeFinderRecommendationHandlerLambda17() {
    }

    public static Comparator create() {
        return instance;
    }

    @Override
    public int compare(Object first, Object second) {
        // Subtracts the two orders: order 2 against order 5 gives -3, so the first entry sorts
        // ahead; equal orders give 0.
        return ((ShadeFinderRecommendationHandler.SkuData) first).order - ((ShadeFinderRecommendationHandler.SkuData) second).order;
    }
}
