/*
 * Records usage of SKUs and looks in the IdUsage table (type, folder path, folder size and a
 * timestamp per KeyId) and reads the rows back as immutable UsageRecord values.
 * UsageRecord.toContentValues and fromCursor are the two ends of the row mapping, and UsageType
 * converts between enum constants and the stored label text. Every public static method of
 * IdUsageDao first calls Threads.assertWorkerThread. addOrUpdate, updateTimestamp and remove each
 * run in their own transaction, committed only after setTransactionSuccessful. getRowsToRemove
 * finds rows whose SKU or look is absent from the Sku or LookInfo tables, and its result can be
 * passed to removeRows.
 */
package com.renvivel.perfectlib.core.database.ymk.idusage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class IdUsageDao {

    /**
     * Return the summation of Size of all info in DB.
     * NULL size info will be ignored.
     */
    public static long getSizeSummation(SQLiteDatabase db) {
        // A null db throws here, unlike IdSystemInfoDao's version, which returns 0. The sum covers
        // ValueFolderSizeInByte of every row, whatever its type.
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");

        Cursor cursor = null;

        try {
            final String[] cols = {
                    "SUM(ValueFolderSizeInByte)",
            };

            cursor = db.query(
                    "IdUsage",
                    cols,
                    null, // selection
                    null, // selectionArgs
                    null, // groupBy
                    null, // having
                    null, // orderBy
                    null);// limit

            if (DbUtility.isValid(cursor)) {
                return cursor.getLong(cursor.getColumnIndex(cols[0]));
            }
        } catch (Throwable e) {
            Log.error("IdUsageDao", "[getSizeSummation] failed.", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }

        return 0;
    }
    /**
     * Immutable value for one IdUsage row. keyId, type and folderPath are checked non-null when it
     * is constructed, while timestamp and folder size accept any long.
     */
    public final static class UsageRecord {
        final String keyId;
        final long timestamp;
        final UsageType type;
        final String folderPath;
        final long folderSizeInByte;

        public UsageRecord(String keyId, long timestamp, UsageType type, String folderPath, long folderSizeInByte) {
            this.keyId = Objects.requireNonNullWithMessage(keyId,"id can't be null");
            this.timestamp = timestamp;
            this.type = Objects.requireNonNullWithMessage(type,"type can't be null");
            this.folderPath = Objects.requireNonNullWithMessage(folderPath, "folderPath can't be null");
            this.folderSizeInByte = folderSizeInByte;
        }
        
        /**
         * Reached through create, and fixes the timestamp at 0. Such records sort first in
         * getAllByTimestamp. Passing one to addOrUpdate writes 0 over any stored timestamp,
         * because the replace rewrites every column.
         */
        UsageRecord(String id, UsageType type, String folderPath, long folderSizeInByte) {
            this.keyId = Objects.requireNonNullWithMessage(id,"id can't be null");
            this.timestamp = 0;
            this.type = Objects.requireNonNullWithMessage(type,"type can't be null");
            this.folderPath = Objects.requireNonNullWithMessage(folderPath, "folderPath can't be null");
            this.folderSizeInByte = folderSizeInByte;
        }
        public static UsageRecord create(String id, UsageType type, String folderPath, long folderSizeInByte) {
            return new UsageRecord(id, type, folderPath, folderSizeInByte);
        }

        public String getKeyId() {
            return keyId;
        }

        public UsageType getType() {
            return type;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public long getFolderSizeInByte() {
            return folderSizeInByte;
        }

        /**
         * These column names must match those read in fromCursor. The type is stored as its label,
         * e.g. MAKEUP_LOOK as "look", which is what getByType and getRowsToRemove compare against.
         */
        ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put("KeyId", keyId);
            values.put("ValueTimestamp", timestamp);
            values.put("ValueType", type.label);
            values.put("ValueFolderPath", folderPath);
            values.put("ValueFolderSizeInByte", folderSizeInByte);
            return values;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(UsageRecord.class)
            .add("id", keyId)
            .add("timestamp", timestamp)
            .add("type", type.label)
            .add("folderPath", folderPath)
            .add("folderSizeInByte", folderSizeInByte)
            .toString();
        }
    }

    /**
     * getColumnIndexOrThrow makes a missing column raise IllegalArgumentException. An unrecognized
     * ValueType ends in fromLabel's AssertionError, which the calling query's catch rethrows
     * unchecked.
     */
    private static UsageRecord fromCursor(Cursor cursor) {
        final String keyId = cursor.getString(cursor.getColumnIndexOrThrow("KeyId"));
        final long timestamp= cursor.getLong(cursor.getColumnIndexOrThrow("ValueTimestamp"));
        final String type = cursor.getString(cursor.getColumnIndexOrThrow("ValueType"));
        final String folderPath = cursor.getString(cursor.getColumnIndexOrThrow("ValueFolderPath"));
        final long folderSize = cursor.getLong(cursor.getColumnIndexOrThrow("ValueFolderSizeInByte"));

        return new UsageRecord(keyId, timestamp, UsageType.fromLabel(type), folderPath, folderSize);
    }

    public enum UsageType {
        SKU ("sku"),
        MAKEUP_LOOK ("look"),
        NAIL_LOOK ("nail_look");

        final String label;

        UsageType(String label) {
            this.label = label;
        }

        /**
         * Matching ignores case, so stored "SKU" or "Sku" both map to SKU. Null or any other text
         * throws instead of returning null, since equalsIgnoreCase(null) is false for every label.
         */
        static UsageType fromLabel(String type) {
            for (UsageType it : values()) {
                if (it.label.equalsIgnoreCase(type)) {
                    return it;
                }
            }
            throw new AssertionError("Unknown type=" + type);
        }
    }

    /**
     * Get the usage record by it's id.
     * @param id id of the ID system
     * @return Record of usage
     */
    public static Optional<UsageRecord> getById(SQLiteDatabase db, String id) {
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");
        Objects.requireNonNullWithMessage(id, "id can't be null");

        // A null projection returns all columns, as fromCursor needs. Try-with-resources closes
        // the cursor, and only the first matching row is converted.
        try (Cursor cursor = db.query(
                "IdUsage",
                null, // columns
                "KeyId=?",
                new String[] { id },
                null, // groupBy
                null, // having
                null, // orderBy
                null  // limit
        )) {
            return cursor.moveToFirst() ? Optional.of(fromCursor(cursor)) : Optional.absent();
        } catch (Throwable e) {
            Log.error("IdUsageDao", "get id=" + id, e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Get the usage records of the given type.
     * @param type type of usage
     * @return Records of usage
     */
    public static List<UsageRecord> getByType(SQLiteDatabase db, UsageType type) {
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");
        Objects.requireNonNullWithMessage(type, "type can't be null");

        // Filters on the enum's label. No match gives Collections.emptyList; otherwise the result
        // is an immutable list in cursor order.
        try (Cursor cursor = db.query(
                "IdUsage",
                null, // columns
                "ValueType=?",
                new String[] { type.label },
                null, // groupBy
                null, // having
                null, // orderBy
                null  // limit
        )) {
            if (cursor.moveToFirst()) {
                ImmutableList.Builder<UsageRecord> all = ImmutableList.builder();
                do {
                    all.add(fromCursor(cursor));
                } while (cursor.moveToNext());

                return all.build();
            } else {
                return Collections.emptyList();
            }
        } catch (Throwable e) {
            Log.error("IdUsageDao", "get type=" + type.name(), e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Add the record of usage if row doesn't exist. Or replace the row if key_id exists.
     * @param row Record of usage
     * @return true if the provided row is added/replaced, false if an error occurred
     */
    public static boolean addOrUpdate(SQLiteDatabase db, UsageRecord row) {
        // With CONFLICT_REPLACE, a row that conflicts on a unique constraint is replaced, so every
        // column comes from row. A result of -1 maps to false, even though the transaction is
        // still marked successful.
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(row, "row can't be null");

        db.beginTransaction();
        try {
            final long rowId = db.insertWithOnConflict(
                    YMKDatabase.readString(db, "IdUsage"),
                    null,
                    row.toContentValues(),
                    SQLiteDatabase.CONFLICT_REPLACE);

            db.setTransactionSuccessful();
            return rowId != -1;
        } catch (Throwable e) {
            Log.error("IdUsageDao", "addOrUpdate row=" + row, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Update the timestamp of usage record.
     * @param id id of the usage
     * @param timestamp current timestamp
     * @return false if the update reported -1, otherwise true
     */
    public static boolean updateTimestamp(SQLiteDatabase db, String id, long timestamp) {
        // Changes only ValueTimestamp. update returns the number of changed rows, so an id with no
        // row gives 0 and the method still returns true.
        Threads.assertWorkerThread();
        final String keyId = Objects.requireNonNullWithMessage(id, "id can't be null");

        db.beginTransaction();
        try {
            // update the timestamp field
            ContentValues cv = new ContentValues();
            cv.put("ValueTimestamp", timestamp);

            long rowIndex = db.update(
                    YMKDatabase.readString(db, "IdUsage"), cv,
                    "KeyId=?", new String[] { keyId });

            db.setTransactionSuccessful();

            return rowIndex != -1;
        } catch (Throwable e) {
            Log.error("IdUsageDao", "updateTimestamp id=" + keyId + ", timestamp=" + timestamp, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Return a info list, sort by ValueTimestamp.
     */
    public static List<UsageRecord> getAllByTimestamp(SQLiteDatabase db) {
        // Smallest timestamps come first, e.g. records with 0 from create, then 1000 before 2000.
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");

        try (Cursor cursor = db.query(
                "IdUsage",
                null,
                null, // selection
                null, // selectionArgs
                null, // groupBy
                null, // having
                "ValueTimestamp ASC",// orderBy (sort by timestamp)
                null)) {// limit
            if (cursor.moveToFirst()) {
                ImmutableList.Builder<UsageRecord> all = ImmutableList.builder();
                do {
                    all.add(fromCursor(cursor));
                } while (cursor.moveToNext());

                return all.build();
            } else {
                return Collections.emptyList();
            }
        } catch (Throwable e) {
            Log.error("IdUsageDao", "sortByTimestamp", e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * Remove the row if it exists
     * @param id id of the ID system
     */
    public static void remove(SQLiteDatabase db, String id) {
        // Deleting an id with no row changes nothing. endTransaction rolls back only when an
        // exception skips setTransactionSuccessful.
        Threads.assertWorkerThread();
        final String keyId = Objects.requireNonNullWithMessage(id, "id can't be null");

        db.beginTransaction();
        try {
            db.delete(
                    YMKDatabase.readString(db, "IdUsage"),
                    "KeyId=?",
                    new String[] { keyId });

            db.setTransactionSuccessful();

        } catch (Throwable e) {
            Log.error("IdUsageDao", "remove id=" + keyId, e);
            throw Unchecked.asRuntime(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The ids of the usage rows whose item is gone: a SKU with no Sku row, a look with no
     * LookInfo row of that GUID.
     */
    public static List<String> getRowsToRemove(SQLiteDatabase db) {
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");
        final List<String> ids = new java.util.ArrayList<>();
        Cursor cursor = null;
        try {
            // The bound values fill the placeholders in order: the SKU label for ValueType=?, then
            // the two look labels for IN (?,?). A sku row is returned when its KeyId is not among
            // the Sku table's skuGuid values; a look or nail_look row is returned when its KeyId
            // is not a LookInfo GUID.
            cursor = db.rawQuery("SELECT KeyId FROM IdUsage WHERE (ValueType=? AND KeyId NOT IN (SELECT skuGuid FROM "
                            + YMKDatabase.readString(db, "Sku") + ")) OR (ValueType IN (?,?) AND KeyId NOT IN (SELECT GUID FROM "
                            + YMKDatabase.readString(db, "LookInfo") + "))",
                    new String[]{UsageType.SKU.label, UsageType.MAKEUP_LOOK.label, UsageType.NAIL_LOOK.label});
            // No match returns the still-empty mutable list. Column 0 is KeyId, the only selected
            // column.
            if (!DbUtility.isValid(cursor)) {
                return ids;
            }
            do {
                ids.add(cursor.getString(0));
            } while (cursor.moveToNext());
            return ids;
        } catch (Throwable e) {
            Log.error("IdUsageDao", "[getRowsToRemove] failed.", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Runs one delete per id with no transaction of its own. Unless the caller holds one, each
     * delete commits separately, so a failure partway leaves the earlier ids deleted. An empty
     * list deletes nothing.
     */
    public static void removeRows(SQLiteDatabase db, List<String> ids) {
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(db, "db can't be null");
        for (String id : ids) {
            db.delete("IdUsage", "KeyId=?", new String[]{id});
        }
    }
}
