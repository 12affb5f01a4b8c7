/*
 * Binds a Queue to ProductMaskHelper.access$13900 behind a Guava-style Function. Each YmkSkuRecord
 * applied is handed over together with that same queue.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.YmkSkuRecord;
import com.renvivel.thirdparty.com.google.common.base.Function;

import java.util.Queue;

final class ProductMaskHelperLambda11 implements Function {
   private final Queue queue;

   private ProductMaskHelperLambda11(final Queue queue) {
      this.queue = queue;
   }

   public static Function of(final Queue queue) {
      return new ProductMaskHelperLambda11(queue);
   }

   @Override
   public Object apply(final Object obj) {
      // Passing anything other than a YmkSkuRecord makes this cast throw ClassCastException.
      return ProductMaskHelper.access$13900(this.queue, (YmkSkuRecord) obj);
   }
}
