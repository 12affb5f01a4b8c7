/*
 * Upgrade step for version 1.29, the current DB_VERSION: logs through the base step, then passes
 * the database to LookTypeUpgrade.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion29 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion29(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      LookTypeUpgrade.upgrade(db);
   }
}
