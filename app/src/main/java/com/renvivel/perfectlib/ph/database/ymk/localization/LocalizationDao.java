package com.renvivel.perfectlib.ph.database.ymk.localization;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;

/**
 * The LocalizationInfo table; a row with the same language and name replaces the older one.
 */
public final class LocalizationDao {

    private LocalizationDao() {
    }

    public static boolean insert(SQLiteDatabase db, LocalizationEntry entry) {
        final long id = db.insert(YMKDatabase.readString(db, "LocalizationInfo"), null, entry.toContentValues());
        if (id < 0) {
            Log.w("LocalizationDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }
}
