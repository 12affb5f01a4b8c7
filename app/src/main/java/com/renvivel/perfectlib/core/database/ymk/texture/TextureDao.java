/*
 * Stores texture entries in the TextureInfo table and reads them back as TextureInfo objects, with
 * the thumbnail list kept as JSON text. saveMerged looks up any stored entry with the same GUID,
 * joins its thumbnails with the incoming ones, and writes the result with a replace. Reads log
 * failures and return null or an empty list, while a failed write is logged and rethrown
 * unchecked.
 */
package com.renvivel.perfectlib.core.database.ymk.texture;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.DbVersion;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.TextureInfo;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class TextureDao {
    /**
     * Builds a TextureInfo from the row the cursor is on, decoding the JSON in the Thumbnail
     * column into paths.
     */
    private static TextureInfo parseCursor(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndex("GUID"));
        return new TextureInfo(string, TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("Thumbnail"))), cursor.getString(cursor.getColumnIndex("ExtraData")));
    }

    /**
     * The lookup goes through YMKDatabase.getReadableDatabase2 rather than the given handle, which
     * is used only for the write.
     */
    public static TextureInfo saveMerged(SQLiteDatabase sQLiteDatabase, TextureInfo textureInfo) {
        return insert(sQLiteDatabase, mergeWithExisting(textureInfo));
    }

    /**
     * Returns null when no row matches or the query throws; the finally block closes the cursor on
     * every path, early returns included.
     */
    public static TextureInfo getByGuid(SQLiteDatabase sQLiteDatabase, String str) {
        Cursor cursor = null;
        try {
            try {
                cursor = sQLiteDatabase.query("TextureInfo", Contract.TextureInfo.getColumns(), "GUID=?", new String[]{str}, null, null, null, DbVersion.VERSION);
                if (!DbUtility.isValid(cursor)) {
                    Log.debug("TextureInfoDao", "get: Failed to query, GUID: " + str);
                    return null;
                }
                return parseRow(cursor);
            } catch (Throwable th) {
                Log.error("TextureInfoDao", "get, id: " + str, th);
                return null;
            }
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * For example, stored thumbnails {a,b} and incoming {b,c} give {a,b,c}; the HashSet drops
     * duplicates and keeps no order. With no stored entry, the input is returned unchanged.
     */
    private static TextureInfo mergeWithExisting(TextureInfo textureInfo) {
        TextureInfo byGuid = getByGuid(YMKDatabase.getReadableDatabase2(), textureInfo.getGuid());
        if (byGuid == null) {
            return textureInfo;
        }
        HashSet hashSet = new HashSet(byGuid.getThumbnails());
        hashSet.addAll(textureInfo.getThumbnails());
        return new TextureInfo(textureInfo.getGuid(), hashSet, byGuid.getName());
    }

    private static TextureInfo parseRow(Cursor cursor) {
        return new TextureInfo(cursor.getString(cursor.getColumnIndex("GUID")), TemplatePaths.fromJsonList(cursor.getString(cursor.getColumnIndex("Thumbnail"))), cursor.getString(cursor.getColumnIndex("ExtraData")));
    }

    /**
     * replace removes any row that conflicts on a unique key before inserting, and returns the new
     * row id or -1. A negative id gives null, while a thrown error is rethrown, so callers must
     * handle both outcomes.
     */
    public static TextureInfo insert(SQLiteDatabase sQLiteDatabase, TextureInfo textureInfo) {
        ContentValues contentValues = textureInfo.toContentValues();
        try {
            long replace = sQLiteDatabase.replace(YMKDatabase.readString(sQLiteDatabase, "TextureInfo"), null, contentValues);
            if (replace >= 0) {
                return textureInfo;
            }
            Log.warn("TextureInfoDao", "db.insert failed. id: " + replace);
            return null;
        } catch (Throwable th) {
            Log.e("TextureInfoDao", "db.insert exception: " + th.getMessage());
            throw Unchecked.asRuntime(th);
        }
    }

    /**
     * A null database, no match or a query error each give an empty list; otherwise the result is
     * an immutable list.
     */
    public static List<TextureInfo> getByThumbnailPrefix(SQLiteDatabase sQLiteDatabase, String str) {
        if (sQLiteDatabase == null) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            try {
                // Matches the given text anywhere inside the stored thumbnail paths
                cursor = sQLiteDatabase.query("TextureInfo", Contract.TextureInfo.getColumns(), "Thumbnail LIKE ?", new String[]{"%" + str + "%"}, null, null, null, null);
                if (!DbUtility.isValid(cursor)) {
                    return Collections.emptyList();
                }
                ImmutableList.Builder u = ImmutableList.builder();
                // The loop reads the current row before it advances, so it relies on the validity
                // check leaving the cursor on the first row.
                do {
                    u.add(parseCursor(cursor));
                } while (cursor.moveToNext());
                return u.build();
            } catch (Throwable th) {
                Log.error("TextureInfoDao", "getByPossiblePath thumbnailPathPrefix=" + str, th);
                return Collections.emptyList();
            }
        } finally {
            IO.closeQuietly(cursor);
        }
    }
}
