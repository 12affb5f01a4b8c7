/*
 * Wraps a ProgressCallback as a Runnable that reports a fixed progress of 0.8 each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class TagHandlerLambda52 implements Runnable {
  private final ProgressCallback callback;

  private TagHandlerLambda52(ProgressCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(ProgressCallback callback) {
    return new TagHandlerLambda52(callback);
  }

  @Override
  public void run() {
    // It sits just above 0.79, the most that TagHandlerLambda48's 0.2 + 0.59 × count/index
    // reaches, which happens when count equals index.
    callback.onProgress(0.8);
  }
}
