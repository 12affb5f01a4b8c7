/*
 * Wraps a TagHandler.SyncingTask as an Action whose run calls unsubscribe on the task's publisher
 * with the SyncServerCallback class. That is the same key under which TagHandlerLambda56 and
 * TagHandlerLambda57 publish progress.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerLambda5 implements Action {
  private final TagHandler.SyncingTask task;

  private TagHandlerLambda5(TagHandler.SyncingTask task) {
    this.task = task;
  }

  public static Action create(TagHandler.SyncingTask task) {
    return new TagHandlerLambda5(task);
  }

  @Override
  public void run() throws Exception {
    task.publisher.unsubscribe(TagHandler.SyncServerCallback.class);
  }
}
