/*
 * Runs a ProductMaskHelper step against an SQLiteDatabase as an RxJava Consumer and passes along
 * the Queue fixed at creation. It returns nothing, so any effect lies in the helper.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Queue;

final class ProductMaskHelperLambda15 implements Consumer {
   private final Queue queue;

   private ProductMaskHelperLambda15(final Queue queue) {
      this.queue = queue;
   }

   public static Consumer of(final Queue queue) {
      return new ProductMaskHelperLambda15(queue);
   }

   @Override
   public void accept(final Object obj) throws Exception {
      // Any exception from the helper propagates, because accept declares throws Exception.
      ProductMaskHelper.access$23200(this.queue, (SQLiteDatabase) obj);
   }
}
