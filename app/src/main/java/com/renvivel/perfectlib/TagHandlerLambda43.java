/*
 * Wraps a TagHandler.ClearAllCallback as an Action whose run reports completion by calling
 * onSuccess once per invocation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerLambda43 implements Action {
  private final TagHandler.ClearAllCallback callback;

  private TagHandlerLambda43(TagHandler.ClearAllCallback callback) {
    this.callback = callback;
  }

  /**
   * Each call builds a new wrapper, so two wrappers for one callback are distinct objects.
   */
  public static Action create(TagHandler.ClearAllCallback callback) {
    return new TagHandlerLambda43(callback);
  }

  @Override
  public void run() throws Exception {
    callback.onSuccess();
  }
}
