/*
 * Action that resets the captured handler's syncingTask to null when run.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda49 implements Action {
  private final SkinCare3RecommendationHandler handler;

  private SkinCare3RecommendationHandlerLambda49(final SkinCare3RecommendationHandler handler) {
    this.handler = handler;
  }

  public static Action create(final SkinCare3RecommendationHandler handler) {
    return new SkinCare3RecommendationHandlerLambda49(handler);
  }

  @Override
  public void run() throws Exception {
    // After this runs, any later read of syncingTask sees null until something sets it again.
    this.handler.syncingTask.set(null);
  }
}
