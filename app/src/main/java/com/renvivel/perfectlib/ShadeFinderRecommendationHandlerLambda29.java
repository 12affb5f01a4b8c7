/*
 * Consumer that delivers each received Throwable to the onFailure method of the products callback
 * captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ShadeFinderRecommendationHandlerLambda29 implements Consumer {
    private final RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback;

    private ShadeFinderRecommendationHandlerLambda29(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        this.getRecommendedProductsCallback = getRecommendedProductsCallback;
    }

    public static Consumer create(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        return new ShadeFinderRecommendationHandlerLambda29(getRecommendedProductsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The error is passed on as received, on the emitting thread, with no wrapping or logging;
        // a value that is not a Throwable fails the cast.
        this.getRecommendedProductsCallback.onFailure((Throwable) obj);
    }
}
