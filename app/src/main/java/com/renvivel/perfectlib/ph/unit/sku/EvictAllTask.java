/*
 * Calls deleteAll on the SKU set table, its aux table and its link table, in that order, against
 * one database. SkuSetUnit.evictAll runs it through DbUtility.runInTransaction.
 */
package com.renvivel.perfectlib.ph.unit.sku;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetAuxTable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetLinkTable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetTable;

/**
 * The {@link Runnable} for evict all SkuSet.
 */
final class EvictAllTask implements Runnable {
    private final SQLiteDatabase database;

    /**
     * Each call returns a new task bound to the given database, which is untouched until run.
     */
    public static Runnable getInstance(SQLiteDatabase database) {
        return new EvictAllTask(database);
    }

    private EvictAllTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
        SkuSetTable.deleteAll(database);
        SkuSetAuxTable.deleteAll(database);
        SkuSetLinkTable.deleteAll(database);
    }
}
