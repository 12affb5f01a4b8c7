/*
 * Inserts, reads and deletes rows of the PaletteTextureInfo table, which links palettes to
 * textures, using Palette as the row model. Reads turn each row into a Palette whose ExtraData is
 * parsed into glow/shimmer settings. Errors are logged and reported as null, an empty list or
 * false rather than thrown.
 */
package com.renvivel.perfectlib.core.database.ymk.palette;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Use for query and update palette texture info.
 */
public final class PaletteQuery {
    /**
     * Returns the same object on success. A negative row id or any exception gives null.
     */
    public static Palette insert(SQLiteDatabase db, Palette TextureInfo) {
        ContentValues values = TextureInfo.toContentValues();
        try {
            long id = db.insert(YMKDatabase.readString(db, "PaletteTextureInfo"), null, values);
            if (id >= 0) {
                return TextureInfo;
            }
            Log.warn("TextureInfoDao", "db.insert failed. id: " + id);
            return null;
        } catch (Throwable e) {
            Log.error("TextureInfoDao", "insert", e);
            return null;
        }
    }

    /**
     * When DbUtility.isValid rejects the cursor, an empty list is returned. Otherwise each row
     * from the current one through the last becomes one Palette, and a null or empty ExtraData
     * maps to Palette.EMPTY.
     */
    private static List<Palette> toInfos(Cursor textureCursor) {
        boolean dbResultExist = DbUtility.isValid(textureCursor);
        Log.debug("TextureInfoDao", "[makeInfos] cursor is valid=" + dbResultExist);
        if (!dbResultExist) {
            return Collections.emptyList();
        }
        List<Palette> result = new ArrayList();
        do {
            // If any row's ExtraData is not valid JSON, parsing throws; getByPaletteId catches
            // this and returns an empty list for the whole query.
            Palette info = new Palette(textureCursor.getString(textureCursor.getColumnIndex("PaletteID")), textureCursor.getString(textureCursor.getColumnIndex("TextureID")), Palette.parseExtraData(textureCursor.getString(textureCursor.getColumnIndex("ExtraData"))));
            result.add(info);
        } while (textureCursor.moveToNext());
        return result;
    }

    public static List<Palette> getByPaletteId(SQLiteDatabase db, String paletteId) {
        Log.debug("TextureInfoDao", "[getByPaletteID] id=" + paletteId);
        Cursor cursor = null;
        try {
            cursor = db.query("PaletteTextureInfo", Contract.PaletteTextureInfo.getColumns(), "PaletteID=?", new String[]{paletteId}, null, null, null, null);
            List<Palette> result = toInfos(cursor);
            return result;
        } catch (Throwable e) {
            Log.error("TextureInfoDao", "get, id: " + paletteId, e);
            return Collections.emptyList();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static boolean deleteByPaletteIds(SQLiteDatabase db, List<String> ids) {
        try {
            // Ids are inlined through DbUtility.escapeList. PaletteDao.deleteByIds calls this as
            // its last step and ignores the result.
            db.execSQL(DbUtility.firstOf("DELETE FROM " + YMKDatabase.readString(db, "PaletteTextureInfo") + " WHERE PaletteID IN (" + DbUtility.escapeList(ids) + ")"));
            return true;
        } catch (Throwable e) {
            Log.error("TextureInfoDao", "delete ids", e);
            return false;
        }
    }
}
