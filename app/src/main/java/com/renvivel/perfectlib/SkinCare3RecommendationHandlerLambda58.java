/*
 * Consumes each emitted File by handing it to SkinCare3RecommendationHandler.saveOlderThumbnail.
 * It also passes the captured string, a shared AtomicInteger, a fixed int and a
 * SyncServerCallback.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

final class SkinCare3RecommendationHandlerLambda58 implements Consumer {
  private final String value;
  /**
   * The counter is held by reference, so every consumer created with the same AtomicInteger works
   * on one shared value.
   */
  private final AtomicInteger counter;
  private final int count;
  private final RecommendationHandler.SyncServerCallback callback;

  private SkinCare3RecommendationHandlerLambda58(final String value, final AtomicInteger counter, final int count, final RecommendationHandler.SyncServerCallback callback) {
    this.value = value;
    this.counter = counter;
    this.count = count;
    this.callback = callback;
  }

  public static Consumer create(final String value, final AtomicInteger counter, final int count, final RecommendationHandler.SyncServerCallback callback) {
    return new SkinCare3RecommendationHandlerLambda58(value, counter, count, callback);
  }

  @Override
  public void accept(final Object file) throws Exception {
    // An item that is not a File throws ClassCastException here, before saveOlderThumbnail runs.
    SkinCare3RecommendationHandler.saveOlderThumbnail(this.value, this.counter, this.count, this.callback, (File)file);
  }
}
