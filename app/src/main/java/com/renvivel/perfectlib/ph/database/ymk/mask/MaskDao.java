/*
 * Reads, writes and deletes mask rows keyed by pattern id through static methods that each take an
 * open SQLiteDatabase from the caller. insert builds the row with TemplateHelper.toContentValues,
 * getMasks turns each matching row back into a MaskInfo and parses the path columns with
 * TemplatePaths.fromJsonList, and deleteByPatternIds removes the masks of several patterns in one
 * statement. The class keeps no state and cannot be instantiated.
 */
package com.renvivel.perfectlib.ph.database.ymk.mask;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The MaskInfo table: the masks of each pattern, one row per mask order.
 */
public final class MaskDao {

    private static final String TABLE = "MaskInfo";

    private MaskDao() {
    }

    /**
     * SQLiteDatabase.insert reports a failed insert by returning -1, so that case is logged and
     * returned as false.
     */
    public static boolean insert(SQLiteDatabase db, MaskInfo mask) {
        final long id = db.insert(YMKDatabase.readString(db, TABLE), null, TemplateHelper.toContentValues(mask));
        if (id < 0) {
            Log.w("MaskDao", "db.insert failed. id: " + id);
        }
        return id >= 0;
    }

    /** The masks of a pattern, by ascending mask order. */
    public static List<MaskInfo> getMasks(SQLiteDatabase db, String patternId) {
        final List<MaskInfo> masks = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The cast sorts mask orders as numbers: "2" comes before "10", while a plain text
            // sort would put "10" first.
            cursor = db.query(TABLE, null, "PatternId=?", new String[]{patternId}, null, null, "CAST(MaskOrder AS INTEGER) ASC");
            // No matching rows gives an empty list, not null.
            if (!DbUtility.isValid(cursor)) {
                return masks;
            }
            // The loop reads a row before its first moveToNext, so a valid cursor must already be
            // on its first row.
            do {
                // getColumnIndex returns -1 when the table has no HairWarpingStrength column, and
                // the strength then defaults to 0 instead of reading a bad index.
                final int hairWarping = cursor.getColumnIndex("HairWarpingStrength");
                masks.add(new MaskInfo(
                        cursor.getString(cursor.getColumnIndex("PatternId")),
                        cursor.getString(cursor.getColumnIndex("MaskOrder")),
                        TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("MaskPath"))),
                        cursor.getString(cursor.getColumnIndex("ExtraData")),
                        TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("Ext_1"))),
                        cursor.getString(cursor.getColumnIndex("Ext_2")),
                        TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("ObbPath"))),
                        TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("OccluderPath"))),
                        hairWarping < 0 ? 0 : cursor.getInt(hairWarping)));
            } while (cursor.moveToNext());
            return masks;
        } finally {
            // Runs on every exit, including the early return for an empty result.
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Same result as getMasks.
     */
    public static List<MaskInfo> getByPatternId(SQLiteDatabase db, String patternId) {
        return getMasks(db, patternId);
    }

    public static void deleteByPatternIds(SQLiteDatabase db, Iterable<String> patternIds) {
        // Copies the Iterable into a list so that its size is known for the placeholders and it
        // can become the argument array.
        final List<String> ids = Lists.newArrayList(patternIds);
        // An empty list would give "IN ()", so nothing is deleted.
        if (ids.isEmpty()) {
            return;
        }
        // One placeholder per id: three ids give "?,?,?", bound in list order.
        final String placeholders = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        db.delete(YMKDatabase.readString(db, TABLE), "PatternId IN (" + placeholders + ")", ids.toArray(new String[0]));
    }

    /**
     * Same as deleteByPatternIds.
     */
    public static void deleteByIds(SQLiteDatabase db, Iterable<String> patternIds) {
        deleteByPatternIds(db, patternIds);
    }
}
