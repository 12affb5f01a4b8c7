package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Mapping step that takes each emitted item as a URL string and resolves it through the captured
 * JS executor.
 */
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
    return SkinCare3RecommendationHandler.access$49900(this.executor, (String)url);
  }
}
