/*
 * Hands each List it receives to ProductMaskHelper.access$36400 as a stateless RxJava Consumer.
 * Nothing is returned, so the whole effect lies in that helper.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class ProductMaskHelperLambda7 implements Consumer {
   private static final ProductMaskHelperLambda7 instance = new ProductMaskHelperLambda7();

   private ProductMaskHelperLambda7() {
   }

   public static Consumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj) throws Exception {
      ProductMaskHelper.access$36400((List) obj);
   }
}
