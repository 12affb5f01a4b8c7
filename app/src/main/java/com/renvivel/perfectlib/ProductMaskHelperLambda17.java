/*
 * Extracts the products from a ProductMasksResponse as an RxJava Function. It reads getProducts
 * directly, with no helper call and no stored state.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMasksResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda17 implements Function {
   private static final ProductMaskHelperLambda17 instance = new ProductMaskHelperLambda17();

   private ProductMaskHelperLambda17() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) {
      // Returns the getter's value unchanged, so whatever getProducts yields flows downstream as
      // is.
      return ((ProductMasksResponse) obj).getProducts();
   }
}
