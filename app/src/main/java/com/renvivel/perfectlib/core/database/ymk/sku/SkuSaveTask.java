/*
 * Replaces the stored copy of one sku record. It flags the old sku and its items deleted, removes
 * the old Sku row, writes the new one, then rewrites each product as a sku item.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;

final class SkuSaveTask implements Runnable {

    private final SQLiteDatabase database;
    private final SkuRecord sku;

    private SkuSaveTask(SQLiteDatabase database, SkuRecord sku) {
        this.database = database;
        this.sku = sku;
    }

    public static Runnable create(SQLiteDatabase database, SkuRecord sku) {
        return new SkuSaveTask(database, sku);
    }

    @Override
    public void run() {
        // The flag step goes through SkuDbHelper, so it calls runInTransaction again from inside
        // this task, and it also marks the items' palette info.
        SkuDbHelper.markAsDeleted(database, Collections.singletonList(sku.skuGUID));
        SkuDao.deleteByGuid(database, sku.skuGUID);
        SkuDao.insertOrReplace(database, new SkuEntity(sku));
        // Each product's item row is deleted by its item GUID, then inserted fresh under
        // sku.skuGUID. Item rows for products absent from sku.items are not touched by this loop.
        for (final SkuRecord.ProductRecord product : sku.items) {
            SkuItemDao.deleteByItemGuid(database, product.itemGUID);
            SkuItemDao.insertOrReplace(database, new SkuItem(sku.skuGUID, product));
        }
    }
}
