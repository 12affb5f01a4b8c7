/*
 * Wraps a TagHandler as an Action whose run resets that handler's syncingTask reference to null,
 * the same reset that TagHandlerLambda45 performs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerLambda7 implements Action {
  private final TagHandler handler;

  private TagHandlerLambda7(TagHandler handler) {
    this.handler = handler;
  }

  public static Action create(TagHandler handler) {
    return new TagHandlerLambda7(handler);
  }

  @Override
  public void run() throws Exception {
    handler.syncingTask.set(null);
  }
}
