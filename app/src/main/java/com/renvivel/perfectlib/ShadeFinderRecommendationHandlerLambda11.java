/*
 * Reactive error consumer that forwards each Throwable to the static
 * ShadeFinderRecommendationHandler.onClearAllFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ShadeFinderRecommendationHandlerLambda11 implements Consumer {
    /**
     * Holds no state, so create always returns this one shared instance.
     */
    private static final ShadeFinderRecommendationHandlerLambda11 instance = new ShadeFinderRecommendationHandlerLambda11();

    private ShadeFinderRecommendationHandlerLambda11() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        ShadeFinderRecommendationHandler.onClearAllFailure((Throwable) obj);
    }
}
