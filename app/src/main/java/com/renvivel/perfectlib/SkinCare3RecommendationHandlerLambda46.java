/*
 * Converts each emitted RecommendationResult.Results.Product into its productId written as a
 * decimal string; for example, productId 42 becomes "42".
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkinCare3RecommendationHandlerLambda46 implements Function {
  /**
   * One shared instance suffices because the function keeps no state between items.
   */
  private static final SkinCare3RecommendationHandlerLambda46 INSTANCE = new SkinCare3RecommendationHandlerLambda46();

  private SkinCare3RecommendationHandlerLambda46() {
  }

  public static Function create() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object obj) throws Exception {
    return Long.toString(((SkinCare3RecommendationHandler.RecommendationResult.Results.Product)obj).productId);
  }
}
