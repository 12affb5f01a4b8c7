/*
 * A Runnable that binds a list and an SQLiteDatabase and passes both to
 * NailLookHandler.deleteLooks when run, so the deletion happens only on the thread that calls run.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

final class NailLookHandlerLambda28 implements Runnable {
    private final List list;
    private final SQLiteDatabase database;

    private NailLookHandlerLambda28(List list, SQLiteDatabase database) {
        this.list = list;
        this.database = database;
    }

    public static Runnable create(List list, SQLiteDatabase database) {
        return new NailLookHandlerLambda28(list, database);
    }

    @Override
    public void run() {
        NailLookHandler.deleteLooks(this.list, this.database);
    }
}
