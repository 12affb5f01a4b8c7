/*
 * Turns a List into a result by calling ProductMaskHelper.access$7600 with three values captured
 * at creation: a String key, a Queue and a ProductTypeResponse. It is an RxJava Function, so it
 * fits a mapping step of a stream, and the captured values stay fixed for the object's life.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Queue;

final class ProductMaskHelperLambda14 implements Function {
   private final String key;
   private final Queue queue;
   private final ProductTypeResponse sku;

   private ProductMaskHelperLambda14(final String key, final Queue queue, final ProductTypeResponse sku) {
      this.key = key;
      this.queue = queue;
      this.sku = sku;
   }

   /**
    * The parameter order is the same one the helper receives: key, queue, response, and then the
    * list.
    */
   public static Function of(final String s, final Queue queue, final ProductTypeResponse productTypeResponse) {
      return new ProductMaskHelperLambda14(s, queue, productTypeResponse);
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$7600(this.key, this.queue, this.sku, (List) obj);
   }
}
