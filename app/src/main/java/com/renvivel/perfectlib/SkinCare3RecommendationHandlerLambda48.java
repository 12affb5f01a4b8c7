/*
 * Runnable that calls clearAllData on the captured SkinCare3RecommendationHandler, so that
 * clearing can be handed to a thread or executor.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda48 implements Runnable {

  private final SkinCare3RecommendationHandler handler;

  private SkinCare3RecommendationHandlerLambda48(final SkinCare3RecommendationHandler handler) {
    this.handler = handler;
  }

  public static Runnable create(final SkinCare3RecommendationHandler handler) {
    return new SkinCare3RecommendationHandlerLambda48(handler);
  }

  @Override
  public void run() {
    this.handler.clearAllData();
  }
}
