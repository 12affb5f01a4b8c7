/*
 * Soft-deletes the given skus and carries the deleted flag to their sku items and to pattern
 * palette info keyed by those items' GUIDs.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;

import java.util.List;

final class SkuMarkDeletedTask implements Runnable {
    private final SQLiteDatabase database;
    /**
     * Raw list of sku GUID strings. Its elements reach the DAO calls as a List of String without a
     * type check.
     */
    private final List guids;

    private SkuMarkDeletedTask(SQLiteDatabase database, List guids) {
        this.database = database;
        this.guids = guids;
    }

    public static Runnable create(SQLiteDatabase database, List guids) {
        return new SkuMarkDeletedTask(database, guids);
    }

    @Override
    public void run() {
        // Item GUIDs are looked up from the sku GUIDs before any flag changes. They are needed
        // because PatternPaletteInfoDao takes item GUIDs, not sku GUIDs.
        final List<String> skuItemGUIDList = SkuItemDao.getItemGuids(database, guids);
        SkuDao.markAsDeleted(database, guids);
        SkuItemDao.markAsDeletedBySkuGuids(database, guids);
        PatternPaletteInfoDao.markAsDeleted(database, skuItemGUIDList);
    }
}
