/*
 * Entry points for Sku storage. The lookup goes from a sku item GUID to its sku. Each write wraps
 * one task Runnable and passes it, together with the same database, to DbUtility.runInTransaction,
 * so the task's several DAO calls run within that one call.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.List;

public class SkuDbHelper {


    /**
     * Finds the sku by {@code itemGUID}.
     */
    public static Optional<SkuEntity> findSkuByGuid(final String skuItemGUID) {
        // Opens its own readable database from YMKDatabase instead of taking one from the caller.
        // The item GUID resolves to a SkuItem, then that item's skuGuid resolves to a non-deleted
        // SkuEntity. A miss at either step gives absent.
        final SQLiteDatabase db = YMKDatabase.getReadableDatabase2();
        final Optional<SkuItem> skuItemOpt = SkuItemDao.getByItemGuid(db, skuItemGUID);
        if (skuItemOpt.isPresent()) {
            return SkuDao.findBySkuGuid(db, skuItemOpt.get().getSkuGuid());
        }
        return Optional.absent();
    }

    public static void purgeDeleted(final SQLiteDatabase db) {
        DbUtility.runInTransaction(db, SkuPurgeDeletedTask.create(db));
    }

    public static void saveSku(final SQLiteDatabase db, final SkuRecord skuRecord) {
        DbUtility.runInTransaction(db, SkuSaveTask.create(db, skuRecord));
    }

    public static void deleteSku(final SQLiteDatabase db, String skuGuid) {
        DbUtility.runInTransaction(db, SkuDeleteTask.create(db, skuGuid));
    }

    public static void markAsDeleted(final SQLiteDatabase db, final List<String> skuGUIDList) {
        Log.debug("SkuDbHelper", "[markAsDeleted] start, skuGuids=" + skuGUIDList);
        DbUtility.runInTransaction(db, SkuMarkDeletedTask.create(db, skuGUIDList));
    }

    /**
     * It's always guarantee to return non-null object.
     */
    public static SkuEntity getSkuOrDefault(String skuGUID) {
        final Optional<SkuEntity> resultOptional = findSkuByGuid(skuGUID);
        // Three cases fall to SkuEntity.DEFAULT: no matching item, no matching sku, or a sku that
        // is soft-deleted.
        if (resultOptional.isPresent()) {
            return resultOptional.get();
        } else {
            return SkuEntity.DEFAULT;
        }
    }

    public static void evictAll(final SQLiteDatabase db) {
        Log.debug("SkuDbHelper", "[evictAll] start");
        DbUtility.runInTransaction(db, SkuEvictAllTask.create(db));
        Log.debug("SkuDbHelper", "[evictAll] end");
    }


}
