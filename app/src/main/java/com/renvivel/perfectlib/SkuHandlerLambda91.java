/*
 * Shared stateless Function that maps a SkuSetCatalogResponse to the result of its getPayloads; a
 * null input throws NullPointerException, and any other type throws ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda91 implements Function {

  private SkuHandlerLambda91() {
  }

  private static final SkuHandlerLambda91 INSTANCE = new SkuHandlerLambda91();

  public static Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object p1) {
    return ((SkuSetCatalogResponse) p1).getPayloads();
  }
}
