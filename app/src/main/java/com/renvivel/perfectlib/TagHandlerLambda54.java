/*
 * Wraps a ProgressCallback as a Runnable that reports a fixed progress of 0.2 each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class TagHandlerLambda54 implements Runnable {
  private final ProgressCallback callback;

  private TagHandlerLambda54(ProgressCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(ProgressCallback callback) {
    return new TagHandlerLambda54(callback);
  }

  @Override
  public void run() {
    // It matches the floor of TagHandlerLambda48's band, whose first step already lands above 0.2
    // because that counter is incremented before use.
    callback.onProgress(0.2);
  }
}
