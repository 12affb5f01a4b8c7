/*
 * Empties the Sku table and then the sku item table, as one Runnable meant for a transaction.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

final class SkuEvictAllTask implements Runnable {
    private final SQLiteDatabase database;

    private SkuEvictAllTask(SQLiteDatabase database) {
        this.database = database;
    }

    public static Runnable create(SQLiteDatabase database) {
        return new SkuEvictAllTask(database);
    }

    @Override
    public void run() {
        // The result of deleteAll is not checked, so the item table is cleared next in every case
        // where the first call does not throw.
        SkuDao.deleteAll(database);
        SkuItemDao.deleteAll(database);
    }
}
