/*
 * Shared Consumer that logs the size of a received List at info level under the SkuHandler tag,
 * for example "done, size=3" for three elements; a null list throws NullPointerException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda95 implements Consumer {

  private SkuHandlerLambda95() {
  }

  private static final SkuHandlerLambda95 INSTANCE = new SkuHandlerLambda95();

  public static Consumer get() {
    return INSTANCE;
  }

  @Override
  public void accept(Object p1) throws Exception {
    Log.info("SkuHandler", "done, size=" + ((List) p1).size());
  }
}
