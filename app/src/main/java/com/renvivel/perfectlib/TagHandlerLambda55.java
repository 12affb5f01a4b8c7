/*
 * Wraps a ProgressCallback as a Runnable that reports progress 1.0 each time it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class TagHandlerLambda55 implements Runnable {
  private final ProgressCallback callback;

  private TagHandlerLambda55(ProgressCallback callback) {
    this.callback = callback;
  }

  public static Runnable create(ProgressCallback callback) {
    return new TagHandlerLambda55(callback);
  }

  @Override
  public void run() {
    // This is the same value as TagHandlerLambda49, and each create call here also returns a fresh
    // wrapper.
    callback.onProgress(1.0);
  }
}
