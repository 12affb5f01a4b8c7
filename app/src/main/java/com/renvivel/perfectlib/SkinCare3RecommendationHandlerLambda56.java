/*
 * Maps each emitted string to the result of SkinCare3RecommendationHandler.downloadOlderThumbnail.
 * It passes along the DownloadTaskCancelable, AtomicInteger, int and SyncServerCallback captured
 * at creation, so each item is handled with the same shared context.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

final class SkinCare3RecommendationHandlerLambda56 implements Function {
  private final DownloadTaskCancelable cancelable;
  /**
   * The AtomicInteger is kept by reference, not copied. Every function created with the same
   * counter sees and can change one shared value, even across concurrent emissions.
   */
  private final AtomicInteger counter;
  /**
   * Unlike counter, count is a plain int fixed at creation and stays the same for every item this
   * function maps.
   */
  private final int count;
  private final RecommendationHandler.SyncServerCallback callback;

  private SkinCare3RecommendationHandlerLambda56(final DownloadTaskCancelable cancelable, final AtomicInteger counter, final int count, final RecommendationHandler.SyncServerCallback callback) {
    this.cancelable = cancelable;
    this.counter = counter;
    this.count = count;
    this.callback = callback;
  }

  public static Function create(final DownloadTaskCancelable cancelable, final AtomicInteger counter, final int count, final RecommendationHandler.SyncServerCallback callback) {
    return new SkinCare3RecommendationHandlerLambda56(cancelable, counter, count, callback);
  }

  @Override
  public Object apply(final Object t) throws Exception {
    return SkinCare3RecommendationHandler.downloadOlderThumbnail(this.cancelable, this.counter, this.count, this.callback, (String)t);
  }
}
