/*
 * Hard-deletes one sku row and then every sku item row linked to the same sku GUID.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

final class SkuDeleteTask implements Runnable {
    private final SQLiteDatabase database;
    private final String skuGuid;

    private SkuDeleteTask(SQLiteDatabase database, String skuGuid) {
        this.database = database;
        this.skuGuid = skuGuid;
    }

    public static Runnable create(SQLiteDatabase database, String skuGuid) {
        return new SkuDeleteTask(database, skuGuid);
    }

    @Override
    public void run() {
        // The boolean from deleteByGuid is ignored, so item rows are removed even when no sku row
        // matched.
        SkuDao.deleteByGuid(database, skuGuid);
        SkuItemDao.deleteBySkuGuid(database, skuGuid);
    }
}
