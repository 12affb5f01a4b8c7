/*
 * Upgrade step that runs the base step's work, then PatternPaletteUpgrade.upgrade, which adds
 * PatternInfo.Positions and rebuilds PatternPaletteInfo.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class PatternPaletteUpgradeMigration extends UpgradeSteps.BaseUpgradeStep {
    PatternPaletteUpgradeMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        PatternPaletteUpgrade.upgrade(db);
    }
}
