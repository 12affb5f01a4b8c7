/*
 * Upgrade step for version 1.27: logs through the base step, then passes the database to
 * ConditionalInfoUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion27 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion27(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      ConditionalInfoUpgrade.upgrade(db);
   }
}
