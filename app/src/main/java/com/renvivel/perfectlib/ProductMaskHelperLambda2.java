/*
 * Collects Boolean values into a Set as an RxJava BiConsumer, with the container as the first
 * argument.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Set;

final class ProductMaskHelperLambda2 implements BiConsumer {
   /**
    * A Set ignores duplicates, so the result holds at most two entries: true and false.
    */
   private static final ProductMaskHelperLambda2 instance = new ProductMaskHelperLambda2();

   private ProductMaskHelperLambda2() {
   }

   public static BiConsumer getInstance() {
      return instance;
   }

   @Override
   public void accept(final Object obj, final Object obj2) {
      ((Set) obj).add((Boolean) obj2);
   }
}
