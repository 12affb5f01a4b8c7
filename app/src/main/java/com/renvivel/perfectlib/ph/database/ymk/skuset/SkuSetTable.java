/*
 * Reads and writes sku set rows in SQLite as SkuSetEntity objects. Writes take a table name from
 * YMKDatabase.readString, while the query methods name the SkuSet table directly; each query walks
 * its cursor with a do/while loop and closes it in finally. Full rows go through fromCursor and
 * the builder, while getUpdateInfoMap and findIdsByType read only a few columns. Most methods log
 * failures and rethrow them as unchecked exceptions; deleteAll and deleteById let exceptions
 * propagate as they are.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuSetTable {

    /**
     * Reads the current row by column name, so column order does not matter; a column absent from
     * the query makes getColumnIndex return -1 and the read fail, which queryList catches. Any
     * IsDeleted value above 0 counts as deleted.
     */
    private static SkuSetEntity fromCursor(final Cursor cursor) {

        final int idxSkuSetId = cursor.getColumnIndex("SkuSetID");
        final int idxType = cursor.getColumnIndex("Type");
        final int idxVendor = cursor.getColumnIndex("Vendor");
        final int idxCustomerId = cursor.getColumnIndex("CustomerId");
        final int idxLastModified = cursor.getColumnIndex("LastModified");

        final int idxMakeupVersion = cursor.getColumnIndex("MakeupVersion");
        final int idxMetadata = cursor.getColumnIndex("Metadata");
        final int idxIsDeleted = cursor.getColumnIndex("IsDeleted");

        final String skuSetId = cursor.getString(idxSkuSetId);
        final String type = cursor.getString(idxType);
        final String vendor = cursor.getString(idxVendor);
        final String customerId = cursor.getString(idxCustomerId);
        final long lastModified = cursor.getLong(idxLastModified);

        final String makeupVersion = cursor.getString(idxMakeupVersion);
        final String metadata = cursor.getString(idxMetadata);
        final boolean isDeleted = cursor.getInt(idxIsDeleted) > 0;

        return new SkuSetEntity
                .SkuSetBuilder(skuSetId)
                .setType(type)
                .setVendor(vendor)
                .setCustomerId(customerId)
                .setLastModified(lastModified)
                .setMakeupVersion(makeupVersion)
                .setMetadataJson(metadata)
                .setDeleted(isDeleted)
                .build();
    }

    /**
     * Inserts or replaces the given sku set.
     *
     * @return the given entity, or null if the row could not be written
     */
    public static SkuSetEntity insertOrReplace(SQLiteDatabase db, final SkuSetEntity skuSetEntity) {
        final ContentValues values = skuSetEntity.toContentValues();
        try {
            String tableName = YMKDatabase.readString(db, "SkuSet");
            final long id = db.replace(tableName, null, values);
            // SQLiteDatabase.replace reports a failed write as -1 instead of throwing, so that
            // case returns null, while thrown exceptions are logged and rethrown.
            if (id < 0) {
                Log.warn("SkuSetDao", "db.insert failed. id: " + id);
                return null;
            }
            return skuSetEntity;
        } catch (Throwable e) {
            Log.error("SkuSetDao", "[insertOrReplace]", e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static Optional<SkuSetEntity> findById(SQLiteDatabase db, final String skuSetId) {
        // Reuses the IN query with one id and takes the first row; no match gives absent.
        List<SkuSetEntity> skuSetList = findByIds(db, Collections.singletonList(skuSetId));
        return MoreCollections.isCollectionNullOrEmpty(skuSetList) ?
                Optional.<SkuSetEntity>absent() :
                Optional.of(skuSetList.get(0));
    }

    private static List<SkuSetEntity> queryList(final SQLiteDatabase database,
                                                final String selection,
                                                final String[] selectionArgs,
                                                final String orderBy) {
        // Declared outside the try so finally can close whatever query returned.
        Cursor cursor = null;
        try {
            cursor = database.query("SkuSet",
                    Contract.SkuSet.getColumns(),
                    selection,
                    selectionArgs,
                    null, null, null,
                    orderBy);

            // The loop reads a row before advancing, so it needs a cursor already on its first
            // row; a cursor DbUtility.isValid rejects yields an empty list.
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            final List<SkuSetEntity> skuSetList = new ArrayList<>();
            do {
                final SkuSetEntity skuSetEntity = fromCursor(cursor);
                skuSetList.add(skuSetEntity);
            } while (cursor.moveToNext());
            return skuSetList;

        } catch (Throwable e) {
            Log.error("SkuSetDao", "[getSkuSets]", e);
            throw Unchecked.asRuntime(e);
        } finally {
            // Runs on every path, including the early empty return and a rethrow.
            IO.closeQuietly(cursor);
        }
    }

    public static List<SkuSetEntity> findByIds(SQLiteDatabase db, List<String> skuSetIds) {
        // The ids are written into the SQL text through DbUtility.inClause, and no selection
        // arguments are bound.
        final String selection = "SkuSetID IN (" + DbUtility.inClause(skuSetIds) + ")";
        return queryList(db, selection, null, null);
    }


    /**
     * Builds one lightweight entity per row carrying only the id, lastModified and deleted flag,
     * so type, vendor and metadata stay null. If two rows share an id, the later row replaces the
     * earlier one in the map.
     */
    public static Map<String, SkuSetEntity> getUpdateInfoMap(final SQLiteDatabase database) {
        Cursor cursor = null;
        try {
            cursor = database.query(
                    "SkuSet",
                    new String[]{"SkuSetID",
                            "LastModified",
                            "IsDeleted"},
                    null, null, null, null, null, null);

            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyMap();
            }

            final Map<String, SkuSetEntity> skuSetIdToSkuSetUpdateInfoMap = new HashMap<>();
            do {
                String skuSetID = cursor.getString(cursor.getColumnIndex("SkuSetID"));
                long lastModified = cursor.getLong(cursor.getColumnIndex("LastModified"));
                boolean deleted = cursor.getInt(cursor.getColumnIndex("IsDeleted")) > 0;

                SkuSetEntity skuSetUpdateInfo = new SkuSetEntity
                        .SkuSetBuilder(skuSetID)
                        .setLastModified(lastModified)
                        .setDeleted(deleted)
                        .build();

                skuSetIdToSkuSetUpdateInfoMap.put(skuSetID, skuSetUpdateInfo);
            } while (cursor.moveToNext());
            return skuSetIdToSkuSetUpdateInfoMap;

        } catch (Throwable e) {
            Log.error("SkuSetDao", "[getSkuSetIdToSkuSetUpdateInfoMap]", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Type is bound as an argument; ids come back in whatever order SQLite returns, since no
     * orderBy is given.
     */
    public static List<String> findIdsByType(SQLiteDatabase db, String type) {
        Cursor cursor = null;
        try {
            cursor = db.query("SkuSet",
                    new String[]{"SkuSetID"},
                    "Type=?",
                    new String[]{type},
                    null, null, null, null);

            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            final List<String> skuSetIdList = new ArrayList<>();
            do {
                String skuSetID = cursor.getString(cursor.getColumnIndex("SkuSetID"));
                skuSetIdList.add(skuSetID);
            } while (cursor.moveToNext());
            return skuSetIdList;

        } catch (Throwable e) {
            Log.error("SkuSetDao", "[getSkuSetIdsByType]", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * A null where clause removes every row.
     */
    public static void deleteAll(SQLiteDatabase db) {
        String tableName = YMKDatabase.readString(db, "SkuSet");
        db.delete(
                tableName,
                null,
                null);
    }

    /**
     * Sets IsDeleted back to 0 for the listed ids, which fromCursor and getUpdateInfoMap then read
     * as not deleted.
     */
    public static void resetIsDeletedFlag(final SQLiteDatabase db,
                                          final List<String> skuSetIds) {
        try {
            String tableName = YMKDatabase.readString(db, "SkuSet");
            String sql =
                    "UPDATE "
                            + tableName
                            + " SET "
                            + "IsDeleted = 0 WHERE "
                            + "SkuSetID IN (" + DbUtility.inClause(skuSetIds) + ")";

            // The statement text passes through DbUtility.firstOf before execSQL runs it; failures
            // are logged and rethrown.
            db.execSQL(DbUtility.firstOf(sql));
        } catch (Throwable e) {
            Log.error("SkuSetDao", "[resetIsDeletedFlag]", e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Unlike the query methods, this does not catch or log exceptions from delete.
     */
    public static boolean deleteById(SQLiteDatabase db, final String skuSetId) {
        String tableName = YMKDatabase.readString(db, "SkuSet");
        final int rowsAffected = db.delete(
                tableName,
                "SkuSetID = ?",
                new String[]{skuSetId});
        // Only exactly one removed row counts as success; zero rows, as for an unknown id, and
        // several rows both return false, though in the second case the rows are already gone.
        if (rowsAffected != 1) {
            Log.warn("SkuSetDao", "[delete] delete id: " + skuSetId + ", rowsAffected != 1"
                    + ", rowsAffected: " + rowsAffected);
            return false;
        } else {
            return true;
        }
    }
}
