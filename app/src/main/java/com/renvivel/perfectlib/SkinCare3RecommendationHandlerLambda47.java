/*
 * Function that reads productId from a SkinCareProductResult. It keeps no state, so create always
 * returns the single shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.skincare.SkinCareProductResult;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

final class SkinCare3RecommendationHandlerLambda47 implements Function {
  private static final SkinCare3RecommendationHandlerLambda47 INSTANCE = new SkinCare3RecommendationHandlerLambda47();

  private SkinCare3RecommendationHandlerLambda47() {
  }

  public static Function create() {
    return INSTANCE;
  }

  @Override
  public Object apply(final Object obj) {
    // The cast object goes through Objects.requireNonNull before productId is read, so the null
    // check happens at this point in the mapping.
    return Objects.requireNonNull((SkinCareProductResult)obj).productId;
  }
}
