/*
 * Binds a String key to ProductMaskHelper.access$7000 as an RxJava Function. Each applied value is
 * cast to ProductTypeResponse and passed along with that key.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda10 implements Function {
   private final String key;

   private ProductMaskHelperLambda10(final String s) {
      this.key = s;
   }

   /**
    * Makes a new instance on each call because every instance keeps its own key.
    */
   public static Function of(final String s) {
      return new ProductMaskHelperLambda10(s);
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$7000(this.key, (ProductTypeResponse) obj);
   }
}
