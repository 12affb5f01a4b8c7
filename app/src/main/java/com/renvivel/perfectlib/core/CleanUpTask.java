/*
 * Wraps a database handle in a Runnable whose run hands it to YMKDatabase.cleanUp, so the purge
 * can be given to a transaction helper.
 */
package com.renvivel.perfectlib.core;

import android.database.sqlite.SQLiteDatabase;

final class CleanUpTask implements Runnable {

    private final SQLiteDatabase database;

    public static Runnable create(SQLiteDatabase database) {
        return new CleanUpTask(database);
    }

    private CleanUpTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
        YMKDatabase.cleanUp(database);
    }

}
