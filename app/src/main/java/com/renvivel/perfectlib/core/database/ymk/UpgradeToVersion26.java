/*
 * Upgrade step for version 1.26: logs through the base step, then passes the database to
 * SkinCare3ProductUpgrade inside onUpgrade's transaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class UpgradeToVersion26 extends UpgradeSteps.BaseUpgradeStep {
   UpgradeToVersion26(int major, int minor) {
      super(major, minor);
   }

   @Override
   public void upgrade(SQLiteDatabase db) {
      super.upgrade(db);
      SkinCare3ProductUpgrade.upgrade(db);
   }
}
