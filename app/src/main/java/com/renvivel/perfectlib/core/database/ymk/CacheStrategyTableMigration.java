/*
 * Upgrade step that runs the base step's work, then creates the
 * CacheStrategyForCacheFirstThenUpdate table. The table is keyed by a non-null Guid, needs Type
 * and JsonString text, and has an integer State that defaults to 0.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class CacheStrategyTableMigration extends UpgradeSteps.BaseUpgradeStep {
    CacheStrategyTableMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        db.execSQL(
            "CREATE TABLE CacheStrategyForCacheFirstThenUpdate (" +
                "Guid TEXT PRIMARY KEY NOT NULL," +
                "Type TEXT NOT NULL," +
                "JsonString TEXT NOT NULL," +
                "State INTEGER DEFAULT 0" +
                ");"
        );
    }
}
