/*
 * Generic base for data-access objects over one table of the YMK database, parameterised by the
 * row type T. Subclasses supply the table name, the default projection and the two conversions
 * fromCursor and toContentValues. The base class builds DISTINCT queries with bound ? arguments,
 * turns cursors into immutable lists through readList, and writes rows with REPLACE semantics. The
 * query methods close their cursor in finally. Failures are logged under the subclass's tag and,
 * except in deleteAll, rethrown unchecked.
 */
package com.renvivel.perfectlib.core.database.ymk;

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
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class YmkTableDao<T> {

    ////////////////////////////////////////// field start ///////////////////////////////////

    private final String logTag;
    /**
     * Queries use the table name as is, while the write methods first pass it through
     * YMKDatabase.readString together with the database.
     */
    protected final String tableName;
    /**
     * Default projection for getAll and getByTextColumn. It must contain every column that
     * fromCursor reads, because the read helpers look columns up by name in the cursor.
     */
    protected final String[] columns;

    ////////////////////////////////////////// field end ///////////////////////////////////

    protected YmkTableDao(String logTag, String tableName, String[] columns) {

        // The null checks make construction fail early, instead of failing on the first query or
        // log call.
        this.logTag = Objects.requireNonNull(logTag);
        this.tableName = Objects.requireNonNull(tableName);
        this.columns = Objects.requireNonNull(columns);
    }

    ////////////////////////////////////////// method start ///////////////////////////////////

    private Cursor queryByColumn(SQLiteDatabase db, String[] columns, String whereColumn, String whereValue) {
        // A null whereColumn gives a null selection, which selects every row. Otherwise
        // whereColumn "KeyId" with whereValue "abc" becomes "KeyId=?" with ["abc"] bound as its
        // only argument, so the value is never spliced into the SQL.
        final String selection = (null != whereColumn) ? (whereColumn + "=?") : null;
        final String[] selectionArgs = (null != whereValue) ? new String[]{whereValue} : null;

        // The first argument true makes this a SELECT DISTINCT, so identical rows in the
        // projection collapse into one. With a single requested column, each value appears only
        // once.
        final Cursor cursor = db.query(true, this.tableName, columns, selection, selectionArgs, null, null, null, null);

        return cursor;
    }

    protected static String readString(Cursor c, String key) {
        return c.getString(c.getColumnIndex(key));
    }

    protected static int readInt(Cursor c, String key) {
        return c.getInt(c.getColumnIndex(key));
    }

    protected static long readLong(Cursor c, String key) {
        return c.getLong(c.getColumnIndex(key));
    }

    /**
     * One condition of a WHERE clause: the column equal to a bound value.
     */
    static String convert(String column) {
        return column + "=?";
    }

    /**
     * Each where column is mapped by IndexStatementFunction and the pieces are joined with " AND
     * ". whereValues are passed unchanged as bound arguments in array order, so they must follow
     * the order of whereColumns.
     */
    protected Cursor queryByColumns(SQLiteDatabase db, String[] columns, String[] whereColumns, String[] whereValues) {
        final String selection = (null != whereColumns) ?
                FluentIterable.from(whereColumns)
                        .transform(IndexStatementFunction.getInstance())
                        .join(Joiner.on(" AND ")) : null;

        final String[] selectionArgs = whereValues;

        final Cursor cursor = db.query(true, this.tableName, columns, selection, selectionArgs, null, null, null, null);

        return cursor;
    }

    /**
     * Reads every row using the default projection. Unlike the filtered readers, it makes no
     * worker-thread check.
     */
    public final List<T> getAll(SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = this.queryByColumn(db, this.columns, null, null);
            final List<T> list = this.readList(cursor);
            return list;
        } catch (Throwable th) {
            Log.error(logTag, "[getAll] failed", th);
            throw Unchecked.asRuntime(th);
        } finally {
            // Closing in finally releases the cursor on both success and failure. The returned
            // list is already fully built, so it stays valid after the close.
            IO.closeQuietly(cursor);
        }
    }

    protected final List<String> getStringsByColumn(SQLiteDatabase db, String reqColumn, String whereColumn, String whereValue) {

        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(reqColumn);

        Cursor cursor = null;
        try {
            cursor = this.queryByColumn(db, new String[]{reqColumn}, whereColumn, whereValue);
            // The do-while reads the current row before calling moveToNext, so it relies on the
            // cursor already sitting on its first row once isValid passes.
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            final List<String> list = new ArrayList<>();

            do {
                final String value = cursor.getString(cursor.getColumnIndex(reqColumn));
                list.add(value);
            }
            while (cursor.moveToNext());

            return list;
        } catch (Throwable th) {
            Log.error(this.logTag, "[getTextColumnByTextColumn] failed", th);
            throw Unchecked.asRuntime(th);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Follows the same flow as getStringsByColumn, but reads each value with getLong and boxes it
     * into a Long.
     */
    protected final List<Long> getLongsByColumn(SQLiteDatabase db, String reqColumn, String whereColumn, String whereValue) {

        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(reqColumn);

        Cursor cursor = null;
        try {
            cursor = this.queryByColumn(db, new String[]{reqColumn}, whereColumn, whereValue);
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            final List<Long> list = new ArrayList<>();

            do {
                final Long value = cursor.getLong(cursor.getColumnIndex(reqColumn));
                list.add(value);
            }
            while (cursor.moveToNext());

            return list;
        } catch (Throwable th) {
            Log.error(this.logTag, "[getTextColumnByTextColumn] failed", th);
            throw Unchecked.asRuntime(th);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Unlike the two column readers, this method rejects a null value, so it always filters.
     */
    protected final List<T> getByTextColumn(SQLiteDatabase db, String column, String value) {

        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(column);
        Objects.requireNonNull(value);

        Cursor cursor = null;
        try {
            cursor = this.queryByColumn(db, this.columns, column, value);

            final List<T> list = this.readList(cursor);
            return list;
        } catch (Throwable th) {
            Log.error(logTag, "[getByTextColumn] failed", th);
            throw Unchecked.asRuntime(th);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Called once per row while the cursor is positioned on that row. It must not move the cursor,
     * because readList advances it.
     */
    protected abstract T fromCursor(Cursor c);

    /**
     * Builds the whole row for insertOrReplace. Under REPLACE, any column left out here takes its
     * default in the new row rather than keeping the old value.
     */
    protected abstract ContentValues toContentValues(T t);

    /**
     * Not final, so a subclass may override it. values holds only the columns to set, and the
     * logged count is 0 when no row matched.
     */
    protected void updateByTextColumn(SQLiteDatabase db, ContentValues values, String column, String value) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(column);
        Objects.requireNonNull(value);

        try {
            final String tableName = YMKDatabase.readString(db, this.tableName);
            final String whereClause = column + "=?";
            final String whereArgs[] = new String[]{value};

            final int count = db.update(tableName, values, whereClause, whereArgs);
            Log.debug(this.logTag, "[updateByTextColumn] column=" + column + ", value=" + value + ", count=" + count);
        } catch (Throwable th) {
            Log.error(this.logTag, "[updateByTextColumn] failed", th);
            throw Unchecked.asRuntime(th);
        }
    }


    public final void insertOrReplace(SQLiteDatabase db, T t) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(t);

        // toContentValues runs outside the try, so an exception from the subclass conversion
        // propagates without being logged here.
        final ContentValues values = this.toContentValues(t);

        try {
            final String tableName = YMKDatabase.readString(db, this.tableName);
            // replaceOrThrow issues INSERT OR REPLACE: a row that clashes on the primary key or a
            // unique column is deleted and the new row inserted.
            final long rowId = db.replaceOrThrow(tableName, null, values);
            // The -1 check turns a failed insert into an exception, which the catch below logs and
            // rethrows unchecked.
            if (-1 == rowId) {
                throw new SQLDataException("[insertOrReplace] Can't no insert data.");
            }
        } catch (Throwable th) {
            Log.error(this.logTag, "[insertOrReplace] failed", th);
            throw Unchecked.asRuntime(th);
        }
    }

    public final void insertAll(SQLiteDatabase db, List<T> tList) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(tList);

        // Uses one transaction for the whole list. If any insertOrReplace throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back every row
        // written so far.
        db.beginTransaction();
        try {
            for (T t : tList) {
                this.insertOrReplace(db, t);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Does not close or rewind the cursor, which stays owned by the caller. ImmutableList.Builder
     * rejects null elements, so a null from fromCursor ends the read with an exception.
     */
    protected final List<T> readList(Cursor cursor) {

        if (!DbUtility.isValid(cursor)) {
            return Collections.emptyList();
        }

        final ImmutableList.Builder<T> list = ImmutableList.builder();
        do {
            final T t = this.fromCursor(cursor);
            list.add(t);
        }
        while (cursor.moveToNext());

        return list.build();
    }

    /**
     * A null where clause deletes every row. Failures are only logged, not rethrown, and no
     * worker-thread check is made.
     */
    public final void deleteAll(SQLiteDatabase db) {
        Objects.requireNonNull(db);

        try {
            final String tableName = YMKDatabase.readString(db, this.tableName);
            db.delete(tableName, null, null);
        } catch (Throwable th) {
            Log.error(this.logTag, "[deleteAll] failed", th);
        }
    }

    protected final void deleteByTextColumn(SQLiteDatabase db, String column, String value) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(db);
        Objects.requireNonNull(column);
        Objects.requireNonNull(value);

        try {
            final String tableName = YMKDatabase.readString(db, this.tableName);
            final String whereClause = column + "=?";
            final String whereArgs[] = new String[]{value};

            // The value is bound as an argument, and the logged count is the number of rows
            // removed.
            final int count = db.delete(tableName, whereClause, whereArgs);
            Log.debug(this.logTag, "[deleteByTextColumn] column=" + column + ", value=" + value + ", count=" + count);
        } catch (Throwable th) {
            Log.error(this.logTag, "[deleteByTextColumn] failed", th);
            throw Unchecked.asRuntime(th);
        }
    }

    ////////////////////////////////////////// method end ///////////////////////////////////
}
