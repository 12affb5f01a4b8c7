/*
 * Upgrade step that runs the base step's work, then adds a text column named extra to
 * PatternPaletteInfo, so existing rows read an empty string rather than null.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class PatternPaletteExtraMigration extends UpgradeSteps.BaseUpgradeStep {
    PatternPaletteExtraMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        db.execSQL("ALTER TABLE PatternPaletteInfo ADD extra TEXT DEFAULT ''");
    }
}
