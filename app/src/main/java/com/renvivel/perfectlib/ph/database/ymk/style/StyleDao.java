/*
 * Stores style rows and looks them up by guid through static methods that take the caller's open
 * database. getByGuid reads the columns back in the same order that StyleEntry.toContentValues
 * writes them, so Ext1 and Ext2 return as inner ratio and feather strength.
 */
package com.renvivel.perfectlib.ph.database.ymk.style;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;

/**
 * The StyleInfo table.
 */
public final class StyleDao {

    private static final String TABLE = "StyleInfo";

    private StyleDao() {
    }

    /**
     * Returns false, after logging, when SQLiteDatabase.insert returns -1.
     */
    public static boolean insert(SQLiteDatabase db, StyleEntry style) {
        final long id = db.insert(YMKDatabase.readString(db, TABLE), null, style.toContentValues());
        if (id < 0) {
            Log.w("StyleDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    /** The style of the guid, or null when none is stored. */
    public static StyleEntry getByGuid(SQLiteDatabase db, String guid) {
        Cursor cursor = null;
        try {
            // Only the cursor's first row is read, so if several rows share a guid the rest are
            // ignored.
            cursor = db.query(TABLE, null, "GUID=?", new String[]{guid}, null, null, null);
            // No match returns null, so callers must check for it.
            if (!DbUtility.isValid(cursor)) {
                return null;
            }
            return new StyleEntry(
                    cursor.getString(cursor.getColumnIndex("GUID")),
                    cursor.getString(cursor.getColumnIndex("ExtraData")),
                    cursor.getString(cursor.getColumnIndex("Ext1")),
                    cursor.getString(cursor.getColumnIndex("Ext2")),
                    cursor.getString(cursor.getColumnIndex("Ext3")),
                    cursor.getString(cursor.getColumnIndex("Ext4")),
                    cursor.getString(cursor.getColumnIndex("Ext5")));
        } finally {
            // Runs on every exit, including the null return.
            IO.closeQuietly(cursor);
        }
    }
}
