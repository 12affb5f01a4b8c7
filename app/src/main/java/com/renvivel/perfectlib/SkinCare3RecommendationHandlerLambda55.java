/*
 * Stateless mapping Function that passes each emitted List to
 * SkinCare3RecommendationHandler.fetchProducts and emits what that method returns. The consumers
 * that call the same method discard that value instead.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda55 implements Function {
  private static final SkinCare3RecommendationHandlerLambda55 INSTANCE = new SkinCare3RecommendationHandlerLambda55();

  private SkinCare3RecommendationHandlerLambda55() {
  }

  public static Function create() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object list) throws Exception {
    return SkinCare3RecommendationHandler.fetchProducts((List)list);
  }
}
