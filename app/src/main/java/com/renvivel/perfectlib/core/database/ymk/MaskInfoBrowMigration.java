/*
 * Upgrade step that runs the base step's work, then adds five integer brow columns to MaskInfo,
 * one ALTER TABLE statement per column, since SQLite adds one column per statement.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class MaskInfoBrowMigration extends UpgradeSteps.BaseUpgradeStep {
    MaskInfoBrowMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        // Rows already in MaskInfo read 999 in each new column, because ADD with a DEFAULT fills
        // existing rows with that value.
        db.execSQL("ALTER TABLE MaskInfo ADD BrowPositionX INTEGER DEFAULT 999");
        db.execSQL("ALTER TABLE MaskInfo ADD BrowPositionY INTEGER DEFAULT 999");
        db.execSQL("ALTER TABLE MaskInfo ADD BrowThickness INTEGER DEFAULT 999");
        db.execSQL("ALTER TABLE MaskInfo ADD BrowCurvature INTEGER DEFAULT 999");
        db.execSQL("ALTER TABLE MaskInfo ADD BrowDefinition INTEGER DEFAULT 999");
    }
}
