/*
 * Reports an empty download result: running it completes the captured callback with two empty
 * maps, and it can be run more than once.
 */
package com.renvivel.perfectlib;
import java.util.Collections;

/**
 * Runnable bound to one download callback and deferred until run().
 */
final class SkuHandlerLambda97 implements Runnable {

  private final SkuHandler.DownloadSkuSetsCallback callback;

  private SkuHandlerLambda97(SkuHandler.DownloadSkuSetsCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(SkuHandler.DownloadSkuSetsCallback callback) {
    return new SkuHandlerLambda97(callback);
  }

  @Override
  public void run() {
    // Collections.emptyMap() gives immutable maps, so a callback that tries to add entries to
    // either result throws UnsupportedOperationException.
    callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
  }
}
