/*
 * Inserts palette-style rows and deletes every row that belongs to a set of palettes, through
 * static methods that take the caller's open database.
 */
package com.renvivel.perfectlib.ph.database.ymk.palette;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The PaletteStyleInfo table.
 */
public final class PaletteStyleDao {

    private PaletteStyleDao() {
    }

    /**
     * Returns false, after logging, when SQLiteDatabase.insert returns -1.
     */
    public static boolean insert(SQLiteDatabase db, PaletteItem item) {
        final long id = db.insert(YMKDatabase.readString(db, "PaletteStyleInfo"), null, item.toContentValues());
        if (id < 0) {
            Log.w("PaletteStyleDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        // An empty list would give "IN ()", so it returns early. A null list throws here.
        if (paletteGuids.isEmpty()) {
            return;
        }
        // One placeholder per guid, bound in list order: two guids give "?,?".
        final String placeholders = TextUtils.join(",", Collections.nCopies(paletteGuids.size(), "?"));
        db.delete(YMKDatabase.readString(db, "PaletteStyleInfo"), "palette_guid IN (" + placeholders + ")", paletteGuids.toArray(new String[0]));
    }
}
