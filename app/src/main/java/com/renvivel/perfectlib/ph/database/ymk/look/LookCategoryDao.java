/*
 * Inserts a LookItem row into LookCategoryInfo, resolving the table name through YMKDatabase. It
 * returns true only when SQLite gives back a non-negative row id and logs failures.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;

/**
 * The LookCategoryInfo table.
 */
public final class LookCategoryDao {

    private LookCategoryDao() {
    }

    public static boolean insert(SQLiteDatabase db, LookItem item) {
        final long id = db.insert(YMKDatabase.readString(db, "LookCategoryInfo"), null, item.toContentValues());
        if (id < 0) {
            Log.w("LookCategoryDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }
}
