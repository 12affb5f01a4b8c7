/*
 * SQLiteOpenHelper singleton over one IdUsage table holding an id, timestamp, usage type, folder
 * path and folder size for each row. getInstance lazily builds the single helper through a holder
 * class. findByType calls Threads.assertWorkerThread, queries the rows of one type, and turns each
 * row into an immutable IdUsageRecord via readRecord. onCreate defines the table and an index on
 * its key column.
 */
package com.renvivel.perfectlib.ph.database.mcsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

/** Tracks the usage of SKU and look IDs. */
@Deprecated
public final class IdUsageDatabase extends SQLiteOpenHelper {
    /**
     * GET_COLUMN and INSERT_OR_REPLACE_COLUMN_1_KEY both name the same KeyId column.
     */
    private static final String TABLE_NAME = "IdUsage";
    private static final String GET_COLUMN = "KeyId";
    private static final String INSERT_OR_REPLACE_COLUMN_1_KEY = "KeyId";
    private static final String COLUMN_2_TIMESTAMP = "ValueTimestamp";
    private static final String COLUMN_3_TYPE = "ValueType";
    private static final String COLUMN_4_FOLDER_PATH = "ValueFolderPath";
    private static final String COLUMN_5_FOLDER_SIZE_IN_BYTE = "ValueFolderSizeInByte";

    /**
     * Each type is stored in the ValueType column as its lowercase value string.
     */
    public enum UsageType {
        SKU("sku"),
        LOOK("look");

        final String value;

        UsageType(final String value) {
            this.value = value;
        }

        /**
         * Ignores case, so "SKU" and "sku" both map to SKU. Unknown text, including null, fails
         * every equalsIgnoreCase check and throws AssertionError.
         */
        static UsageType fromString(final String text) {
            for (UsageType usageType : UsageType.values()) {
                if (usageType.value.equalsIgnoreCase(text)) {
                    return usageType;
                }
            }

            throw new AssertionError("Unknown type=" + text);
        }
    }

    /**
     * Returns every row whose ValueType equals type.value, in cursor order, or an empty list when
     * none match. A null type throws before the try. Any later failure is logged and also returns
     * an empty list, for example an unknown type string that makes readRecord throw
     * AssertionError, so one such row empties the whole result.
     */
    public List<IdUsageRecord> findByType(final UsageType type) {
        Threads.assertWorkerThread();
        Objects.requireNonNullWithMessage(type, "type can't be null");

        final SQLiteDatabase db = getReadableDatabase();
        // Try-with-resources closes the cursor on every path, including the early empty return.
        try (Cursor cursor = db.query(
                TABLE_NAME,
                null,
                COLUMN_3_TYPE + "=?",
                new String[] { type.value },
                null,
                null,
                null,
                null)) {
            if (!cursor.moveToFirst()) {
                // nothing to query
                return Collections.emptyList();
            }

            final ImmutableList.Builder<IdUsageRecord> resultBuilder = ImmutableList.builder();
            do {
                resultBuilder.add(readRecord(cursor));
            } while (cursor.moveToNext());

            //noinspection UnnecessaryLocalVariable
            final List<IdUsageRecord> result = resultBuilder.build();
            return result;
        } catch (Throwable e) {
            Log.error("IdUsageDatabase", "get type=" + type.name(), e);
            return Collections.emptyList();
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // KeyId is the TEXT primary key, so each id has at most one row. Type and folder path are
        // NOT NULL, which matches the null checks IdUsageRecord applies when a row is read.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + INSERT_OR_REPLACE_COLUMN_1_KEY + " TEXT PRIMARY KEY NOT NULL DEFAULT '',"
                + COLUMN_2_TIMESTAMP + " INTEGER DEFAULT 0,"
                + COLUMN_3_TYPE + " TEXT NOT NULL DEFAULT '',"
                + COLUMN_4_FOLDER_PATH + " TEXT NOT NULL DEFAULT '',"
                + COLUMN_5_FOLDER_SIZE_IN_BYTE + " INTEGER DEFAULT 0"
                + ");");
        db.execSQL("CREATE INDEX KeyIdIndex ON " + TABLE_NAME + "(" + INSERT_OR_REPLACE_COLUMN_1_KEY + ")");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates. It opens the database
     * MCSDK_ID_USAGE_DATABASE at schema version 1 with the context from PfCommons.
     */
    private IdUsageDatabase() {
        super(PfCommons.getContext(), "MCSDK_ID_USAGE_DATABASE", null, 1);
    }

    /**
     * Reads the current row by column name, where getColumnIndexOrThrow throws if a column is
     * absent, and converts the type text through UsageType.fromString.
     */
    private static IdUsageRecord readRecord(final Cursor cursor) {
        final String modelGuid = cursor.getString(cursor.getColumnIndexOrThrow(GET_COLUMN));
        final long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_2_TIMESTAMP));
        final String typeStr = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_3_TYPE));
        final String folderPath = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_4_FOLDER_PATH));
        final long folderSizeInByte = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_5_FOLDER_SIZE_IN_BYTE));
        return new IdUsageRecord(modelGuid, timestamp, UsageType.fromString(typeStr), folderPath, folderSizeInByte);
    }

    /**
     * Holds one row's values; the constructor rejects a null id, type or folder path.
     */
    public static final class IdUsageRecord {
        final String id;
        final long timestamp;
        final UsageType type;
        final String folderPath;
        final long folderSizeInByte;

        IdUsageRecord(final String id,
                      final long timestamp,
                      final UsageType type,
                      final String folderPath,
                      final long folderSizeInByte) {
            this.id = Objects.requireNonNullWithMessage(id, "id can't be null");
            this.timestamp = timestamp;
            this.type = Objects.requireNonNullWithMessage(type, "type can't be null");
            this.folderPath = Objects.requireNonNullWithMessage(folderPath, "folderPath can't be null");
            this.folderSizeInByte = folderSizeInByte;
        }

        public String getId() {
            return id;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getFolderPath() {
            return folderPath;
        }

        public long getFolderSizeInByte() {
            return folderSizeInByte;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(IdUsageRecord.class)
                    .add("id", id)
                    .add("timestamp", timestamp)
                    .add("type", type.value)
                    .add("folderPath", folderPath)
                    .add("folderSizeInByte", folderSizeInByte)
                    .toString();
        }
    }

    /**
     * The holder class is initialized only when getInstance first reads INSTANCE, so the helper is
     * built lazily. JVM class initialization runs that construction once, even when calls are
     * concurrent.
     */
    private static final class InstanceHolder {
        static final IdUsageDatabase INSTANCE = new IdUsageDatabase();
    }

    public static IdUsageDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
