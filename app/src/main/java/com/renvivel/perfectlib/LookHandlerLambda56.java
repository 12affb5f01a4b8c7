/*
 * Runnable that, when run, passes the list and SQLiteDatabase captured at creation to the static
 * LookHandler.deleteRemovedLooks, so that call can be deferred or run on another thread.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

final class LookHandlerLambda56 implements Runnable {
    private final List list;
    private final SQLiteDatabase database;

    private LookHandlerLambda56(List list, SQLiteDatabase sQLiteDatabase) {
        this.list = list;
        this.database = sQLiteDatabase;
    }

    public static Runnable create(List list, SQLiteDatabase sQLiteDatabase) {
        return new LookHandlerLambda56(list, sQLiteDatabase);
    }

    @Override
    public void run() {
        // Both references are the ones given to create; no copy is made.
        LookHandler.deleteRemovedLooks(this.list, this.database);
    }
}
