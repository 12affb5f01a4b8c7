/*
 * Stores rows of five text IDs (type, SKU, product, SKU item, shadet) in one SQLite table, reached
 * through the shared instance from getInstance. insert builds multi-row INSERT statements from
 * escaped literals and splits them into chunks, trying 500 rows per statement, then 250, then 125,
 * each attempt in its own transaction. Lookups go through queryOne for single matches with bound
 * arguments, queryByColumn for IN lists, or findByType, and every one turns cursor rows into
 * ProductMappingRow values through readRow. Read failures are logged and give absent or an empty
 * list, while a failure of the last insert attempt reaches the caller.
 */
package com.renvivel.perfectlib.ph.database.mcsdk;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Keeps a mapping between SKU, product, SKU item and shadet IDs. */
public final class ProductMappingDatabase extends SQLiteOpenHelper {
    /**
     * The table and column names below are pasted straight into SQL text in onCreate, insertChunk,
     * clear and the queries, so they must stay plain SQLite identifiers.
     */
    private static final String TABLE_NAME = "ProductMapping";
    /**
     * The order of these columns in onCreate is the table's column order, which appendValues
     * relies on because insertChunk writes no column list.
     */
    private static final String TYPE_COLUMN = "type";
    private static final String SKU_GUID_COLUMN = "skuGuid";
    private static final String PRODUCT_ID_COLUMN = "productId";
    private static final String ITEM_GUID_COLUMN = "skuItemGuid";
    private static final String SHADET_ID_COLUMN = "shadetId";
    // Rows per INSERT statement to try, largest first.
    private static final List<Integer> ROW_LIMITS = ImmutableList.of(500, 250);

    /**
     * One mapping row; all five fields are non-null, matching the table's NOT NULL columns.
     */
    public static final class ProductMappingRow {
        final String type;
        final String skuGuid;
        final String productId;
        final String skuItemGuid;
        final String shadetId;

        /**
         * Every field is checked for null here, so appendValues always writes five quoted literals
         * and never a bare NULL.
         */
        public ProductMappingRow(final String type,
                                 final String skuGuid,
                                 final String productId,
                                 final String skuItemGuid,
                                 final String shadetId) {
            this.type = Objects.requireNonNullWithMessage(type, "type can't be null");
            this.skuGuid = Objects.requireNonNullWithMessage(skuGuid, "skuGuid can't be null");
            this.productId = Objects.requireNonNullWithMessage(productId, "productId can't be null");
            this.skuItemGuid = Objects.requireNonNullWithMessage(skuItemGuid, "skuItemGuid can't be null");
            this.shadetId = Objects.requireNonNullWithMessage(shadetId, "shadetId can't be null");
        }

        public String getSkuGuid() {
            return skuGuid;
        }

        /**
         * Appends a parenthesized tuple in table column order: type, skuGuid, productId,
         * skuItemGuid, shadetId.
         */
        void appendValues(final StringBuilder sb) {
            // For example, type "sku", skuGuid "a'b" and the rest "p", "i", "s" become
            // ('sku','a''b','p','i','s'), since appendEscapedSQLString wraps each value in single
            // quotes and doubles any quote inside it.
            sb.append('(');
            DatabaseUtils.appendEscapedSQLString(sb, type);
            sb.append(',');
            DatabaseUtils.appendEscapedSQLString(sb, skuGuid);
            sb.append(',');
            DatabaseUtils.appendEscapedSQLString(sb, productId);
            sb.append(',');
            DatabaseUtils.appendEscapedSQLString(sb, skuItemGuid);
            sb.append(',');
            DatabaseUtils.appendEscapedSQLString(sb, shadetId);
            sb.append(')');
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuItemGuid() {
            return skuItemGuid;
        }

        public String getShadetId() {
            return shadetId;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(ProductMappingRow.class)
                    .add("type", type)
                    .add("skuGuid", skuGuid)
                    .add("productId", productId)
                    .add("skuItemGuid", skuItemGuid)
                    .add("shadetId", shadetId)
                    .toString();
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // The UNIQUE constraint over all five columns with ON CONFLICT IGNORE makes repeated
        // inserts of the same row silently skipped, so batch inserts never fail on duplicates.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + TYPE_COLUMN + " TEXT NOT NULL DEFAULT '',"
                + SKU_GUID_COLUMN + " TEXT NOT NULL DEFAULT '',"
                + PRODUCT_ID_COLUMN + " TEXT NOT NULL DEFAULT '',"
                + ITEM_GUID_COLUMN + " TEXT NOT NULL DEFAULT '',"
                + SHADET_ID_COLUMN + " TEXT NOT NULL DEFAULT '', "
                + "UNIQUE (" + TYPE_COLUMN + "," + SKU_GUID_COLUMN + "," + PRODUCT_ID_COLUMN + "," + ITEM_GUID_COLUMN + "," + SHADET_ID_COLUMN + ") " + "ON CONFLICT IGNORE);");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * Columns are found by name with getColumnIndexOrThrow, so a missing column throws, and a NULL
     * value would fail the ProductMappingRow null checks; all callers catch both and log them.
     */
    private static ProductMappingRow readRow(final Cursor cursor) {
        final String type = cursor.getString(cursor.getColumnIndexOrThrow(TYPE_COLUMN));
        final String skuGuid = cursor.getString(cursor.getColumnIndexOrThrow(SKU_GUID_COLUMN));
        final String productId = cursor.getString(cursor.getColumnIndexOrThrow(PRODUCT_ID_COLUMN));
        final String skuItemGuid = cursor.getString(cursor.getColumnIndexOrThrow(ITEM_GUID_COLUMN));
        final String shadetId = cursor.getString(cursor.getColumnIndexOrThrow(SHADET_ID_COLUMN));
        return new ProductMappingRow(type, skuGuid, productId, skuItemGuid, shadetId);
    }

    /**
     * Returns at most one row because of the limit "1"; errors are logged and give absent.
     */
    private Optional<ProductMappingRow> queryOne(
            final String where,
            final String[] whereArguments) {
        // The first call may open or create the database file, which runs onCreate.
        final SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(
                TABLE_NAME,
                null,
                where,
                whereArguments,
                null,
                null,
                null,
                "1")) {
            // With limit "1" and no ORDER BY, the query does not say which row comes back when
            // several match.
            if (!cursor.moveToFirst()) {
                // nothing to query
                return Optional.absent();
            }
            // Builds the present value from the single row read.
            return Optional.of(readRow(cursor));
        } catch (Throwable e) {
            // whereArguments is wrapped in a list only so that the log shows its values rather
            // than the array reference.
            Log.error("ProductMappingDatabase", "get selection=" + where + " selectionArgs=" + Arrays.asList(whereArguments), e);
            return Optional.absent();
        }
    }


    /**
     * IDs are escaped into the SQL text rather than bound; an empty list gives "IN ()", which
     * matches nothing. Failures return an empty list.
     */
    private List<ProductMappingRow> queryByColumn(final String columnName,
                                                  final List<String> ids) {
        Objects.requireNonNullWithMessage(columnName, "columnName can't be null");
        Objects.requireNonNullWithMessage(ids, "ids can't be null");
        // For example, column productId with ids [p1, p2] gives the clause productId IN
        // ('p1','p2'), passed with null selection arguments because the values are already in the
        // text.
        final String where = columnName + " IN (" + DbUtility.escapeList(ids) + ")";
        final SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(
                TABLE_NAME,
                null,
                where,
                null,
                null,
                null,
                null,
                null)) {
            // An empty cursor returns the shared immutable empty list, while a match returns an
            // ImmutableList, so callers get an unmodifiable list either way.
            if (!cursor.moveToFirst()) {
                // nothing to query
                return Collections.emptyList();
            }

            final ImmutableList.Builder<ProductMappingRow> resultBuilder = ImmutableList.builder();
            do {
                resultBuilder.add(readRow(cursor));
            } while (cursor.moveToNext());

            //noinspection UnnecessaryLocalVariable
            final List<ProductMappingRow> result = resultBuilder.build();
            return result;
        } catch (Throwable e) {
            Log.error("ProductMappingDatabase", "get " + columnName + " failed. ids=" + ids, e);
            return Collections.emptyList();
        }
    }

    /**
     * All chunks share one transaction, so a failure in any chunk rolls back every chunk of this
     * call before the exception is rethrown.
     */
    private static void insertChunk(final List<ProductMappingRow> rows,
                                    final SQLiteDatabase db,
                                    final int rowLimit) {
        // The transaction spans only this call, so after a rollback the caller can retry the same
        // rows with another rowLimit from a clean state.
        db.beginTransaction();
        try {
            Log.debug("ProductMappingDatabase", "[tryToInsert] idRows.size()=" + rows.size() + ", rowLimit=" + rowLimit);
            // For example, 1200 rows with rowLimit 500 gives statements of 500, 500 and 200 rows.
            for (List<ProductMappingRow> partialList : Lists.partition(rows, rowLimit)) {
                Log.debug("ProductMappingDatabase", "[tryToInsert] partial size=" + partialList.size());
                final StringBuilder sb = new StringBuilder();
                // No column list, so appendValues must keep the table's column order.
                sb.append("INSERT INTO ").append(TABLE_NAME).append(" VALUES ");
                // Writes the first tuple without a comma and puts one before each later tuple, so
                // the statement ends without a trailing comma.
                Iterator<ProductMappingRow> row_it = partialList.iterator();
                if (row_it.hasNext()) {
                    row_it.next().appendValues(sb);
                    while (row_it.hasNext()) {
                        sb.append(",");
                        row_it.next().appendValues(sb);
                    }
                }
                // One statement per chunk; an exception here skips setTransactionSuccessful, so
                // endTransaction rolls back the chunks already run in this call.
                db.execSQL(sb.toString());
            }
            db.setTransactionSuccessful();
            Log.debug("ProductMappingDatabase", "[tryToInsert] done");
        } catch (Throwable t) {
            // The error is logged with the rowLimit that failed and rethrown unchecked, which
            // insert uses as the signal to try a smaller limit.
            Log.error("ProductMappingDatabase", "[tryToInsert] failed. rowLimit=" + rowLimit, t);
            throw Unchecked.asRuntime(t);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Null or empty input is logged and ignored. Because duplicates are ignored by the table, a
     * retry after rollback does not double-insert.
     */
    public void insert(final List<ProductMappingRow> rows) {
        // Uses Log.e rather than Log.error, and returns before any database is opened.
        if (MoreCollections.isCollectionNullOrEmpty(rows)) {
            Log.e("ProductMappingDatabase", "[insert] insert value is empty");
            return;
        }
        // The writable database is fetched once and shared by every attempt below.
        SQLiteDatabase db = getWritableDatabase();
        // 1st, try the larger row limits
        for (int rowLimit : ROW_LIMITS) {
            try {
                // If both limits fail, the final call with 125 rows per statement runs outside any
                // try, so its exception reaches the caller.
                insertChunk(rows, db, rowLimit);
                return;
            } catch (Throwable allowedThrow) {
                // continue
            }
        }
        // 2nd, try the smallest
        insertChunk(rows, db, 125);
    }

    /**
     * Deletes every row in one transaction; returns false and keeps the rows if the delete fails.
     */
    public boolean clear() {
        final SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause and null arguments match every row, so the table is emptied but
            // its schema stays.
            db.delete(TABLE_NAME, null, null);
            db.setTransactionSuccessful();
            return true;
        } catch (Throwable error) {
            Log.error("ProductMappingDatabase", "clear", error);
            return false;
        } finally {
            db.endTransaction();
        }
    }


    /**
     * The shadet ID is bound as an argument rather than written into the SQL, so quotes in it need
     * no escaping.
     */
    public Optional<ProductMappingRow> findByShadetId(final String shadetId) {
        Objects.requireNonNullWithMessage(shadetId, "shadetId can't be null");
        return queryOne(SHADET_ID_COLUMN + "=?", new String[]{shadetId});
    }

    /**
     * Both IDs must match in the same row; with several such rows, queryOne returns just one of
     * them.
     */
    public Optional<ProductMappingRow> findBySkuAndItem(final String skuGuid,
                                                        final String skuItemGuid) {
        Objects.requireNonNullWithMessage(skuGuid, "skuGuid can't be null");
        Objects.requireNonNullWithMessage(skuItemGuid, "skuItemGuid can't be null");
        return queryOne(SKU_GUID_COLUMN + "=? AND " + ITEM_GUID_COLUMN + "=?", new String[]{skuGuid, skuItemGuid});
    }

    /**
     * Neither list argument is null-checked here; queryByColumn rejects null.
     */
    public List<ProductMappingRow> findBySkuItemGuids(final List<String> skuItemGuids) {
        return queryByColumn(ITEM_GUID_COLUMN, skuItemGuids);
    }

    /**
     * If more than one row has this product ID, only one comes back, since queryOne asks for a
     * single row.
     */
    public Optional<ProductMappingRow> findByProductId(final String productId) {
        Objects.requireNonNullWithMessage(productId, "productId can't be null");
        return queryOne(PRODUCT_ID_COLUMN + "=?", new String[]{productId});
    }

    /**
     * Combines product and shadet IDs with AND, both bound as arguments, and returns at most one
     * row.
     */
    public Optional<ProductMappingRow> findByProductAndShadet(final String productId,
                                                              final String shadetId) {
        Objects.requireNonNullWithMessage(productId, "productId can't be null");
        Objects.requireNonNullWithMessage(shadetId, "shadetId can't be null");
        return queryOne(PRODUCT_ID_COLUMN + "=? AND " + SHADET_ID_COLUMN + "=?", new String[]{productId, shadetId});
    }

    /**
     * An empty list matches nothing and a null list throws from queryByColumn; lookup failures
     * give an empty list.
     */
    public List<ProductMappingRow> findByProductIds(final List<String> productIds) {
        return queryByColumn(PRODUCT_ID_COLUMN, productIds);
    }

    /**
     * Same rules as findByProductIds, applied to the shadet ID column.
     */
    public List<ProductMappingRow> findByShadetIds(final List<String> shadetIds) {
        return queryByColumn(SHADET_ID_COLUMN, shadetIds);
    }

    /**
     * Errors are logged and yield an empty list.
     */
    public List<ProductMappingRow> findByType(final String type) {
        // A null type throws here, before any database access, rather than being logged and turned
        // into an empty list.
        Objects.requireNonNullWithMessage(type, "type can't be null");
        final SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.query(
                TABLE_NAME,
                null,
                TYPE_COLUMN + "=?",
                new String[] { type },
                null,
                null,
                null,
                null)) {
            // No rows for the type returns the shared empty list; otherwise every matching row is
            // read, in cursor order.
            if (!cursor.moveToFirst()) {
                // nothing to query
                return Collections.emptyList();
            }

            final ImmutableList.Builder<ProductMappingRow> resultBuilder = ImmutableList.builder();
            do {
                resultBuilder.add(readRow(cursor));
            } while (cursor.moveToNext());

            //noinspection UnnecessaryLocalVariable
            final List<ProductMappingRow> result = resultBuilder.build();
            return result;
        } catch (Throwable e) {
            Log.error("ProductMappingDatabase", "get type=" + type, e);
            return Collections.emptyList();
        }
    }


    /**
     * Holder class defers creation until first use and relies on class initialization for thread
     * safety.
     */
    private static final class InstanceHolder {
        /**
         * Built on the first getInstance call, so PfCommons.getContext() must already give a
         * usable context by then.
         */
        static final ProductMappingDatabase INSTANCE = new ProductMappingDatabase();
    }

    /**
     * Opens the database file "PRODUCT_MAPPING" at version 1 with the default cursor factory;
     * since onUpgrade does nothing, a later version change would apply no migration.
     */
    private ProductMappingDatabase() {
        super(PfCommons.getContext(), "PRODUCT_MAPPING", null, 1);
    }

    /**
     * Every caller gets the same helper, so they share its open database connections.
     */
    public static ProductMappingDatabase getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
