package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Consumes a list for a side effect only; it returns nothing to the stream.
 */
final class ShadeFinderRecommendationHandlerLambda27 implements Consumer {
    private static final ShadeFinderRecommendationHandlerLambda27 instance = new ShadeFinderRecommendationHandlerLambda27();

    private ShadeFinderRecommendationHandlerLambda27() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Stateless, so it is one shared instance.
        ShadeFinderRecommendationHandler.access$34400((List) obj);
    }
}
