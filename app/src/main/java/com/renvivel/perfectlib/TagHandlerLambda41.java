/*
 * Wraps a TagHandler.ListGuidsCallback as a Consumer whose accept passes each error it receives to
 * the callback's onFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class TagHandlerLambda41 implements Consumer {
  private final TagHandler.ListGuidsCallback callback;

  private TagHandlerLambda41(TagHandler.ListGuidsCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(TagHandler.ListGuidsCallback callback) {
    return new TagHandlerLambda41(callback);
  }

  @Override
  public void accept(Object error) throws Exception {
    // A value that is not a Throwable fails this cast with ClassCastException before onFailure is
    // reached.
    callback.onFailure((Throwable) error);
  }
}
