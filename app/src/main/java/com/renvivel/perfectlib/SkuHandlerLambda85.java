/*
 * Consumer that hands a received List, together with the callback captured at creation, to
 * SkuHandler.deliverSkuSetInfos. Each callback gets its own instance through create, and a value
 * that is not a List fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class SkuHandlerLambda85 implements Consumer {

  private final SkuHandler.GetSkuSetInfosWithGuidsCallback callback;

  private SkuHandlerLambda85(SkuHandler.GetSkuSetInfosWithGuidsCallback callback) {
    this.callback = callback;
  }

  public static Consumer create(SkuHandler.GetSkuSetInfosWithGuidsCallback callback) {
    return new SkuHandlerLambda85(callback);
  }

  @Override
  public void accept(Object p1) throws Exception {
    SkuHandler.deliverSkuSetInfos(callback, (List) p1);
  }
}
