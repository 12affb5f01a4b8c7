/*
 * Fails a GetRecommendedProductsCallback with a NoSurveyResultException when run, so the failure
 * can be posted as a plain Runnable.
 */
package com.renvivel.perfectlib;
import com.renvivel.perfectlib.exceptions.NoSurveyResultException;

final class SkinCare3RecommendationHandlerLambda38 implements Runnable {
  private final RecommendationHandler.GetRecommendedProductsCallback callback;

  private SkinCare3RecommendationHandlerLambda38(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    return new SkinCare3RecommendationHandlerLambda38(callback);
  }

  @Override
  public void run() {
    // Each run creates a fresh exception, so repeated runs never hand the callback the same
    // exception object.
    this.callback.onFailure(new NoSurveyResultException());
  }
}
