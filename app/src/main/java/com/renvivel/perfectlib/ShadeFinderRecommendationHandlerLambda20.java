/*
 * Shared stateless error consumer that passes each Throwable to
 * ShadeFinderRecommendationHandler.onClearAllFailure, doing the same work as Lambda11.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ShadeFinderRecommendationHandlerLambda20 implements Consumer {
    private static final ShadeFinderRecommendationHandlerLambda20 instance = new ShadeFinderRecommendationHandlerLambda20();

    private ShadeFinderRecommendationHandlerLambda20() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Throwable fails the cast.
        ShadeFinderRecommendationHandler.onClearAllFailure((Throwable) obj);
    }
}
