/*
 * Applies ProductMaskHelper.access$32400 to each List it receives, together with a String key,
 * Queue and ProductTypeResponse bound when the object is made. It has the same shape and captured
 * values as ProductMaskHelperLambda14 but calls a different helper method, so the two are not
 * interchangeable.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Queue;

final class ProductMaskHelperLambda18 implements Function {
   private final String key;
   private final Queue queue;
   private final ProductTypeResponse sku;

   /**
    * The fields are final and set once, so one instance can be applied many times with the same
    * context.
    */
   private ProductMaskHelperLambda18(final String key, final Queue queue, final ProductTypeResponse sku) {
      this.key = key;
      this.queue = queue;
      this.sku = sku;
   }

   public static Function of(final String s, final Queue queue, final ProductTypeResponse productTypeResponse) {
      return new ProductMaskHelperLambda18(s, queue, productTypeResponse);
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$32400(this.key, this.queue, this.sku, (List) obj);
   }
}
