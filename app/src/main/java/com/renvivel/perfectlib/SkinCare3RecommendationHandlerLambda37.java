/*
 * Fails a GetRecommendedProductsCallback when run, using an IllegalArgumentException whose message
 * names RecommendationType.SKIN_CARE and SkinCareRecommendationData.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda37 implements Runnable {
  private final RecommendationHandler.GetRecommendedProductsCallback callback;

  private SkinCare3RecommendationHandlerLambda37(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    return new SkinCare3RecommendationHandlerLambda37(callback);
  }

  @Override
  public void run() {
    // A new exception is built on every run. String concatenation embeds the enum constant through
    // its toString.
    this.callback.onFailure(new IllegalArgumentException("Recommendation type " + RecommendationType.SKIN_CARE + " needs a SkinCareRecommendationData."));
  }
}
