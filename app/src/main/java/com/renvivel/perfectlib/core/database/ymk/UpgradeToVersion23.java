/*
 * Upgrade step for version 1.23: logs through the base step, then passes the database to
 * GenericTagUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion23 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion23(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      GenericTagUpgrade.upgrade(db);
   }
}
