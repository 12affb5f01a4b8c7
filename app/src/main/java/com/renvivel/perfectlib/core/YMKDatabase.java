/*
 * Gives static access to a database held by one shared helper instance. Both getters are
 * synchronized. On any failure they call reset, which only asks the helper to log its status, then
 * log the error and rethrow it unchecked. initDbAndCleanUp opens the writable database through the
 * getter, then purges deleted SKU rows in a transaction on the live helper's writable database.
 */
package com.renvivel.perfectlib.core;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.DatabaseOpenHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;

@Keep
public final class YMKDatabase {
    @NonNull
    public static synchronized SQLiteDatabase getReadableDatabase2() {
        try {
            return DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getReadableDatabase();
        } catch (Throwable e) {
            reset();
            Log.error("YMKDatabase", "getReadableDatabase()", e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static String readString(SQLiteDatabase db, String query) {
        // Returns whatever the helper's qualifyTable gives for this database and query; no query
        // is run here.
        return DatabaseOpenHelper.qualifyTable(db, query);
    }

    static void cleanUp(SQLiteDatabase db) {
        SkuDbHelper.purgeDeleted(db);
    }

    @NonNull
    public static synchronized SQLiteDatabase getWritableDatabase2() {
        try {
            return DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getWritableDatabase();
        } catch (Throwable e) {
            reset();
            Log.error("YMKDatabase", "getWritableDatabase()", e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static void reset() {
        DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.logStatus();
    }

    @Keep
    public static void initDbAndCleanUp() {
        // Going through the synchronized getter first means an open failure is logged and rethrown
        // before the live helper is touched.
        Objects.requireNonNull(getWritableDatabase2());
        final SQLiteDatabase db = DatabaseOpenHelper.UnionDatabaseHelper.INSTANCE.getLiveHelper().getWritableDatabase();
        // The purge runs inside a single transaction managed by DbUtility.
        DbUtility.runInTransaction(db, CleanUpTask.create(db));
    }

    private YMKDatabase() {
    }
}
