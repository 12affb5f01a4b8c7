/*
 * Shared Consumer that passes a received Throwable to Log.exception under the SkuHandler tag with
 * the message "failed"; a value that is not a Throwable fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda96 implements Consumer {

  private SkuHandlerLambda96() {
  }

  private static final SkuHandlerLambda96 INSTANCE = new SkuHandlerLambda96();

  public static Consumer get() {
    return INSTANCE;
  }

  @Override
  public void accept(Object p1) throws Exception {
    Log.exception("SkuHandler", "failed", (Throwable) p1);
  }
}
