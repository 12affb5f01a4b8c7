/*
 * Wraps a TagHandler.ClearAllCallback as a Consumer whose accept reports each error it receives
 * through the callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class TagHandlerLambda42 implements Consumer {
  private final TagHandler.ClearAllCallback callback;

  private TagHandlerLambda42(TagHandler.ClearAllCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(TagHandler.ClearAllCallback callback) {
    return new TagHandlerLambda42(callback);
  }

  @Override
  public void accept(Object error) throws Exception {
    // A value that is not a Throwable fails this cast with ClassCastException before onFailure is
    // reached.
    callback.onFailure((Throwable) error);
  }
}
