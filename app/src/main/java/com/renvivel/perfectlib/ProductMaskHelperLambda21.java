/*
 * Stateless RxJava BiConsumer that passes a HashMap container and each YmkSkuRecord to
 * ProductMaskHelper.access$20800, which handles each pair.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.YmkSkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.HashMap;

final class ProductMaskHelperLambda21 implements BiConsumer {
   private static final ProductMaskHelperLambda21 instance = new ProductMaskHelperLambda21();

   private ProductMaskHelperLambda21() {
   }

   public static BiConsumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj, final Object obj2) throws Exception {
      // The container must be a HashMap, not just any Map, or this cast throws ClassCastException.
      ProductMaskHelper.access$20800((HashMap) obj, (YmkSkuRecord) obj2);
   }
}
