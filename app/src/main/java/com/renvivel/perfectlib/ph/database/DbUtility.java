/*
 * Static helpers around SQLiteDatabase for building quoted IN lists, running work inside a
 * transaction, and reading schema details and row counts through raw queries. Each query helper
 * passes its cursor to isValid, which also moves the cursor to its first row, so the do/while
 * loops that follow start reading at row one. Cursors are closed in finally blocks on every path.
 * runInTransaction wraps a Runnable in RunnableCallable and hands it to callInTransaction.
 */
package com.renvivel.perfectlib.ph.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class DbUtility {
    /**
     * Wraps the escaped list as an SQL fragment with surrounding spaces, e.g. [a, b] gives " IN
     * ('a','b') "; an empty iterable gives " IN () ".
     */
    public static String inClause(final Iterable<String> strings) {
        return " IN (" + DbUtility.escapeList(strings) + ") ";
    }

    /**
     * Varargs form of inClause, built through escapeArray with the same output.
     */
    public static String inClauseArray(final String... strings) {
        return " IN (" + DbUtility.escapeArray(strings) + ") ";
    }

    /**
     * Runs the callable inside a transaction and returns its result. The transaction is marked
     * successful only after call returns, so endTransaction in finally commits in that case and
     * rolls back when anything was thrown. Every throwable goes through Unchecked.asRuntime and is
     * rethrown, so callers face no checked exceptions.
     */
    public static <T> T callInTransaction(final SQLiteDatabase database,
                                          final Callable<T> callable) {
        database.beginTransaction();
        try {
            T result = callable.call();
            database.setTransactionSuccessful();
            return result;
        } catch (Throwable t) {
            throw Unchecked.asRuntime(t);
        } finally {
            database.endTransaction();
        }
    }

    public static void runInTransaction(final SQLiteDatabase database,
                                        final Runnable r) {
        // The Callable result is always null here and is discarded.
        callInTransaction(database, new RunnableCallable(r));
    }

    public static void addColumnIfMissing(final SQLiteDatabase database,
                                          final String tableName,
                                          final String columnName,
                                          final String columnDataTypeSql) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            // table_info yields one row per column, so no rows means the table does not exist;
            // that case throws an SQLiteException instead of altering anything.
            if (!DbUtility.isValid(cursor)) {
                throw new SQLiteException("PRAGMA table_info('" + tableName + "') is invalid");
            }

            Collection<String> columns = new HashSet<>();
            do {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            } while (cursor.moveToNext());

            if(!columns.contains(columnName)) {
                database.execSQL("ALTER TABLE " + tableName + " ADD " + columnName + " " + columnDataTypeSql);
            }
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Returns the table's row count, or 0 when the cursor is null or has no row.
     */
    public static int countRows(final SQLiteDatabase database,
                                final String tableName) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT count(*) FROM " + tableName, null);
            if (!DbUtility.isValid(cursor)) {
                return 0;
            }
            // The result column is named by its literal expression text, count(*), which is why it
            // is looked up under that name.
            return cursor.getInt(cursor.getColumnIndex("count(*)"));
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Returns the names of every sqlite_master entry of type table, in cursor order, or an empty
     * list when the query gives no rows.
     */
    public static List<String> listTableNames(final SQLiteDatabase database) {
        Cursor cursor = null;
        final List<String> tableNames = new ArrayList<>();
        try {
            cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (!DbUtility.isValid(cursor)) {
                return tableNames;
            }
            do {
                tableNames.add(cursor.getString(cursor.getColumnIndex("name")));
            } while (cursor.moveToNext());
            return tableNames;
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Quotes each string with DatabaseUtils.appendEscapedSQLString, which wraps it in single
     * quotes and doubles inner quotes, then joins the results with commas: [a, b'c] becomes
     * 'a','b''c'. An empty input gives an empty string.
     */
    public static String escapeList(final Iterable<String> strings) {
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            DatabaseUtils.appendEscapedSQLString(sb, str);
            sb.append(',');
        }
        if (sb.length() > 0) {
            // drop the trailing comma
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    // Returns the given string itself, failing on null.
    public static String firstOf(final String s) {
        return Objects.requireNonNull(ImmutableList.of(Objects.requireNonNull(s)).get(0));
    }

    /**
     * Array form of escapeList, with the same quoting and joining.
     */
    public static String escapeArray(final String... strings) {
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            DatabaseUtils.appendEscapedSQLString(sb, str);
            sb.append(',');
        }
        if (sb.length() > 0) {
            // drop the trailing comma
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * True only when the cursor is non-null and has at least one row. As a side effect it moves
     * the cursor to its first row, and callers rely on that before they read.
     */
    public static boolean isValid(final Cursor cursor) {
        if (cursor == null) {
            Log.warn("DBUtility", "[isValid] Cursor is null.");
            return false;
        }
        if (!cursor.moveToFirst()) {
            Log.debug("DBUtility", "[isValid] Nothing to query.");
            return false;
        }
        return true;
    }
}
