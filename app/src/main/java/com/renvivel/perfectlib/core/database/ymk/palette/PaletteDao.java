/*
 * Reads and writes palette rows in the PaletteInfo table and keeps dependent tables in step with
 * them. insert replaces any row with the same GUID by first running the delete path, then adds the
 * row and its pattern entries. deleteByIds collects the palettes' color-set ids first, then
 * removes the palette rows along with their styles, templates, optional pattern entries, colors
 * and texture rows. Lookups log errors and report them as null, false or an empty list; only
 * insert rethrows.
 */
package com.renvivel.perfectlib.core.database.ymk.palette;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.DbVersion;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteStyleDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.core.database.ymk.template.TemplateDao;
import com.renvivel.perfectlib.ph.template.EffectTemplate;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Use for update color palette data to table.
 */
public class PaletteDao
{
    /**
     * Builds an EffectTemplate from the row the cursor is on, reading each column by name, so the
     * caller must have positioned the cursor on a row. isNew is true for any positive stored
     * value.
     */
    private static EffectTemplate fromCursor(Cursor cursor) {
        return new EffectTemplate(cursor.getString(cursor.getColumnIndex("GUID")), cursor.getString(cursor.getColumnIndex("ColorSetGUID")), cursor.getInt(cursor.getColumnIndex("ColorCount")), cursor.getString(cursor.getColumnIndex("Name")), cursor.getString(cursor.getColumnIndex("Thumbnail")), cursor.getString(cursor.getColumnIndex("Source")), cursor.getFloat(cursor.getColumnIndex("Version")), cursor.getInt(cursor.getColumnIndex("isNew")) > 0, cursor.getString(cursor.getColumnIndex("SkuGUID")), cursor.getString(cursor.getColumnIndex("Ext1")), cursor.getString(cursor.getColumnIndex("Ext2")), cursor.getString(cursor.getColumnIndex("Ext3")), cursor.getString(cursor.getColumnIndex("ExtraData")));
    }

    /**
     * existsAny ignores Ext4, so any earlier row with this GUID is removed first. deleteById is
     * passed true here, which keeps the existing PatternPaletteInfo entries. infos must be
     * non-null because the loop below iterates it unconditionally.
     */
    public static EffectTemplate insert(SQLiteDatabase db, EffectTemplate info, List<PatternPaletteInfo> infos) {
        if (existsAny(db, info.getGuid())) {
            deleteById(db, info.getGuid(), true);
        }
        ContentValues values = info.toContentValues();
        try {
            long id;
            Log.verbose("PaletteInfoDao", "db.insert to PaletteInfo: " + values);
            id = db.insert(YMKDatabase.readString(db, "PaletteInfo"), null, values);
            // A negative row id means SQLite rejected the row, and null is returned before any
            // pattern entry is touched.
            if (id < 0) {
                Log.warn("PaletteInfoDao", "db.insert failed. id: " + id);
                return null;
            }
            // For SKU-sourced palettes that come with new pattern entries, the earlier entries for
            // this GUID are marked deleted before the new ones go in.
            if (YMKPrimitiveData.SourceType.SKU.name().equals(info.getSource()) && !MoreCollections.isCollectionNullOrEmpty(infos)) {
                PatternPaletteInfoDao.markAsDeleted(db, Collections.singletonList(info.getGuid()));
            }
            for (PatternPaletteInfo patternPaletteInfo : infos) {
                PatternPaletteInfoDao.insert(db, patternPaletteInfo);
            }
            return info;
        } catch (Throwable e) {
            Log.e("PaletteInfoDao", "db.insert exception: " + e.getMessage());
            throw Unchecked.asRuntime(e);
        }
    }

    public static EffectTemplate getById(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            // fromCursor reads a single row, so one template is returned even if several rows
            // share the GUID.
            cursor = db.query("PaletteInfo", Contract.PaletteInfo.getColumns(), "GUID=?", new String[]{id}, null, null, null, DbVersion.VERSION);
            if (DbUtility.isValid(cursor)) {
                EffectTemplate fromCursor = fromCursor(cursor);
                return fromCursor;
            }
            Log.debug("PaletteInfoDao", "getById: Failed to query, GUID: " + id);
            return null;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", "getById, id: " + id, e);
            return null;
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static String getSourceById(SQLiteDatabase db, String guid, boolean intactOnly) {
        Cursor cursor = null;
        try {
            // With intactOnly true only the GUID is matched. With false, rows whose Ext4 is 'true'
            // are skipped. In SQL a NULL Ext4 also fails Ext4!='true', so those rows are skipped
            // as well.
            cursor = db.query("PaletteInfo", new String[]{"Source"}, intactOnly ? "GUID=?" : "GUID=? AND Ext4!='true'", new String[]{guid}, null, null, null, null);
            if (DbUtility.isValid(cursor)) {
                String string = cursor.getString(cursor.getColumnIndex("Source"));
                return string;
            }
            return null;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", e.getMessage(), e);
            return null;
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static List<String> getIdsUsedByEffects(SQLiteDatabase db) {
        //noinspection StringBufferReplaceableByString
        String query = new StringBuilder().append("SELECT PaletteInfo.GUID FROM ").append(YMKDatabase.readString(db, "PaletteInfo")).append(", ").append(YMKDatabase.readString(db, "EffectInfo")).append(" WHERE EffectInfo.ExtraData LIKE '%' || PaletteInfo.GUID || '%'").toString();
        List<String> result = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            if (!DbUtility.isValid(cursor)) {
                return result;
            }
            do {
                result.add(cursor.getString(cursor.getColumnIndex("GUID")));
            } while (cursor.moveToNext());
            return result;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", e.getMessage(), e);
        } finally {
            IO.closeQuietly(cursor);
        }
        return result;
    }

    public static List<String> getColorSetIds(SQLiteDatabase db, List<String> ids) {
        Cursor cursor = null;
        try {
            // ids are inlined through DbUtility.escapeList. One color-set id is returned per
            // matching palette, in cursor order.
            cursor = db.rawQuery(DbUtility.firstOf("SELECT ColorSetGUID FROM " + YMKDatabase.readString(db, "PaletteInfo") + " WHERE GUID IN (" + DbUtility.escapeList(ids) + ")"), null);
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }
            List<String> list = new ArrayList();
            do {
                list.add(cursor.getString(cursor.getColumnIndex("ColorSetGUID")));
            } while (cursor.moveToNext());
            return list;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", "getColorSetIds", e);
            return Collections.emptyList();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static boolean deleteByIds(SQLiteDatabase db, List<String> paletteIds, boolean needsPattern) {
        try {
            // Color-set ids must be read before the PaletteInfo rows are deleted, because the
            // lookup goes through those rows and would find nothing afterwards.
            List<String> colorSetIds = getColorSetIds(db, paletteIds);
            db.execSQL(DbUtility.firstOf("DELETE FROM " + YMKDatabase.readString(db, "PaletteInfo") + " WHERE GUID IN (" + DbUtility.escapeList(paletteIds) + ")"));
            PaletteStyleDao.deleteByPaletteIds(db, paletteIds);
            TemplateDao.deleteByPaletteIds(db, paletteIds);
            // needsPattern true keeps the pattern entries; insert relies on this when it replaces
            // a palette.
            if (!needsPattern) {
                PatternPaletteInfoDao.deleteByPaletteIds(db, paletteIds);
            }
            // The results of the dependent deletes are not checked, so true means only that no
            // exception reached this method.
            ColorDao.deleteByColorSetIds(db, colorSetIds);
            PaletteQuery.deleteByPaletteIds(db, paletteIds);
            return true;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", "delete by ids", e);
            return false;
        }
    }

    public static List<String> getIdsBySkuIds(SQLiteDatabase db, List<String> skuIds) {
        Cursor cursor = null;
        try {
            // Each palette linked to any listed SKU contributes its GUID. An empty list comes back
            // when nothing matches or the query fails.
            cursor = db.rawQuery(DbUtility.firstOf("SELECT GUID FROM " + YMKDatabase.readString(db, "PaletteInfo") + " WHERE SkuGUID IN (" + DbUtility.escapeList(skuIds) + ")"), null);
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }
            List<String> list = new ArrayList();
            do {
                list.add(cursor.getString(cursor.getColumnIndex("GUID")));
            } while (cursor.moveToNext());
            return list;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", "getIdsBySkuId", e);
            return Collections.emptyList();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Counts only rows whose Ext4 is not 'true', and rows with NULL Ext4 are excluded too.
     * existsAny counts any row with the GUID.
     */
    public static boolean exists(SQLiteDatabase db, String paletteId) {
        return queryExists(db, paletteId, false);
    }

    /**
     * isBuiltin is passed on as needsPattern, so true leaves the PatternPaletteInfo rows in place.
     */
    public static boolean deleteById(SQLiteDatabase db, String id, boolean isBuiltin) {
        return deleteByIds(db, Collections.singletonList(id), isBuiltin);
    }

    public static boolean existsAny(SQLiteDatabase db, String paletteId) {
        return queryExists(db, paletteId, true);
    }

    private static boolean queryExists(SQLiteDatabase db, String paletteId, boolean inAnySource) {
        Cursor cursor = null;
        try {
            cursor = db.query("PaletteInfo", new String[]{"GUID"}, inAnySource ? "GUID=?" : "GUID=? AND Ext4!='true'", new String[]{paletteId}, null, null, null, null);
            // At least one returned row means the palette exists. A query error is logged and
            // reported as false, the same as no match.
            if (cursor != null && cursor.moveToFirst()) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            Log.error("PaletteInfoDao", e.getMessage(), e);
            return false;
        } finally {
            IO.closeQuietly(cursor);
        }
    }
}
