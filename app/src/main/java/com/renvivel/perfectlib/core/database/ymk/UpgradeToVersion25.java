/*
 * Upgrade step for version 1.25: logs through the base step, then passes the database to
 * SkinCareProductUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion25 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion25(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      SkinCareProductUpgrade.upgrade(db);
   }
}
