/*
 * Runnable that calls SkuHandler.deleteProducts with a product list and a database, both captured
 * when it is created.
 */
package com.renvivel.perfectlib;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

final class SkuHandlerLambda112 implements Runnable {
    private final SQLiteDatabase database;
    private final List list;

    /**
     * List comes before database here, matching the argument order of the deleteProducts call in
     * run().
     */
    private SkuHandlerLambda112(List list, SQLiteDatabase database) {
        this.list = list;
        this.database = database;
    }

    public static Runnable create(List list, SQLiteDatabase database) {
        return new SkuHandlerLambda112(list, database);
    }

    @Override
    public void run() {
        SkuHandler.deleteProducts(this.list, this.database);
    }
}
