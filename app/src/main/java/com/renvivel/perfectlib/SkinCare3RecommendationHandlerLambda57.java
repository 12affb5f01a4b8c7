/*
 * Consumer that passes each emitted List to SkinCare3RecommendationHandler.fetchProducts and
 * ignores its return value. It holds no state, so create returns one shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkinCare3RecommendationHandlerLambda57 implements Consumer {
  private static final SkinCare3RecommendationHandlerLambda57 INSTANCE = new SkinCare3RecommendationHandlerLambda57();

  private SkinCare3RecommendationHandlerLambda57() {
  }

  public static Consumer create() {
    return INSTANCE;
  }

  @Override
  public void accept(final Object list) throws Exception {
    SkinCare3RecommendationHandler.fetchProducts((List)list);
  }
}
