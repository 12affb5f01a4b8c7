/*
 * Fails a GetRecommendedProductsCallback with an IllegalStateException whose message says
 * clearAll() is running. Running it does nothing else and fetches no products.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda39 implements Runnable {
  private final RecommendationHandler.GetRecommendedProductsCallback callback;

  private SkinCare3RecommendationHandlerLambda39(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    return new SkinCare3RecommendationHandlerLambda39(callback);
  }

  @Override
  public void run() {
    this.callback.onFailure(new IllegalStateException("clearAll() is running"));
  }
}
