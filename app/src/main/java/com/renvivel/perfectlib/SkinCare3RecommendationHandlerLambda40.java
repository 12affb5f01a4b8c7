/*
 * Holds a SkinCareRecommendationData and a string until call(), which passes both to
 * SkinCare3RecommendationHandler.buildScript and returns its result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda40 implements Callable {
  private final SkinCareRecommendationData data;
  private final String value;

  private SkinCare3RecommendationHandlerLambda40(final SkinCareRecommendationData data, final String value) {
    this.data = data;
    this.value = value;
  }

  public static Callable create(final SkinCareRecommendationData data, final String value)
  {
    return new SkinCare3RecommendationHandlerLambda40(data, value);
  }

  @Override
  public Object call() throws Exception {
    // buildScript runs on every call(), on whichever thread invokes the Callable.
    return SkinCare3RecommendationHandler.buildScript(this.data, this.value);
  }
}
