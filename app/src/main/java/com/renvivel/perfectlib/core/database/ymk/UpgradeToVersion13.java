/*
 * Upgrade step for version 1.13 that adds the IdSystemInfo and ReferenceElementInfo tables. Plain
 * CREATE TABLE fails if a table exists, so it relies on running only from a lower stored version.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion13 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion13(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      // add IdSystemInfo table
      db.execSQL("CREATE TABLE IdSystemInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT, Size INTEGER DEFAULT 0)");
      // add ReferenceElementInfo table
      db.execSQL("CREATE TABLE ReferenceElementInfo (Id TEXT PRIMARY KEY,ReferencedIds TEXT)");
   }
}
