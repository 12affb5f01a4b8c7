/*
 * Upgrade step that runs the base step's work, then delegates the rest to IdUsageMigration.migrate
 * on the same database.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class PatternMigration extends UpgradeSteps.BaseUpgradeStep {

    PatternMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        IdUsageMigration.migrate(db);
    }
}
