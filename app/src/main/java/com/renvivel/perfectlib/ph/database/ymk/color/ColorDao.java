/*
 * Reads and writes the ColorInfo table, where each row is one colour keyed by its colour set's
 * Set_GUID. Rows are inserted one at a time, deleted for several sets in one statement, and read
 * back for one set in ascending _id order.
 */
package com.renvivel.perfectlib.ph.database.ymk.color;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ColorInfo table: the colours of a colour set (Set_GUID), in the order they were written.
 */
public final class ColorDao {

    private static final String TABLE = "ColorInfo";

    private ColorDao() {
    }

    /**
     * Reports success when SQLite returns a non-negative row id; a failed insert returns -1, which
     * is logged and turned into false.
     */
    public static boolean insert(SQLiteDatabase db, ColorInfo color) {
        final long id = db.insert(YMKDatabase.readString(db, TABLE), null, color.toContentValues());
        if (id < 0) {
            Log.w("ColorDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    public static void deleteByColorSetIds(SQLiteDatabase db, Iterable<String> colorSetIds) {
        final List<String> ids = Lists.newArrayList(colorSetIds);
        // An empty input returns before any query is run, so no "IN ()" clause is built.
        if (ids.isEmpty()) {
            return;
        }
        // One "?" per id keeps the values as bound arguments: three ids give "Set_GUID IN
        // (?,?,?)".
        final String placeholders = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        db.delete(YMKDatabase.readString(db, TABLE), "Set_GUID IN (" + placeholders + ")", ids.toArray(new String[0]));
    }

    public static List<ColorInfo> getColors(SQLiteDatabase db, String setGuid) {
        final List<ColorInfo> colors = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE, null, "Set_GUID=?", new String[]{setGuid}, null, null, "_id ASC");
            // When the cursor is not valid, an empty list is returned, never null.
            if (!DbUtility.isValid(cursor)) {
                return colors;
            }
            // The row is read before moveToNext, so the loop relies on the cursor already standing
            // on the first row once isValid passes.
            do {
                colors.add(new ColorInfo(
                        cursor.getString(cursor.getColumnIndex("Set_GUID")),
                        cursor.getString(cursor.getColumnIndex("PatternType")),
                        cursor.getString(cursor.getColumnIndex("Color")),
                        cursor.getString(cursor.getColumnIndex("Intensity")),
                        cursor.getString(cursor.getColumnIndex("Source")),
                        cursor.getString(cursor.getColumnIndex("ExtraData")),
                        cursor.getString(cursor.getColumnIndex("Ext_1")),
                        cursor.getString(cursor.getColumnIndex("Ext_2"))));
            } while (cursor.moveToNext());
            return colors;
        } finally {
            // Runs on every exit, including the early empty return.
            IO.closeQuietly(cursor);
        }
    }
}
