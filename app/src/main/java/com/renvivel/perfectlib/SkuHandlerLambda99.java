/*
 * Action that, when run, signals the captured delete callback through its onComplete, which takes
 * no arguments; it carries no result, and each run signals again.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class SkuHandlerLambda99 implements Action {

  private final SkuHandler.DeleteSkuSetsCallback callback;

  private SkuHandlerLambda99(SkuHandler.DeleteSkuSetsCallback callback) {
    this.callback = callback;
  }

  public static Action create(SkuHandler.DeleteSkuSetsCallback callback) {
    return new SkuHandlerLambda99(callback);
  }

  @Override
  public void run() {
    callback.onComplete();
  }
}
