/*
 * Runnable that carries the union helper and its connection, so constructData can run
 * applyMakeupTemplates inside DbUtility.runInTransaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

class UnionTableTask implements Runnable {
   final SQLiteDatabase db;
   final DatabaseOpenHelper.UnionDatabaseHelper ymkOpenHelper;

   UnionTableTask(final DatabaseOpenHelper.UnionDatabaseHelper ymkOpenHelper, final SQLiteDatabase db) {
      this.ymkOpenHelper = ymkOpenHelper;
      this.db = db;
   }

   public void run() {
      ymkOpenHelper.applyMakeupTemplates(db);
   }
}
