/*
 * Converts TattooMaskEntry values to rows and back, and inserts, queries and deletes them by
 * pattern id. toContentValues and fromCursor are the two halves of one mapping: the path list is
 * joined with commas on write and split on read. Only insert and getByPatternId log and rethrow
 * failures; the delete methods let exceptions pass. The class keeps no state and cannot be
 * instantiated.
 */
package com.renvivel.perfectlib.ph.database.ymk.tattooMask;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the TattooMaskInfo table. A row's paths are kept comma-separated in
 * TattoMaskPath.
 */
public final class TattooMaskDao {

    private static final String TABLE = "TattooMaskInfo";

    private TattooMaskDao() {
    }

    public static ContentValues toContentValues(TattooMaskEntry entry) {
        final ContentValues cv = new ContentValues();
        cv.put("PatternId", entry.getPatternId());
        cv.put("TattooMaskOrder", entry.getOrder());
        // Paths are joined with commas, so two paths become "x,y", and a path must not contain a
        // comma to come back as itself. An empty list gives "".
        cv.put("TattoMaskPath", TextUtils.join(",", entry.getColorPaths()));
        cv.put("ExtraData", entry.getExtraData());
        cv.put("Ext_1", entry.getExt1());
        cv.put("Ext_2", entry.getExt2());
        return cv;
    }

    static TattooMaskEntry fromCursor(Cursor cursor) {
        // The reverse of toContentValues: null or "" gives an empty list, while "x,y" gives two
        // paths. Trailing empty parts are dropped by split, so "x,," gives one path.
        final String paths = cursor.getString(cursor.getColumnIndex("TattoMaskPath"));
        return new TattooMaskEntry(
                cursor.getString(cursor.getColumnIndex("PatternId")),
                cursor.getString(cursor.getColumnIndex("TattooMaskOrder")),
                TextUtils.isEmpty(paths) ? Collections.<String>emptyList() : Arrays.asList(paths.split(",")),
                cursor.getString(cursor.getColumnIndex("ExtraData")),
                cursor.getString(cursor.getColumnIndex("Ext_1")),
                cursor.getString(cursor.getColumnIndex("Ext_2")));
    }

    /**
     * Returns false only when insert returns -1, and any thrown failure is logged and rethrown as
     * unchecked.
     */
    public static boolean insert(SQLiteDatabase db, TattooMaskEntry entry) {
        try {
            final long id = db.insert(TABLE, null, toContentValues(entry));
            if (id < 0) {
                Log.w("TattooMaskDao", "db.insert failed. id: " + id);
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.error("TattooMaskDao", "insert", e);
            throw Unchecked.asRuntime(e);
        }
    }

    public static List<TattooMaskEntry> getByPatternId(SQLiteDatabase db, String patternId) {
        final List<TattooMaskEntry> entries = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reads only the columns that Contract lists, ordered by TattooMaskOrder ascending.
            cursor = db.query(TABLE, Contract.TattooMaskInfo.getColumns(), "PatternId=?", new String[]{patternId}, null, null, "TattooMaskOrder ASC");
            // No matching rows gives an empty list, not null.
            if (!DbUtility.isValid(cursor)) {
                return entries;
            }
            // Reads a row before its first moveToNext, so a valid cursor must already be on its
            // first row.
            do {
                entries.add(fromCursor(cursor));
            } while (cursor.moveToNext());
            return entries;
        } catch (Throwable e) {
            Log.error("TattooMaskDao", "getByPatternId", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static void deleteByPatternIds(SQLiteDatabase db, Iterable<String> patternIds) {
        // Copies the Iterable so its size is known for the placeholders.
        final List<String> ids = Lists.newArrayList(patternIds);
        // An empty list would give "IN ()", so nothing is deleted.
        if (ids.isEmpty()) {
            return;
        }
        final String placeholders = TextUtils.join(",", Collections.nCopies(ids.size(), "?"));
        db.delete(TABLE, "PatternId IN (" + placeholders + ")", ids.toArray(new String[0]));
    }

    /**
     * Same as deleteByPatternIds.
     */
    public static void deleteByIds(SQLiteDatabase db, Iterable<String> patternIds) {
        deleteByPatternIds(db, patternIds);
    }
}
