/*
 * Stores and reads EffectInfo rows, which tie each effect (GUID) to its look (PresetGUID).
 * toContentValues and getById map the same columns in both directions; ColorCount is written as
 * text and parsed back into a number. getEffectIdsByLookId lists a look's effect guids in numeric
 * ListOrder order, and delete removes rows by guid.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;

import java.util.ArrayList;
import java.util.List;

/**
 * The EffectInfo table: the effects of each look (PresetGUID), in list order.
 */
public final class LookEffectDao {

    private static final String TABLE = "EffectInfo";

    private LookEffectDao() {
    }

    /**
     * Column names here must match those read in getById. Ext_1 holds the style id.
     */
    static ContentValues toContentValues(EffectInfo effect) {
        final ContentValues cv = new ContentValues();
        cv.put("GUID", effect.getGuid());
        cv.put("PresetGUID", effect.getPresetGuid());
        cv.put("PatternGUID", effect.getPatternGuid());
        cv.put("EffectType", effect.getEffectType());
        // Stored as text; getById parses it back through parseIntOr with 0 as the fallback.
        cv.put("ColorCount", String.valueOf(effect.getColorCount()));
        cv.put("ColorSetGUID", effect.getColorSetGuid());
        cv.put("Intensity", effect.getIntensities());
        cv.put("ListOrder", effect.getOrder());
        cv.put("ExtraData", effect.getExtras());
        cv.put("Ext_1", effect.getStyleId());
        return cv;
    }

    public static boolean insert(SQLiteDatabase db, EffectInfo effect) {
        final long id = db.insert(YMKDatabase.readString(db, TABLE), null, toContentValues(effect));
        if (id < 0) {
            Log.w("LookEffectDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    /** The effect of the guid, or null when none is stored. */
    public static EffectInfo getById(SQLiteDatabase db, String effectGuid) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE, null, "GUID=?", new String[]{effectGuid}, null, null, null);
            if (!DbUtility.isValid(cursor)) {
                return null;
            }
            final String colorCount = cursor.getString(cursor.getColumnIndex("ColorCount"));
            return new EffectInfo.Builder(
                    cursor.getString(cursor.getColumnIndex("GUID")),
                    cursor.getString(cursor.getColumnIndex("PresetGUID")),
                    cursor.getString(cursor.getColumnIndex("PatternGUID")),
                    cursor.getString(cursor.getColumnIndex("EffectType")))
                    .setPalette(cursor.getString(cursor.getColumnIndex("ColorSetGUID")), TemplateConsts.parseIntOr(colorCount, 0))
                    .setIntensities(cursor.getString(cursor.getColumnIndex("Intensity")))
                    .setOrder(cursor.getString(cursor.getColumnIndex("ListOrder")))
                    .setExtras(cursor.getString(cursor.getColumnIndex("ExtraData")))
                    .setStyleId(cursor.getString(cursor.getColumnIndex("Ext_1")))
                    .build();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static void delete(SQLiteDatabase db, String guid) {
        // Removes every row with this GUID.
        db.delete(YMKDatabase.readString(db, TABLE), "GUID=?", new String[]{guid});
    }

    /** The guids of a look's effects, in list order. */
    public static List<String> getEffectIdsByLookId(SQLiteDatabase db, String lookId) {
        final List<String> ids = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The cast sorts ListOrder as a number: "9" comes before "10", while a text sort would
            // put "10" first.
            cursor = db.query(TABLE, new String[]{"GUID"}, "PresetGUID=?", new String[]{lookId}, null, null, "CAST(ListOrder AS INTEGER) ASC");
            if (!DbUtility.isValid(cursor)) {
                return ids;
            }
            do {
                // Index 0 is GUID, the only column requested.
                ids.add(cursor.getString(0));
            } while (cursor.moveToNext());
            return ids;
        } finally {
            IO.closeQuietly(cursor);
        }
    }
}
