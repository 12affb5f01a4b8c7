/*
 * Action that, when run, sets the clearing field of the captured ShadeFinderRecommendationHandler
 * to false.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda18 implements Action {
    /**
     * Keeps the handler instance reachable for as long as this action is held.
     */
    private final ShadeFinderRecommendationHandler shadeFinderRecommendationHandler;

    private ShadeFinderRecommendationHandlerLambda18(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        this.shadeFinderRecommendationHandler = shadeFinderRecommendationHandler;
    }

    public static Action create(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        return new ShadeFinderRecommendationHandlerLambda18(shadeFinderRecommendationHandler);
    }

    @Override
    public void run() throws Exception {
        // Until the chain invokes this, clearing keeps whatever value it had.
        this.shadeFinderRecommendationHandler.clearing.set(false);
    }
}
