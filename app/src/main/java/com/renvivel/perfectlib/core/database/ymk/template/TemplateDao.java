/*
 * Static inserts and deletes against the MakeupTemplateFileInfo table, whose name is passed
 * through YMKDatabase.readString before each call. Rows are written from
 * TemplateRecord.toContentValues and removed by GUID.
 */
package com.renvivel.perfectlib.core.database.ymk.template;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;

import java.util.Collections;
import java.util.List;

/**
 * The MakeupTemplateFileInfo table: which template (look, pattern or palette GUID) was unzipped
 * where.
 */
public final class TemplateDao {

    private static final String TABLE = "MakeupTemplateFileInfo";

    private TemplateDao() {
    }

    public static boolean insert(SQLiteDatabase db, TemplateRecord record) {
        final long id = db.insert(YMKDatabase.readString(db, TABLE), null, record.toContentValues());
        if (id < 0) {
            Log.w("TemplateDao", "db.insert failed. id: " + id);
        }
        // SQLiteDatabase.insert returns -1 on failure, so any non-negative row id counts as
        // success.
        return id >= 0;
    }

    public static void deleteByIds(SQLiteDatabase db, List<String> guids) {
        // An empty list returns early, since "GUID IN ()" is not valid SQL.
        if (guids.isEmpty()) {
            return;
        }
        // For three GUIDs this yields "?,?,?", and the GUIDs are bound as arguments rather than
        // pasted into the SQL.
        final String placeholders = TextUtils.join(",", Collections.nCopies(guids.size(), "?"));
        db.delete(YMKDatabase.readString(db, TABLE), "GUID IN (" + placeholders + ")", guids.toArray(new String[0]));
    }

    /**
     * Palette GUIDs are matched against the same GUID column as any other id.
     */
    public static void deleteByPaletteIds(SQLiteDatabase db, List<String> paletteGuids) {
        deleteByIds(db, paletteGuids);
    }

    public static void deleteByLookGuid(SQLiteDatabase db, String lookGuid) {
        deleteByIds(db, Collections.singletonList(lookGuid));
    }
}
