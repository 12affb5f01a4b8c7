/*
 * Recovers a corrupt live database by deleting its file with every journal and WAL companion, then
 * clearing the SKU and look handlers.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.ymk.Globals;

class LiveCorruptionHandler extends DatabaseOpenHelper.CorruptionHandler {
   @Override
   void handleCorruption(SQLiteDatabase db) {
      DatabaseOpenHelper.deleteDatabaseFiles(Globals.getInstance().getDatabasePath("youcammakeup-live.sqlite"));
      ApplyEffectUtility.clearSkuAndLookHandlers();
   }
}
