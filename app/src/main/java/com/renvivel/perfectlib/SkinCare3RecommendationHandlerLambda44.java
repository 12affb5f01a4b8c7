/*
 * Delivers recommended products: accept casts the emitted value to a raw List and passes it to the
 * captured GetRecommendedProductsCallback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda44 implements Consumer {
  private final RecommendationHandler.GetRecommendedProductsCallback callback;

  private SkinCare3RecommendationHandlerLambda44(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(final RecommendationHandler.GetRecommendedProductsCallback callback) {
    return new SkinCare3RecommendationHandlerLambda44(callback);
  }

  @Override
  public void accept(final Object recommendedProducts) throws Exception {
    // The callback receives the very list object that was emitted. A value that is not a List
    // throws ClassCastException before onSuccess is called.
    this.callback.onSuccess((List)recommendedProducts);
  }
}
