/*
 * Stateless Consumer that passes each emitted List to SkinCare3RecommendationHandler.fetchProducts
 * and drops its return value; create hands out one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda18
implements Consumer {
    private static final SkinCare3RecommendationHandlerLambda18 instance = new SkinCare3RecommendationHandlerLambda18();

    private SkinCare3RecommendationHandlerLambda18() {
    }

    public static Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object object) throws Exception {
        // If the emitted item is not a List, the cast throws before fetchProducts runs.
        SkinCare3RecommendationHandler.fetchProducts((List)object);
    }
}
