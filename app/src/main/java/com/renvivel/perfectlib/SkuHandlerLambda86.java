/*
 * Consumer that ignores the value it receives and completes the captured callback with two empty
 * maps. The maps from Collections.emptyMap are immutable, so the callback cannot add entries to
 * them.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import java.util.Collections;

final class SkuHandlerLambda86 implements Consumer {

  private final SkuHandler.GetSkuSetInfosWithGuidsCallback callback;

  private SkuHandlerLambda86(SkuHandler.GetSkuSetInfosWithGuidsCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(SkuHandler.GetSkuSetInfosWithGuidsCallback callback) {
    return new SkuHandlerLambda86(callback);
  }

  @Override
  public void accept(Object p1) throws Exception {
    callback.onComplete(Collections.emptyMap(), Collections.emptyMap());
  }
}
