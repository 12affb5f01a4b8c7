/*
 * Reports one progress step to a ProgressCallback each time it runs, advancing a counter that
 * instances can share and scaling the count into a band from 0.2 up to 0.79.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.atomic.AtomicInteger;

final class TagHandlerLambda48 implements Runnable {
  private final ProgressCallback callback;
  private final AtomicInteger counter;
  private final int index;

  private TagHandlerLambda48(ProgressCallback callback, AtomicInteger counter,
      int index) {
    this.callback = callback;
    this.counter = counter;
    this.index = index;
  }

  public static Runnable create(ProgressCallback callback, AtomicInteger counter,
      int index) {
    return new TagHandlerLambda48(callback, counter, index);
  }

  @Override
  public void run() {
    // The counter is incremented before use, then count/index is mapped to 0.2 + 0.59 ×
    // count/index; with index 4, four runs report 0.3475, 0.495, 0.6425 and 0.79. The arithmetic
    // is done in double, so an index of 0 gives Infinity rather than an exception.
    callback.onProgress(counter.incrementAndGet() * 0.59 / index + 0.2);
  }
}
