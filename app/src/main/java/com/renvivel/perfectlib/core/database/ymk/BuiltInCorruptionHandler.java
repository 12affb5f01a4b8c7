/*
 * Recovers a corrupt built-in database by clearing its recorded content version and copying the
 * bundled asset over the file again.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ymk.kernelctrl.preference.QuickLaunchPreferenceHelper;

class BuiltInCorruptionHandler extends DatabaseOpenHelper.CorruptionHandler {
   @Override
   void handleCorruption(SQLiteDatabase db) {
      QuickLaunchPreferenceHelper.setBuiltInContentVersion("");
      DatabaseOpenHelper.BuiltInDatabaseHelper.importBuiltinDatabaseFile();
   }
}
