/*
 * Runnable that rejects a shade finder recommendation request by reporting an
 * IllegalArgumentException to the products callback, for a request that did not carry a
 * ShadeFinderRecommendationData.
 */
package com.renvivel.perfectlib;

final class ShadeFinderRecommendationHandlerLambda12 implements Runnable {
    private final RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback;

    private ShadeFinderRecommendationHandlerLambda12(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        this.getRecommendedProductsCallback = getRecommendedProductsCallback;
    }

    public static Runnable create(RecommendationHandler.GetRecommendedProductsCallback getRecommendedProductsCallback) {
        return new ShadeFinderRecommendationHandlerLambda12(getRecommendedProductsCallback);
    }

    @Override
    public void run() {
        // A new exception is built on each run, and its message includes
        // RecommendationType.SHADE_FINDER in string form.
        this.getRecommendedProductsCallback.onFailure(new IllegalArgumentException("Recommendation type " + RecommendationType.SHADE_FINDER + " needs a ShadeFinderRecommendationData."));
    }
}
