/*
 * Consumer that hands each received List to the captured products callback's onSuccess; Lambda29
 * does the same job for errors on the same callback type.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class ShadeFinderRecommendationHandlerLambda28 implements Consumer {
    private final RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback;

    private ShadeFinderRecommendationHandlerLambda28(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        this.getRecommendedProductsCallback = getRecommendedProductsCallback;
    }

    public static Consumer create(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        return new ShadeFinderRecommendationHandlerLambda28(getRecommendedProductsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Runs on whatever thread emits the value, since nothing here switches to the main thread,
        // and a value that is not a List fails the cast.
        this.getRecommendedProductsCallback.onSuccess((List) obj);
    }
}
