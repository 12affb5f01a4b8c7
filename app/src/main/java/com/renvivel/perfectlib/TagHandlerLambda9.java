/*
 * Defers TagHandler.startSync with a captured ProgressCallback and TagHandler.Type, exposing it as
 * a Callable whose result is whatever startSync returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

import java.util.concurrent.Callable;

final class TagHandlerLambda9 implements Callable {
  private final ProgressCallback callback;
  private final TagHandler.Type type;

  private TagHandlerLambda9(ProgressCallback callback, TagHandler.Type type) {
    this.callback = callback;
    this.type = type;
  }

  public static Callable create(ProgressCallback callback, TagHandler.Type type) {
    return new TagHandlerLambda9(callback, type);
  }

  @Override
  public Object call() throws Exception {
    // Any exception from startSync propagates out of call unchanged.
    return TagHandler.startSync(callback, type);
  }
}
