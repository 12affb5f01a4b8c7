/*
 * Gives an RxJava Action that resets the handler's shared syncingTaskRef to null each time it is
 * run.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class ShadeFinderRecommendationHandlerLambda7 implements Action {
    private final ShadeFinderRecommendationHandler handler;

    private ShadeFinderRecommendationHandlerLambda7(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        this.handler = shadeFinderRecommendationHandler;
    }

    /**
     * The handler is captured now, but the reference is cleared only when run executes.
     */
    public static Action lambdaFactory$(ShadeFinderRecommendationHandler shadeFinderRecommendationHandler) {
        return new ShadeFinderRecommendationHandlerLambda7(shadeFinderRecommendationHandler);
    }

    @Override
    public void run() throws Exception {
        this.handler.syncingTaskRef.set(null);
    }
}
