/*
 * Runnable that reports a fixed progress value to a SyncServerCallback when run, so the report can
 * be posted to another thread.
 */
package com.renvivel.perfectlib;

final class SkinCare3RecommendationHandlerLambda60 implements Runnable {
  private final RecommendationHandler.SyncServerCallback callback;
  /**
   * The value is fixed at creation, so each different progress report needs its own instance; one
   * created with 0.5 always reports 0.5.
   */
  private final double value;

  private SkinCare3RecommendationHandlerLambda60(final RecommendationHandler.SyncServerCallback callback, final double value) {
    this.callback = callback;
    this.value = value;
  }

  public static Runnable create(final RecommendationHandler.SyncServerCallback callback, final double value) {
    return new SkinCare3RecommendationHandlerLambda60(callback, value);
  }

  @Override
  public void run() {
    this.callback.progress(this.value);
  }
}
