/*
 * Maps each string emitted upstream to a new Single. Subscribing to that Single runs the string
 * through the captured JsExecutor via SkinCare3RecommendationHandlerLambda53.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.Single;

final class SkinCare3RecommendationHandlerLambda41 implements Function {
  private final JsExecutor executor;

  private SkinCare3RecommendationHandlerLambda41(final JsExecutor executor) {
    this.executor = executor;
  }

  public static Function create(final JsExecutor executor) {
    return new SkinCare3RecommendationHandlerLambda41(executor);
  }

  @Override
  public Object apply(final Object url) throws Exception {
    // Single.create only records the subscribe function. Execution starts when the returned Single
    // is subscribed and repeats for each subscription.
    return Single.create(SkinCare3RecommendationHandlerLambda53.create(this.executor, (String)url));
  }
}
