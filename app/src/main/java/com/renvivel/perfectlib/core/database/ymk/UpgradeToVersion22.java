/*
 * Upgrade step for version 1.22: logs through the base step, then passes the database to
 * HairCareProductUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion22 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion22(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      HairCareProductUpgrade.upgrade(db);
   }
}
