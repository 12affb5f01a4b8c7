/*
 * Reads and writes rows of the Sku table through an SQLiteDatabase passed to each static method.
 * Most reads go through querySkus, which runs a parameterised query and hands the cursor to
 * cursorToSkus to build an immutable list of SkuEntity. getByGuids and the existence check build
 * raw SQL instead. Deletion comes in two forms. A soft delete sets isDeleted to 1, and most
 * readers filter those rows out unless includeDeleted is true. Hard deletes remove rows outright.
 * Where a method catches a Throwable, it logs it and rethrows it unchecked.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SkuDao {

    private static final String TAG = "SkuDao";

    /**
     * @param entity the row to write; an existing row with the same key is replaced.
     * @return the entity, or null if the row could not be written.
     */
    public static SkuEntity insertOrReplace(final SQLiteDatabase db, final SkuEntity entity) {
        // Only the replace call is inside the try, so a failure in toContentValues propagates
        // unlogged. Callers get the entity back, null on a reported failure, or an unchecked
        // exception.
        Threads.assertWorkerThread();
        final ContentValues contentValues = entity.toContentValues();
        try {
            // SQLiteDatabase.replace returns the new row ID, or -1 when the row could not be
            // written. A negative id is therefore logged as a warning and turned into a null
            // result rather than an exception. The table name comes from YMKDatabase.readString,
            // not a literal.
            final long id = db.replace(YMKDatabase.readString(db, "Sku"), null, contentValues);
            if (id < 0L) {
                Log.warn(TAG, "[insertOrReplace] failed. id: " + id);
                return null;
            }
            return entity;
        } catch (Throwable e) {
            Log.error(TAG, "[insertOrReplace] error", e);
            throw Unchecked.asRuntime(e);
        }
    }


    /**
     * Excludes soft-deleted rows, so a GUID whose row has isDeleted = 1 gives absent.
     */
    public static Optional<SkuEntity> findBySkuGuid(final SQLiteDatabase db, String skuGUID) {
        return findBySkuGuidWithFlag(db, skuGUID, false);
    }

    public static Optional<SkuEntity> findBySkuGuidWithFlag(final SQLiteDatabase db, String skuGUID, boolean includeDeleted) {
        Threads.assertWorkerThread();
        final String[] args;
        final String where;
        // With includeDeleted false, an isDeleted filter bound as the string "0" is added. The
        // limit "1" keeps at most one row, so if several rows share a GUID, whichever the database
        // returns first wins.
        if (includeDeleted) {
            args = new String[]{skuGUID};
            where = "skuGuid=?";
        } else {
            args = new String[]{skuGUID, "0"};
            where = "skuGuid=? AND isDeleted=?";
        }
        final List<SkuEntity> skuEntities = querySkus(db, where, args, "1");
        // An empty result list maps to absent, never to a null entity.
        return MoreCollections.isCollectionNullOrEmpty(skuEntities) ? Optional.absent() : Optional.of(skuEntities.get(0));
    }

    /**
     * Convert a cursor to Sku list.
     *
     * @param cursor The cursor represents sku table.
     * @return No matter the cursor contains any data, this method always return a non-null collection.
     */
    private static List<SkuEntity> cursorToSkus(final Cursor cursor) {
        // When DbUtility.isValid rejects the cursor, the result is an empty list, never null.
        if (!DbUtility.isValid(cursor)) {
            return Collections.emptyList();
        }
        final ImmutableList.Builder<SkuEntity> builder = ImmutableList.builder();
        // The do-while reads the row the cursor is on before advancing. The cursor must already
        // sit on its first row when the loop starts. moveToNext returning false after the last row
        // ends the loop.
        do {
            // Each column is looked up by name on every row and feeds one builder setter. For
            // example, name goes to skuName, featureType to type, and featureSubtype to subType.
            builder.add(
                    SkuEntity.newBuilder()
                            .setSkuId(cursor.getLong(cursor.getColumnIndex("skuId")))
                            .setSkuGuid(cursor.getString(cursor.getColumnIndex("skuGuid")))
                            .setSkuName(cursor.getString(cursor.getColumnIndex("name")))
                            .setSkuLongName(cursor.getString(cursor.getColumnIndex("longName")))
                            .setDefault(cursor.getInt(cursor.getColumnIndex("isDefault")))
                            .setVendor(cursor.getString(cursor.getColumnIndex("vendor")))
                            .setStartDate(cursor.getLong(cursor.getColumnIndex("startDate")))
                            .setEndDate(cursor.getLong(cursor.getColumnIndex("endDate")))
                            .setType(cursor.getString(cursor.getColumnIndex("featureType")))
                            .setSubType(cursor.getString(cursor.getColumnIndex("featureSubtype")))
                            .setLastModified(cursor.getLong(cursor.getColumnIndex("lastModified")))
                            .setInfo(cursor.getString(cursor.getColumnIndex("info")))
                            .setCustomerId(cursor.getLong(cursor.getColumnIndex("customerId")))
                            .setDeleted(cursor.getInt(cursor.getColumnIndex("isDeleted")))
                            .setExtraInfo(cursor.getString(cursor.getColumnIndex("extraInfo")))
                            .setHidden(cursor.getString(cursor.getColumnIndex("hidden")))
                            .build()
            );
        } while (cursor.moveToNext());
        // The built list is immutable, so callers cannot add or remove entries.
        return builder.build();
    }


    static List<SkuEntity> getDeleted(final SQLiteDatabase db) {
        Threads.assertWorkerThread();
        // Returns every soft-deleted row (isDeleted = 1) with no limit. SkuPurgeDeletedTask uses
        // it to find the skus whose caches need clearing.
        return querySkus(db, "isDeleted=?", new String[]{"1"}, null);
    }


    public static List<SkuEntity> getByFeature(final SQLiteDatabase db, String featureType, boolean includeDeleted, final ItemSubType itemSubTypes) {
        Threads.assertWorkerThread();
        // A null itemSubTypes fails here with this message, before either branch runs.
        Objects.requireNonNullWithMessage(itemSubTypes, "itemSubTypes can not be null");
        final List<SkuEntity> skuList;
        // ItemSubType.NONE means no subtype filter: only featureType, plus isDeleted when deleted
        // rows are excluded, is matched. Any other value also restricts featureSubtype to that
        // value's list of subtypes.
        if (itemSubTypes == ItemSubType.NONE) {
            skuList = getByFeatureType(db, featureType, includeDeleted);
        } else {
            final String[] subtypes = itemSubTypes.getFeatureSubtypes().toArray(new String[0]);
            skuList = getActiveByFeatureSubtypes(db, featureType, includeDeleted, subtypes);
        }
        return skuList;
    }

    private static List<SkuEntity> getActiveByFeatureSubtypes(final SQLiteDatabase db, String featureType, boolean includeDeleted, final String[] subtypes) {
        Threads.assertWorkerThread();
        // With includeDeleted true, this delegates to getByFeatureSubtypes, which has no isDeleted
        // condition at all.
        if (includeDeleted) {
            return getByFeatureSubtypes(db, featureType, subtypes);
        }
        // Only featureType and "0" are bound. The featureSubtype fragment from inClauseArray must
        // therefore add no ? placeholders of its own, or the argument count would not match.
        final String where = "featureType=? AND isDeleted=? AND featureSubtype" + DbUtility.inClauseArray(subtypes);
        return querySkus(db, where, new String[]{featureType, "0"}, null);
    }

    private static List<SkuEntity> getByFeatureSubtypes(final SQLiteDatabase db, String featureType, final String[] subtypes) {
        Threads.assertWorkerThread();
        final String where = "featureType=? AND featureSubtype" + DbUtility.inClauseArray(subtypes);
        return querySkus(db, where, new String[]{featureType}, null);
    }

    private static List<SkuEntity> querySkus(final SQLiteDatabase db, String where, String[] whereArgs, String limit) {
        Threads.assertWorkerThread();
        Cursor cursor = null;
        try {
            // Queries the literal Sku table with the Contract.Sku column set. A null limit means
            // no LIMIT clause.
            cursor = db.query("Sku", Contract.Sku.columns, where, whereArgs, null, null, null, limit);
            // cursorToSkus copies every row into the list before returning, so the list stays
            // usable after finally closes the cursor.
            return cursorToSkus(cursor);
        } catch (Throwable e) {
            // Any failure, in SQL or in row mapping, is logged under [get] and rethrown unchecked.
            // The cursor is still closed by finally.
            Log.error(TAG, "[get] error", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static List<SkuEntity> getByGuids(final SQLiteDatabase db, List<String> skuGuids, boolean includeDeleted) {
        Threads.assertWorkerThread();
        Cursor cursor = null;
        try {
            StringBuilder sink = new StringBuilder();
            sink.append("SELECT * FROM ");
            sink.append(YMKDatabase.readString(db, "Sku"));
            sink.append(" WHERE ");
            // The GUIDs are written into the SQL text through DbUtility.escapeList rather than
            // bound, which is why rawQuery receives null arguments.
            sink.append("skuGuid").append(" IN (").append(DbUtility.escapeList(skuGuids)).append(")");
            if (!includeDeleted) {
                // Excluding deleted rows appends a literal isDeleted=0 to the raw SQL.
                sink.append(" AND ").append("isDeleted").append("=").append("0");
            }
            final String sql = DbUtility.firstOf(sink.toString());
            cursor = db.rawQuery(sql, null);
            return cursorToSkus(cursor);
        } catch (Throwable e) {
            Log.error(TAG, "[get] error", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }


    public static void markAsDeleted(final SQLiteDatabase db, final List<String> skuGuids) {
        Threads.assertWorkerThread();
        try {
            // Soft delete: rows stay in the table with isDeleted set to 1. Reads that filter on
            // isDeleted = 0 stop returning them, while getDeleted and includeDeleted reads still
            // do.
            db.execSQL(
                    DbUtility.firstOf("UPDATE " + YMKDatabase.readString(db, "Sku") +
                            " SET isDeleted = 1" +
                            " WHERE skuGuid IN (" + DbUtility.escapeList(skuGuids) + ")")
            );
        } catch (Throwable e) {
            Log.error(TAG, "[markAsDeleted] failed", e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static boolean containsAllGuids(final SQLiteDatabase db, Collection<String> skuGuids) {
        Log.debug(TAG, "[containsAll] collection size=" + skuGuids.size());
        // Copying into a HashSet drops duplicates, so the expected count is the number of distinct
        // GUIDs. For example, [a, a, b] becomes {a, b}, size 2.
        return containsAllGuidSet(db, new HashSet<String>(skuGuids));
    }

    public static boolean containsAllGuidSet(final SQLiteDatabase db, Set<String> skuGuids) {
        final ImmutableList<String> idValueList = ImmutableList.copyOf(skuGuids);
        boolean containsAll = false;
        Cursor cursor = null;
        try {
            // Counts non-deleted rows whose skuGuid is in the set and compares that count with the
            // set size. For {a, b, c} with live rows only for a and c, COUNT is 2 against a size
            // of 3, so the result is false.
            final String sql = "SELECT COUNT(*) FROM Sku" +
                    " WHERE skuGuid" + DbUtility.inClause(idValueList) +
                    " AND isDeleted=0";
            cursor = db.rawQuery(DbUtility.firstOf(sql), null);
            // If the cursor fails isValid, containsAll keeps its initial false.
            if (DbUtility.isValid(cursor)) {
                cursor.moveToFirst();
                final int count = cursor.getInt(0);
                Log.debug(TAG, "containsAll::ids.size()=" + skuGuids.size() + ", count=" + count);
                containsAll = (skuGuids.size() == count);
            }
        } catch (Throwable e) {
            Log.error(TAG, "containsAll failed", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
        return containsAll;
    }

    public static List<SkuEntity> getByFeatureType(final SQLiteDatabase db, String featureType, boolean includeDeleted) {
        Threads.assertWorkerThread();
        // With includeDeleted true, only featureType is matched. Otherwise isDeleted must also
        // equal "0".
        if (includeDeleted) {
            return querySkus(db, "featureType=?", new String[]{featureType}, null);
        }
        return querySkus(db, "featureType=? AND isDeleted=?", new String[]{
                featureType, "0"
        }, null);
    }

    private static List<String> getGuids(final SQLiteDatabase db, String where, String[] whereArgs) {
        Cursor cursor = null;
        try {
            final List<String> skuGuids = new ArrayList<>();
            // Passing true as the first argument makes the query DISTINCT, so each skuGuid appears
            // once even when several rows share it.
            cursor = db.query(true, "Sku", new String[]{"skuGuid"},
                    where, whereArgs, null, null, null, null);
            // An invalid cursor leaves the list empty. The returned ArrayList is never null.
            if (DbUtility.isValid(cursor)) {
                do {
                    final String skuGuid = cursor.getString(cursor.getColumnIndex("skuGuid"));
                    skuGuids.add(skuGuid);
                } while (cursor.moveToNext());
            }
            return skuGuids;
        } catch (Throwable e) {
            Log.error(TAG, "[getIds]", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }


    public static boolean deleteAll(final SQLiteDatabase db) {
        Threads.assertWorkerThread();
        // A null where clause removes every row. The deleted-row count is ignored, so the method
        // returns true whenever delete does not throw.
        db.delete(YMKDatabase.readString(db, "Sku"), null, null);
        return true;
    }

    public static boolean deleteByGuid(final SQLiteDatabase db, String skuGuid) {
        Threads.assertWorkerThread();
        final String[] whereArgs = {skuGuid};
        int rowsAffected = db.delete(YMKDatabase.readString(db, "Sku"), "skuGuid = ?", whereArgs);
        // Exactly one removed row counts as success. Zero rows (no such GUID) or several (all of
        // them still removed) log a warning and return false.
        if (rowsAffected != 1) {
            Log.warn(TAG, "[delete] delete id: " + skuGuid + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        } else {
            return true;
        }
    }

    public static List<String> getGuidsByFeature(final SQLiteDatabase db, String featureType, boolean includeDeleted) {
        // Returns distinct GUIDs of rows with the given featureType, adding the isDeleted = 0
        // filter unless includeDeleted is true.
        return (includeDeleted) ?
                getGuids(db, "featureType=?", new String[]{featureType})
                :
                getGuids(db, "featureType=? AND isDeleted=?",
                        new String[]{featureType, "0"});
    }

}
