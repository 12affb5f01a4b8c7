/*
 * Forwards an error from a reactive stream to a GetSurveyFormCallback: accept casts the received
 * object to Throwable and calls onFailure with it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda36 implements Consumer {
  private final RecommendationHandler.GetSurveyFormCallback callback;

  private SkinCare3RecommendationHandlerLambda36(final RecommendationHandler.GetSurveyFormCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(final RecommendationHandler.GetSurveyFormCallback callback) {
    return new SkinCare3RecommendationHandlerLambda36(callback);
  }

  @Override
  public void accept(final Object error) throws Exception {
    // The callback field holds the same object that was passed to create, so failures reach
    // exactly that caller.
    this.callback.onFailure((Throwable)error);
  }
}
