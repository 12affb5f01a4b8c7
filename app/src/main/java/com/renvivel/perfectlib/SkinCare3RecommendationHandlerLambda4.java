/*
 * Action that, when run, calls unsubscribe with the RecommendationHandler.SyncServerCallback class
 * on the eventPublisher of the captured SyncingTask.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkinCare3RecommendationHandlerLambda4 implements Action {
  private final RecommendationHandler.SyncingTask task;

  private SkinCare3RecommendationHandlerLambda4(final RecommendationHandler.SyncingTask task) {
    this.task = task;
  }

  public static Action create(final RecommendationHandler.SyncingTask task) {
    return new SkinCare3RecommendationHandlerLambda4(task);
  }

  @Override
  public void run() throws Exception {
    // eventPublisher is read from the task when run() executes, not when create is called.
    this.task.eventPublisher.unsubscribe(RecommendationHandler.SyncServerCallback.class);
  }
}
