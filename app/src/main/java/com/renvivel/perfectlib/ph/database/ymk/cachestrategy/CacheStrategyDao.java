/*
 * Static data access for the CacheStrategyForCacheFirstThenUpdate table, which holds one row per
 * Guid with a cache type, a JSON payload and a download state. Writes open the shared writable
 * database and run inside a transaction that commits only once setTransactionSuccessful is
 * reached; any failure is logged and rethrown as unchecked. Reads go through queryRows, which maps
 * each cursor row with readRow into an immutable CacheStrategyRow. Type is stored as the enum's
 * lowercase value and State as the CacheState ordinal, so readRow and toContentValues must stay in
 * step with both enums.
 */
package com.renvivel.perfectlib.ph.database.ymk.cachestrategy;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.database.ymk.DatabaseOpenHelper;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class CacheStrategyDao {

    public static SQLiteDatabase openWritableDatabase() {
        return DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getWritableDatabase();
    }

    /**
     * getColumnIndexOrThrow fails on a missing column rather than reading index -1.
     */
    private static CacheStrategyRow readRow(Cursor cursor) {
        final java.lang.String guid = cursor.getString(cursor.getColumnIndexOrThrow("Guid"));
        final java.lang.String type = cursor.getString(cursor.getColumnIndexOrThrow("Type"));
        final java.lang.String jsonString = cursor.getString(cursor.getColumnIndexOrThrow("JsonString"));
        final int state = cursor.getInt(cursor.getColumnIndexOrThrow("State"));
        // State is stored as an ordinal, so 0 maps to DOWNLOADING and 1 to DOWNLOADED, and any
        // other number throws here. An unknown Type string throws an AssertionError from
        // fromValue.
        return new CacheStrategyRow(guid, CacheType.fromValue(type), jsonString, CacheState.values()[state]);
    }

    /**
     * A null selection with null args returns every row. An empty result gives an empty list, and
     * otherwise the list is immutable.
     */
    private static List<CacheStrategyRow> queryRows(String selection, String[] selectionArgs) {
        final SQLiteDatabase db = openReadableDatabase();
        // try-with-resources closes the cursor before the catch block logs a failure.
        try (Cursor cursor = db.query("CacheStrategyForCacheFirstThenUpdate", null, selection, selectionArgs, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return Collections.emptyList();
            }

            final ImmutableList.Builder<CacheStrategyRow> rows = ImmutableList.builder();
            do {
                rows.add(readRow(cursor));
            } while (cursor.moveToNext());
            return rows.build();

        } catch (Throwable e) {
            final java.lang.String tag = "CacheStrategyForCacheFirstThenUpdateDao";
            final java.lang.String method = "getRows";
            Log.error(tag, method, e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static boolean addOrUpdate(CacheStrategyRow row) {
        Objects.requireNonNullWithMessage(row, "row can't be null");

        final SQLiteDatabase db = openWritableDatabase();
        db.beginTransaction();
        try {
            // Guid is the primary key, so CONFLICT_REPLACE overwrites an existing row with the
            // same guid instead of failing.
            final long newRowId = db.insertWithOnConflict("CacheStrategyForCacheFirstThenUpdate", null, row.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            db.setTransactionSuccessful();
            // insertWithOnConflict returns -1 on error, so false means the row was not written.
            return newRowId != -1;
        } catch (Throwable e) {
            final java.lang.String tag = "CacheStrategyForCacheFirstThenUpdateDao";
            final java.lang.String method = "addOrUpdate";
            Log.error(tag, method + " row=" + row, e);
            throw Unchecked.asRuntime(e);
        } finally {
            // If an exception skips setTransactionSuccessful, endTransaction rolls the write back.
            db.endTransaction();
        }
    }

    public static boolean deleteByGuid(String guid) {
        final String nonNullGuid = Objects.requireNonNullWithMessage(guid, "guid can't be null");
        final SQLiteDatabase db = openWritableDatabase();
        db.beginTransaction();
        try {
            final String where = "Guid=?";
            final String[] selectionArgs = {nonNullGuid};
            // The number of deleted rows is ignored, so the method returns true even when no row
            // matched.
            db.delete("CacheStrategyForCacheFirstThenUpdate", where, selectionArgs);
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            final java.lang.String tag = "CacheStrategyForCacheFirstThenUpdateDao";
            final java.lang.String method = "deleteByGuid ";
            Log.error(tag, method + "guid=" + nonNullGuid, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public static boolean updateState(String guid, CacheState state) {
        final String nonNullGuid = Objects.requireNonNullWithMessage(guid, "guid can't be null");
        final SQLiteDatabase db = openWritableDatabase();
        db.beginTransaction();
        try {
            final ContentValues values = new ContentValues();
            // State is written as its ordinal to match readRow. A null state throws inside the
            // try, so the failure is logged and rethrown.
            values.put("State", state.ordinal());

            final String where = "Guid=?";
            final String[] selectionArgs = {nonNullGuid};
            final long updatedRowCount = db.update("CacheStrategyForCacheFirstThenUpdate", values, where, selectionArgs);
            db.setTransactionSuccessful();
            // update returns the affected row count, so this is true whenever the update
            // completes, including when the count is 0.
            return updatedRowCount != -1;
        } catch (Throwable e) {
            final java.lang.String tag = "CacheStrategyForCacheFirstThenUpdateDao";
            final java.lang.String method = "updateState ";
            Log.error(tag, method + "guid=" + nonNullGuid + ", state=" + state, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
    }

    public static Optional<CacheStrategyRow> findByGuid(String guid) {
        // Guid is the primary key, so at most one row matches and the first is returned.
        final List<CacheStrategyRow> rows = queryRows("Guid=?", new String[]{guid});
        return rows.isEmpty() ? Optional.absent() : Optional.of(rows.get(0));
    }

    public static List<CacheStrategyRow> getAll() {
        return queryRows(null, null);
    }

    public static boolean clearAll() {
        // A null where clause deletes every row, and the method returns true whenever no exception
        // is thrown.
        final SQLiteDatabase db = openWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("CacheStrategyForCacheFirstThenUpdate", null, null);
            db.setTransactionSuccessful();
        } catch (Throwable e) {
            final java.lang.String tag = "CacheStrategyForCacheFirstThenUpdateDao";
            final java.lang.String method = "clear";
            Log.error(tag, method, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
        return true;
    }

    private static SQLiteDatabase openReadableDatabase() {
        return DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getReadableDatabase();
    }

    /**
     * The ordinal is what gets stored, so reordering or inserting constants changes the meaning of
     * rows already saved.
     */
    public enum CacheState {
        DOWNLOADING,
        DOWNLOADED
    }

    public enum CacheType {
        SKU("sku"),
        LOOK("look"),
        SKU_SET("sku_set");

        final String value;

        CacheType(String value) {
            this.value = value;
        }

        /**
         * The match ignores case, so "SKU" and "sku" both give SKU. A null or unrecognised value
         * throws an AssertionError.
         */
        static CacheType fromValue(String value) {
            for (CacheType cacheType : values()) {
                if (cacheType.value.equalsIgnoreCase(value)) {
                    return cacheType;
                }
            }
            throw new AssertionError("Unknown type=" + value);
        }
    }

    /**
     * One table row as an immutable value, and the constructor rejects a null in any field.
     */
    public static final class CacheStrategyRow {
        public final String guid;
        public final CacheType type;
        public final String jsonString;
        public final CacheState state;

        public CacheStrategyRow(String guid, CacheType type, String jsonString, CacheState state) {
            this.guid = Objects.requireNonNullWithMessage(guid, "guid can't be null");
            this.type = Objects.requireNonNullWithMessage(type, "type can't be null");
            this.jsonString = Objects.requireNonNullWithMessage(jsonString, "jsonString can't be null");
            this.state = Objects.requireNonNullWithMessage(state, "state can't be null");
        }

        /**
         * The keys match the columns created by CacheStrategyTableMigration, and type is written
         * as its lowercase value.
         */
        ContentValues toContentValues() {
            final ContentValues values = new ContentValues();
            values.put("Guid", guid);
            values.put("Type", type.value);
            values.put("JsonString", jsonString);
            values.put("State", state.ordinal());
            return values;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(CacheStrategyRow.class)
                .add("guid", guid)
                .add("type", type.value)
                .add("jsonString", jsonString)
                .add("state", state)
                .toString();
        }
    }
}
