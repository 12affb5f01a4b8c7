/*
 * Filters ProductTypeResponse.ProductEntry items as an RxJava Predicate.
 * ProductMaskHelper.access$25000 decides each item, and the Map and Queue captured at creation are
 * passed on every test.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

import java.util.Map;
import java.util.Queue;

final class ProductMaskHelperLambda12 implements Predicate {
   private final Map map;
   private final Queue queue;

   /**
    * Both collections are stored by reference and not copied, so the helper works on the caller's
    * own instances.
    */
   private ProductMaskHelperLambda12(final Map map, final Queue queue) {
      this.map = map;
      this.queue = queue;
   }

   public static Predicate of(final Map map, final Queue queue) {
      return new ProductMaskHelperLambda12(map, queue);
   }

   @Override
   public boolean test(final Object obj) throws Exception {
      return ProductMaskHelper.access$25000(this.map, this.queue, (ProductTypeResponse.ProductEntry) obj);
   }
}
