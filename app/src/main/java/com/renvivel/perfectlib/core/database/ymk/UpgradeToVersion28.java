/*
 * Upgrade step for version 1.28: logs through the base step, then passes the database to
 * SkuItemExtraDataUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion28 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion28(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      SkuItemExtraDataUpgrade.upgrade(db);
   }
}
