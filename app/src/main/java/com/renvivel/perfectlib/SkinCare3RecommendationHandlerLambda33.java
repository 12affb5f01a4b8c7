/*
 * Defers a thumbnail download until call() runs. It keeps a string and a DownloadTaskCancelable,
 * and call() passes both to SkinCare3RecommendationHandler.downloadThumbnail and returns that
 * method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;

import java.util.concurrent.Callable;

final class SkinCare3RecommendationHandlerLambda33 implements Callable {
  private final String value;
  private final DownloadTaskCancelable previousTask;

  private SkinCare3RecommendationHandlerLambda33(final String value, final DownloadTaskCancelable previousTask) {
    this.value = value;
    this.previousTask = previousTask;
  }

  public static Callable create(final String value, final DownloadTaskCancelable previousTask) {
    return new SkinCare3RecommendationHandlerLambda33(value, previousTask);
  }

  @Override
  public Object call() throws Exception {
    // Nothing runs at construction. Each call() invokes downloadThumbnail again with the same two
    // captured values.
    return SkinCare3RecommendationHandler.downloadThumbnail(this.value, this.previousTask);
  }
}
