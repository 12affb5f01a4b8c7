/*
 * Wraps a TagHandler as an Action whose run resets that handler's clearAllTask reference to null;
 * TagHandlerLambda7 and TagHandlerLambda45 do the same for syncingTask.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class TagHandlerLambda8 implements Action {
  private final TagHandler handler;

  private TagHandlerLambda8(TagHandler handler) {
    this.handler = handler;
  }

  public static Action create(TagHandler handler) {
    return new TagHandlerLambda8(handler);
  }

  @Override
  public void run() throws Exception {
    handler.clearAllTask.set(null);
  }
}
