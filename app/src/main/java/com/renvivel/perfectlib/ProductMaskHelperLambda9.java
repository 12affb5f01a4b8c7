/*
 * Packages a List and an SQLiteDatabase into a Runnable so ProductMaskHelper.access$21800 can run
 * with them later. Both are captured by reference at creation and used only when run is called.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

final class ProductMaskHelperLambda9 implements Runnable {
   private final SQLiteDatabase database;
   private final List list;

   private ProductMaskHelperLambda9(final List list, final SQLiteDatabase database) {
      this.list = list;
      this.database = database;
   }

   /**
    * The arguments go list first and then database, the same order the helper receives them.
    */
   public static Runnable of(final List list, final SQLiteDatabase sqLiteDatabase) {
      return new ProductMaskHelperLambda9(list, sqLiteDatabase);
   }

   @Override
   public void run() {
      ProductMaskHelper.access$21800(this.list, this.database);
   }
}
