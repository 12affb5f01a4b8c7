/*
 * Forwards a stream error to a GetRecommendedProductsCallback: accept casts the received object to
 * Throwable and calls onFailure with it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda45 implements Consumer {
  private final RecommendationHandler.GetRecommendedProductsCallback callback;

  private SkinCare3RecommendationHandlerLambda45(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    return new SkinCare3RecommendationHandlerLambda45(callback);
  }

  @Override
  public void accept(final Object error) throws Exception {
    // Each error reaches the callback given to create. A non-Throwable object would fail the cast
    // first.
    this.callback.onFailure((Throwable)error);
  }
}
