/*
 * Forwards a successful survey-form result from a reactive stream: accept casts the emitted object
 * to SurveyForm and hands it to the GetSurveyFormCallback captured by create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class SkinCare3RecommendationHandlerLambda35 implements Consumer {
  private final RecommendationHandler.GetSurveyFormCallback callback;

  private SkinCare3RecommendationHandlerLambda35(final RecommendationHandler.GetSurveyFormCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(final RecommendationHandler.GetSurveyFormCallback callback) {
    return new SkinCare3RecommendationHandlerLambda35(callback);
  }

  @Override
  public void accept(final Object objectSurveyForm) throws Exception {
    // A value that is not a SurveyForm throws ClassCastException here, so onSuccess is never
    // reached for it.
    this.callback.onSuccess((SurveyForm)objectSurveyForm);
  }
}
