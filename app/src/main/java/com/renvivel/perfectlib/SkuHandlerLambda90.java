/*
 * Runnable that completes the captured download callback with two empty, immutable maps when run,
 * so the callback receives no entries; each run calls onComplete again.
 */
package com.renvivel.perfectlib;
import java.util.Collections;

final class SkuHandlerLambda90 implements Runnable {

  private final SkuHandler.DownloadSkuSetsCallback callback;

  private SkuHandlerLambda90(SkuHandler.DownloadSkuSetsCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(SkuHandler.DownloadSkuSetsCallback callback) {
    return new SkuHandlerLambda90(callback);
  }

  @Override
  public void run() {
    callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
  }
}
