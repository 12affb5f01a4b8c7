/*
 * Error consumer that logs the received Throwable with the tag SkinCare3RecommendationHandler and
 * the message "[clearAll] failed". It does not rethrow.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkinCare3RecommendationHandlerLambda51 implements Consumer {
  private static final SkinCare3RecommendationHandlerLambda51 INSTANCE = new SkinCare3RecommendationHandlerLambda51();

  private SkinCare3RecommendationHandlerLambda51() {
  }

  public static Consumer create() {
    return INSTANCE;
  }

  @Override
  public void accept(final Object t) throws Exception {
    Log.error("SkinCare3RecommendationHandler", "[clearAll] failed", (Throwable)t);
  }
}
