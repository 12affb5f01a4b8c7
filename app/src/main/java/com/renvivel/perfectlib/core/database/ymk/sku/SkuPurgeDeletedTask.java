/*
 * For every sku flagged deleted, clears its look cache, then physically removes the deleted sku
 * item rows.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ApplyEffectUtility;

import java.util.List;

final class SkuPurgeDeletedTask implements Runnable {

    private final SQLiteDatabase database;

    private SkuPurgeDeletedTask(SQLiteDatabase database) {
        this.database = database;
    }

    public static Runnable create(SQLiteDatabase database) {
        return new SkuPurgeDeletedTask(database);
    }

    @Override
    public void run() {
        // The deleted skus are read first, and clearLookCache runs with false for each GUID. Only
        // after that does removeDeletedRows run.
        final List<SkuEntity> deletedSkuList = SkuDao.getDeleted(database);
        for (final SkuEntity sku : deletedSkuList) {
            ApplyEffectUtility.clearLookCache(sku.getSkuGuid(), false);
        }
        SkuItemDao.removeDeletedRows(database);
    }
}
