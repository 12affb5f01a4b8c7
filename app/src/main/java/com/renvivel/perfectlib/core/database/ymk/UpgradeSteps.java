/*
 * Lists the schema upgrade steps in ascending version order, each tagged with a version packed by
 * encodeVersion. DatabaseOpenHelper.onUpgrade walks this list and runs every step whose version
 * lies above the stored version and at or below DB_VERSION. A new step must therefore be appended
 * in order, with DB_VERSION raised to its version.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;

import java.util.ArrayList;
import java.util.List;

final class UpgradeSteps {
   /**
    * Builds a fresh list on each call. The steps run from 1.13 to 1.29, and the last matches
    * DB_VERSION.
    */
   static List<UpgradeStep> getUpgrades() {
      final List<UpgradeStep> upgradeSteps = new ArrayList<>();
      upgradeSteps.add(new UpgradeToVersion13(1, 13));
      upgradeSteps.add(new MaskInfoBrowMigration(1, 14));
      upgradeSteps.add(new CacheStrategyTableMigration(1, 15));
      upgradeSteps.add(new PatternPaletteExtraMigration(1, 16));
      upgradeSteps.add(new PatternPaletteUpgradeMigration(1, 17));
      upgradeSteps.add(new TextureAndIndexMigration(1, 18));
      upgradeSteps.add(new PatternMigration(1, 19));
      upgradeSteps.add(new SkuSetTablesMigration(1, 20));
      upgradeSteps.add(new PatternInfoMigration(1, 21));
      upgradeSteps.add(new UpgradeToVersion22(1, 22));
      upgradeSteps.add(new UpgradeToVersion23(1, 23));
      upgradeSteps.add(new UpgradeToVersion24(1, 24));
      upgradeSteps.add(new UpgradeToVersion25(1, 25));
      upgradeSteps.add(new UpgradeToVersion26(1, 26));
      upgradeSteps.add(new UpgradeToVersion27(1, 27));
      upgradeSteps.add(new UpgradeToVersion28(1, 28));
      upgradeSteps.add(new UpgradeToVersion29(1, 29));
      return upgradeSteps;
   }

   static interface UpgradeStep {
      int getVersion();

      void upgrade(SQLiteDatabase db);
   }

   /**
    * Base step that packs its version once and whose upgrade only logs it. Subclasses call
    * super.upgrade first and then change the schema.
    */
   static class BaseUpgradeStep implements UpgradeStep {
      private final int version;

      BaseUpgradeStep(int major, int minor) {
         this.version = DatabaseOpenHelper.encodeVersion(major, minor);
      }

      @Override
      public final int getVersion() {
         return version;
      }

      @Override
      public void upgrade(SQLiteDatabase db) {
         Log.info("DatabaseUpgradeHelper", "upgrade db to version: " + getVersion());
      }
   }
}
