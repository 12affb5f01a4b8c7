/*
 * Runnable that passes the SQLiteDatabase captured at creation to SkuHandler.clearTables.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

final class SkuHandlerLambda111 implements Runnable {
    /**
     * The handle is fixed when create is called, so a later run acts on that same database object.
     */
    private final SQLiteDatabase database;

    private SkuHandlerLambda111(SQLiteDatabase database) {
        this.database = database;
    }

    public static Runnable create(SQLiteDatabase database) {
        return new SkuHandlerLambda111(database);
    }

    @Override
    public void run() {
        SkuHandler.clearTables(this.database);
    }
}
