/*
 * Wraps a DownloadTaskCancelable as an Action that calls its cancel method each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerSyncingTaskLambda1 implements Action {
  private final DownloadTaskCancelable cancelable;

  private TagHandlerSyncingTaskLambda1(DownloadTaskCancelable cancelable) {
    this.cancelable = cancelable;
  }

  public static Action create(DownloadTaskCancelable cancelable) {
    return new TagHandlerSyncingTaskLambda1(cancelable);
  }

  @Override
  public void run() {
    // This run declares no checked exception, so anything cancel throws here can only be
    // unchecked.
    cancelable.cancel();
  }
}
