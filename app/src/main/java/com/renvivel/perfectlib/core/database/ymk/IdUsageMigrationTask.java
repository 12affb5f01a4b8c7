/*
 * Runnable adapter that holds the target YMK database and, when run, calls
 * IdUsageMigration.createIdUsageTable on it, so the migration can be passed to
 * DbUtility.runInTransaction.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class IdUsageMigrationTask implements Runnable {

    /////////////////// field start ////////////////////

    private final SQLiteDatabase database;

    /////////////////// field end ////////////////////

    private IdUsageMigrationTask(final SQLiteDatabase database) {
        this.database = database;
    }

    public static Runnable create(final SQLiteDatabase database) {
        return new IdUsageMigrationTask(database);
    }

    @Override
    public void run() {

        IdUsageMigration.createIdUsageTable(database);
    }
}
