/*
 * Defers SkinCare3RecommendationHandler.readSurveyForm until call() runs, using the string given
 * to create. It returns that method's result, and any exception it throws passes out of call().
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda34 implements Callable {
  private final String value;

  private SkinCare3RecommendationHandlerLambda34(final String value) {
    this.value = value;
  }

  public static Callable create(final String value)
  {
    return new SkinCare3RecommendationHandlerLambda34(value);
  }

  @Override
  public Object call() throws Exception {
    return SkinCare3RecommendationHandler.readSurveyForm(this.value);
  }
}
