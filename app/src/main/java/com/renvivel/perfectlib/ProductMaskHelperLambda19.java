/*
 * Performs a database step as an RxJava Consumer. Given an SQLiteDatabase, it calls
 * ProductMaskHelper.access$17700 with four values captured up front: a String key, a Queue, a
 * ProductTypeResponse and a List. The database comes last, after the captured context, which
 * matches the helper's parameter order.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Queue;

final class ProductMaskHelperLambda19 implements Consumer {
   private final String key;
   private final List list;
   private final Queue queue;
   private final ProductTypeResponse sku;

   /**
    * The list is the constructor's last argument, even though it is declared second among the
    * fields.
    */
   private ProductMaskHelperLambda19(final String key, final Queue queue, final ProductTypeResponse sku, final List list) {
      this.key = key;
      this.queue = queue;
      this.sku = sku;
      this.list = list;
   }

   public static Consumer of(final String s, final Queue queue, final ProductTypeResponse productTypeResponse, final List list) {
      return new ProductMaskHelperLambda19(s, queue, productTypeResponse, list);
   }

   @Override
   public void accept(final Object obj) throws Exception {
      ProductMaskHelper.access$17700(this.key, this.queue, this.sku, this.list, (SQLiteDatabase) obj);
   }
}
