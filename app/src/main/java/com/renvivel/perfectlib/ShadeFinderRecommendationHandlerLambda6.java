/*
 * Gives an RxJava Action that, when run, sets the handler's shared syncingTaskRef to null.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda6 implements Action {
    private final ShadeFinderRecommendationHandler handler;

    private ShadeFinderRecommendationHandlerLambda6(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        this.handler = shadeFinderRecommendationHandler;
    }

    /**
     * Each call builds a new action tied to the given handler, so it clears that handler's
     * reference whenever it runs.
     */
    public static Action lambdaFactory$(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        return new ShadeFinderRecommendationHandlerLambda6(shadeFinderRecommendationHandler);
    }

    @Override
    public void run() throws Exception {
        this.handler.syncingTaskRef.set(null);
    }
}
