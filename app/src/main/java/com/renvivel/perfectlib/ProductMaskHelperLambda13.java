/*
 * Maps each ProductTypeResponse.ProductEntry to its product GUID as a stateless RxJava Function,
 * so one shared instance is reused.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ProductMaskHelperLambda13 implements Function {
   private static final ProductMaskHelperLambda13 instance = new ProductMaskHelperLambda13();

   private ProductMaskHelperLambda13() {
   }

   public static Function getInstance() {
      return instance;
   }

   @Override
   public Object apply(final Object obj) {
      // A null input throws NullPointerException here, and an input of another type throws
      // ClassCastException.
      return ((ProductTypeResponse.ProductEntry) obj).getProductGUID();
   }
}
