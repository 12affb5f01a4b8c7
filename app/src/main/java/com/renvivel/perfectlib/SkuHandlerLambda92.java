/*
 * Shared BiConsumer that stores a SkuSet in the given Map under its skuSetId, taking the container
 * first and the item second, as RxJava's collect does. A later SkuSet with the same id replaces
 * the earlier entry.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class SkuHandlerLambda92 implements BiConsumer {

  private SkuHandlerLambda92() {
  }

  private static final SkuHandlerLambda92 INSTANCE = new SkuHandlerLambda92();

  public static BiConsumer get() {
    return INSTANCE;
  }

  @Override
  public void accept(Object p1, Object p2) throws Exception {
    ((Map) p1).put(((SkuSetCatalogResponse.SkuSet) p2).skuSetId, (SkuSetCatalogResponse.SkuSet) p2);
  }
}
