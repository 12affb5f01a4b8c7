/*
 * Upgrade step for version 1.24: logs through the base step, then passes the database to
 * DownloadImageUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion24 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion24(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      DownloadImageUpgrade.upgrade(db);
   }
}
