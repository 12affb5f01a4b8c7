/*
 * Provides static read and write operations on the SkuItem table, converting rows to SkuItem
 * objects and back. Each method first asserts it is running on a worker thread. Writes go through
 * SkuItem.toContentValues, and reads funnel into readSkuItems, which rebuilds each row through
 * SkuItem.Builder. Deletion works in two steps: markAsDeletedBySkuGuids flags rows with isDeleted
 * = 1, getBySkuGuid hides flagged rows, and removeDeletedRows purges them. Database errors in most
 * paths are logged and rethrown as unchecked exceptions.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public final class SkuItemDao {
    private static final String TAG = "SkuItemDao";

    @Nullable
    public static SkuItem insertOrReplace(@NonNull SQLiteDatabase db, @NonNull SkuItem item) {
        Threads.assertWorkerThread();

        final ContentValues cv = item.toContentValues();
        try {
            final long id = db.replace(YMKDatabase.readString(db, "SkuItem"), null, cv);
            if (id >= 0) {
                return item;
            }
            Log.warn(TAG, "[insertOrReplace] failed. id: " + id);
        }
        catch (Throwable e) {
            Log.error(TAG, "[insertOrReplace] error", e);
            throw Unchecked.asRuntime(e);
        }
        return null;
    }

    @NonNull
    private static List<SkuItem> readSkuItems(@Nullable Cursor cursor) {
        if (!DbUtility.isValid(cursor)) {
            return Collections.emptyList();
        }
        final ImmutableList.Builder<SkuItem> builder = ImmutableList.builder();
        // Adds the current row before advancing, so it relies on the cursor already sitting on a
        // row once isValid accepts it. Stops after the last row.
        while (true) {
            builder.add(SkuItem.newBuilder()
                    .setItemGuid(cursor.getString(cursor.getColumnIndex("itemGuid")))
                    .setSkuGuid(cursor.getString(cursor.getColumnIndex("skuGuid")))
                    .setHot(cursor.getInt(cursor.getColumnIndex("isHot")))
                    .setFreeSampleUrl(cursor.getString(cursor.getColumnIndex("freeSampleUrl")))
                    .setShoppingUrl(cursor.getString(cursor.getColumnIndex("shoppingUrl")))
                    .setMoreInfoUrl(cursor.getString(cursor.getColumnIndex("moreInfoUrl")))
                    .setItemDescription(cursor.getString(cursor.getColumnIndex("itemDescription")))
                    .setCustomerInfo(cursor.getString(cursor.getColumnIndex("customerInfo")))
                    .setItemThumbnailPath(cursor.getString(cursor.getColumnIndex("itemThumbnailPath")))
                    .setItemThumbnailIndexedPath(cursor.getString(cursor.getColumnIndex("itemThumbnailIndexedPath")))
                    .setItemPaletteThumbnail(cursor.getString(cursor.getColumnIndex("itemPaletteThumbnail")))
                    .setDisplayColorList(cursor.getString(cursor.getColumnIndex("displayColorList")))
                    .setColorNumber(cursor.getString(cursor.getColumnIndex("colorNumber")))
                    .setItemName(cursor.getString(cursor.getColumnIndex("itemName")))
                    .setItemLongName(cursor.getString(cursor.getColumnIndex("itemLongName")))
                    .setIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isIntensitySliderHidden")))
                    .setRadiusSliderHidden(cursor.getString(cursor.getColumnIndex("isRadiusSliderHidden")))
                    .setHiddenIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isHiddenIntensitySliderHidden")))
                    .setShineIntensitySliderHidden(cursor.getString(cursor.getColumnIndex("isShineIntensitySliderHidden")))
                    .setExtraData(cursor.getString(cursor.getColumnIndex("extraData")))
                    .build()
            );
            if (!cursor.moveToNext()) {
                break;
            }
        }
        return builder.build();
    }

    @NonNull
    public static List<String> getItemGuids(@NonNull SQLiteDatabase db, @NonNull Iterable<String> skuGuids) {
        Threads.assertWorkerThread();

        return Observable.fromIterable(queryBySkuGuids(db, skuGuids)).map(ItemGuidMapper.getInstance()).toList().blockingGet();
    }

    @NonNull
    public static List<SkuItem> getBySkuGuid(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        Threads.assertWorkerThread();

        return querySkuItems(db, Contract.SkuItem.columns,
                "skuGuid=? AND isDeleted=?",
                new String[]{skuGuid, "0"}, "_id ASC", null);
    }

    @NonNull
    public static List<SkuItem> getByItemGuids(@NonNull SQLiteDatabase db, @NonNull List<String> itemGuids) {
        Threads.assertWorkerThread();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(DbUtility.firstOf("SELECT * FROM " +
                            YMKDatabase.readString(db, "SkuItem") +
                            " WHERE itemGuid IN (" + DbUtility.escapeList(itemGuids) + ')'),
                    null);
            return readSkuItems(cursor);
        } catch (Throwable e) {
            Log.error(TAG, "[get] error", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    @NonNull
    private static List<SkuItem> querySkuItems(@NonNull SQLiteDatabase db, @NonNull String[] columns,
                                               @Nullable String selection, @Nullable String[] selectionArgs,
                                               @Nullable String orderBy, @Nullable String limit) {
        Threads.assertWorkerThread();

        Cursor cursor = null;
        try {
            cursor = db.query("SkuItem", columns,
                    selection, selectionArgs, null, null, orderBy, limit);
            return readSkuItems(cursor);
        } catch (Throwable e) {
            Log.error(TAG, "[get] error", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Returns true whatever number of rows was removed.
     */
    public static boolean deleteAll(@NonNull SQLiteDatabase db) {
        Threads.assertWorkerThread();

        db.delete(YMKDatabase.readString(db, "SkuItem"), null, null);
        return true;
    }

    @NonNull
    public static Optional<SkuItem> getByItemGuid(@NonNull SQLiteDatabase db, @NonNull String itemGuid) {
        Threads.assertWorkerThread();

        final List<SkuItem> list = querySkuItems(db, Contract.SkuItem.columns,
                "itemGuid=?", new String[]{itemGuid}, null, "1");

        return MoreCollections.isCollectionNullOrEmpty(list) ? Optional.absent() : Optional.of(list.get(0));
    }

    @NonNull
    private static List<SkuItem> queryBySkuGuids(@NonNull SQLiteDatabase db,
                                                 @NonNull Iterable<String> skuGuids) {
        Threads.assertWorkerThread();

        // The IN clause values come from DbUtility.inClause with no selection arguments.
        return querySkuItems(db, Contract.SkuItem.columns,
                "skuGuid" + DbUtility.inClause(skuGuids), null, "_id ASC", null);
    }

    /**
     * Permanently removes the rows flagged by markAsDeletedBySkuGuids and logs how many were
     * removed.
     */
    static void removeDeletedRows(@NonNull SQLiteDatabase db) {
        Threads.assertWorkerThread();

        final String[] whereArgs = new String[1];
        whereArgs[0] = "1";
        final int rows = db.delete(YMKDatabase.readString(db, "SkuItem"),
                "isDeleted = ?", whereArgs);
        Log.debug(TAG, "[removeIsDeleted] delete " + rows + " rows!");
    }

    /**
     * Only sets the flag. The rows stay in the table, still visible to getByItemGuid and
     * getItemGuids, until removeDeletedRows runs.
     */
    public static void markAsDeletedBySkuGuids(@NonNull SQLiteDatabase db, @NonNull List<String> skuGuids) {
        Threads.assertWorkerThread();

        try {
            db.execSQL(DbUtility.firstOf("UPDATE " + YMKDatabase.readString(db, "SkuItem")
                    + " SET isDeleted = 1 WHERE skuGuid IN (" + DbUtility.escapeList(skuGuids) + ')'));
        } catch (Throwable e) {
            Log.error(TAG, "[markAsDeletedBySkuGuid] failed", e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Deletes the rows immediately, ignoring the flag. Returns true only when at least one row was
     * removed.
     */
    public static boolean deleteByItemGuid(@NonNull SQLiteDatabase db, @NonNull String itemGuid) {
        Threads.assertWorkerThread();

        final String[] whereArgs = new String[1];
        whereArgs[0] = itemGuid;
        final int rows = db.delete(YMKDatabase.readString(db, "SkuItem"),
                "itemGuid = ?", whereArgs);
        Log.debug(TAG, "[delete] delete id: " + itemGuid + ", rowsAffected: " + rows);
        return rows > 0;
    }

    /**
     * Deletes every row for the sku, flagged or not. Returns false when none existed.
     */
    public static boolean deleteBySkuGuid(@NonNull SQLiteDatabase db, @NonNull String skuGuid) {
        Threads.assertWorkerThread();

        final String[] whereArgs = new String[1];
        whereArgs[0] = skuGuid;
        final int rows = db.delete(YMKDatabase.readString(db, "SkuItem"),
                "skuGuid = ?", whereArgs);
        Log.debug(TAG, "[delete] delete id: " + skuGuid + ", rowsAffected: " + rows);
        return rows > 0;
    }
}
