/*
 * Consumer that passes each emitted List to SkinCare3RecommendationHandler.fetchProducts and
 * ignores anything that method returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda43 implements Consumer {
  /**
   * One shared instance serves all callers because the consumer captures no state.
   */
  private static final SkinCare3RecommendationHandlerLambda43 INSTANCE = new SkinCare3RecommendationHandlerLambda43();

  private SkinCare3RecommendationHandlerLambda43() {
  }

  public static Consumer create() {
    return INSTANCE;
  }

  @Override
  public void accept(final Object list) throws Exception {
    SkinCare3RecommendationHandler.fetchProducts((List)list);
  }
}
