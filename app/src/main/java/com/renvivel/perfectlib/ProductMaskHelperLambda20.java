/*
 * Binds a String key to ProductMaskHelper.access$34400 as an RxJava Function and passes each
 * ProductTypeResponse along with that key. It has the same shape as ProductMaskHelperLambda10 but
 * calls a different helper.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda20 implements Function {
   private final String key;

   private ProductMaskHelperLambda20(final String key) {
      this.key = key;
   }

   public static Function of(final String s) {
      return new ProductMaskHelperLambda20(s);
   }

   @Override
   public Object apply(final Object obj) throws Exception {
      return ProductMaskHelper.access$34400(this.key, (ProductTypeResponse) obj);
   }
}
