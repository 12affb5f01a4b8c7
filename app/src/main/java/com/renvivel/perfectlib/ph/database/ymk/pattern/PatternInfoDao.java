/*
 * Reads and writes pattern rows in the PatternInfo table as PatternTemplate objects, and keeps
 * related rows in other tables in step. Inserting first removes any row with the same GUID through
 * deleteById in template-import mode, then adds the new row and its palette entries. Deleting
 * applies the same GUIDs to the template, mask and tattoo mask tables, and to the palette table
 * outside imports. Every read path maps rows through fromCursor and closes its cursor in finally.
 * Query and delete methods log errors and return empty, null or false, while insert and update log
 * them and rethrow them unchecked.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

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
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskDao;
import com.renvivel.perfectlib.core.database.ymk.template.TemplateDao;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class PatternInfoDao {

    private static final String TAG = "PatternInfoDao";

    /**
     * Builds one template from the row the cursor is on, looking up each column by name. It never
     * moves the cursor, so callers decide which rows are read and in what order.
     */
    private static PatternTemplate fromCursor(Cursor cursor) {
        final String guid = cursor.getString(cursor.getColumnIndex("GUID"));
        final String patternType = cursor.getString(cursor.getColumnIndex("PatternType"));
        final String name = cursor.getString(cursor.getColumnIndex("Name"));
        final String thumbnailPath = cursor.getString(cursor.getColumnIndex("ThumbPath"));
        final String source = cursor.getString(cursor.getColumnIndex("Source"));
        final String supportMode = cursor.getString(cursor.getColumnIndex("SupportMode"));
        final float version = cursor.getFloat(cursor.getColumnIndex("Version"));
        final PatternTemplate.LookTemplateParts extraData = PatternTemplate.parseExtraData(cursor.getString(cursor.getColumnIndex("ExtraData")));
        // Any positive IsNew value counts as true; zero or a negative value is false.
        final boolean isNew = cursor.getInt(cursor.getColumnIndex("IsNew")) > 0;
        final String skuGuid = cursor.getString(cursor.getColumnIndex("SkuGUID"));
        final String extStr1 = cursor.getString(cursor.getColumnIndex("ExtStr1"));
        final String extStr2 = cursor.getString(cursor.getColumnIndex("ExtStr2"));
        final String textureSupportedMode = cursor.getString(cursor.getColumnIndex("TextureSupportedMode"));
        final String hiddenInRoom = cursor.getString(cursor.getColumnIndex("HiddenInRoom"));
        final int positions = cursor.getInt(cursor.getColumnIndex("Positions"));

        // The constructor order differs from the read order above: extraData goes after skuGuid.
        // ThumbPath text is turned into a path list by TemplatePaths.fromJsonList.
        return new PatternTemplate(
                guid,
                patternType,
                name,
                TemplatePaths.fromJsonList(thumbnailPath),
                source,
                supportMode,
                version,
                isNew,
                skuGuid,
                extraData,
                extStr1,
                extStr2,
                textureSupportedMode,
                hiddenInRoom,
                positions);
    }

    /**
     * Returns the stored entry, or null when SQLite rejects the row. Palette rows are written only
     * after the pattern row succeeds, so a failed pattern insert leaves them unwritten.
     */
    public static PatternTemplate insertPattern(
            SQLiteDatabase db,
            PatternTemplate entry,
            List<PatternPaletteInfo> patternPaletteInfo) {
        // A row with this GUID, hidden ones included, is removed with isTemplateImport set to
        // true. Its palette info therefore survives until the marking step below.
        if (exists(db, entry.getGuid())) {
            deleteById(db, entry.getGuid(), true);
        }
        final ContentValues values = entry.toContentValues();
        try {
            final long result = db.insert(YMKDatabase.readString(db, "PatternInfo"), null, values);
            // SQLiteDatabase.insert returns -1 on failure. By this point the old row has already
            // been deleted.
            if (result < 0) {
                Log.warn(TAG, "db.insert failed. id: " + result);
                return null;
            }

            // Only SKU-sourced patterns with a non-empty new palette list mark the old palette
            // rows as deleted. Patterns from other sources keep the rows left by the delete and
            // add the new ones to them.
            if (YMKPrimitiveData.SourceType.SKU.name().equals(entry.getSource()) && !MoreCollections.isCollectionNullOrEmpty(patternPaletteInfo)) {
                // Mark currently existed patternPaletteInfo as deleted
                PatternPaletteInfoDao.markAsDeleted(db, Collections.singletonList(entry.getGuid()));
            }
            for (final PatternPaletteInfo f : patternPaletteInfo) {
                PatternPaletteInfoDao.insert(db, f);
            }

        } catch (Throwable e) {
            // Any failure here, including one from the palette DAO, is logged and rethrown
            // unchecked instead of being turned into null.
            Log.e(TAG, "db.insert exception: " + e.getMessage());
            throw Unchecked.asRuntime(e);
        }

        return entry;
    }

    /**
     * Returns the GUIDs of matching rows in _id order and skips rows whose ExtStr3 is 'true'. Any
     * error gives an empty list.
     */
    public static Collection<String> getIdsByType(SQLiteDatabase db, String patternType, String sourceType, boolean excludeHiddenInRoomPatterns) {
        Cursor cursor = null;
        try {
            Collection<String> ids = new ArrayList<>();
            String[] patternInfoColoumns = new String[]{"GUID"};
            // Example: with sourceType null and hidden rows excluded, the clause becomes
            // "PatternType=? AND ExtStr3!='true' AND HiddenInRoom!=<YES value>" and the arguments
            // are {patternType}. In SQL, != is never true for NULL, so rows with a NULL ExtStr3 or
            // HiddenInRoom are filtered out as well.
            String selectionClause = sourceType != null ? "PatternType=? AND Source=? AND ExtStr3!='true'" : "PatternType=? AND ExtStr3!='true'";
            selectionClause = excludeHiddenInRoomPatterns ? selectionClause + " AND HiddenInRoom!=" + YMKPrimitiveData.HiddenInRoom.YES.getValue() : selectionClause;
            // The number of arguments must match the placeholders chosen above, so both depend on
            // the same null check of sourceType.
            String[] selectionArgs = sourceType != null ? new String[]{patternType, sourceType} : new String[]{patternType};
            // Passing true for distinct drops duplicate GUIDs from the result.
            cursor = db.query(true, "PatternInfo", patternInfoColoumns, selectionClause, selectionArgs, null, null, "_id ASC", null);
            if (DbUtility.isValid(cursor)) {
                // The current row is read before moveToNext, so the first GUID comes from wherever
                // the validity check left the cursor.
                do {
                    ids.add(cursor.getString(cursor.getColumnIndex("GUID")));
                } while (cursor.moveToNext());
            }
            return ids;

        } catch (Throwable e) {
            Log.error(TAG, "getIDsByType patternType: " + patternType + ", sourceType: " + sourceType, e);
            return Collections.emptyList();

        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Despite the parameter name, the text may appear anywhere in ThumbPath: "abc" becomes
     * "%abc%". Any % or _ inside it also acts as a LIKE wildcard. A null db, no matching rows or
     * an error all give an empty list.
     */
    public static List<PatternTemplate> getByThumbnailPath(SQLiteDatabase db, String thumbnailPathPrefix) {
        if (db == null) {
            return Collections.emptyList();
        }
        Cursor cursor = null;
        try {
            cursor = db.query("PatternInfo",
                    Contract.PatternInfo.getColumns(),
                    "ThumbPath LIKE ?",
                    new String[]{"%" + thumbnailPathPrefix + "%"},
                    null,
                    null,
                    null,
                    null);
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            // The result is immutable, so callers cannot add to it.
            final ImmutableList.Builder<PatternTemplate> builder = ImmutableList.builder();
            do {
                builder.add(fromCursor(cursor));
            } while (cursor.moveToNext());
            @SuppressWarnings("UnnecessaryLocalVariable")
            final ImmutableList<PatternTemplate> templates = builder.build();
            return templates;
        } catch (Throwable e) {
            Log.error(TAG, "getByPossiblePath thumbnailPathPrefix=" + thumbnailPathPrefix, e);
            return Collections.emptyList();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static boolean deleteById(SQLiteDatabase db, String id, boolean isTemplateImport) {
        return deleteByIds(db, Collections.singletonList(id), isTemplateImport);
    }

    /**
     * Runs the PatternInfo delete and then each dependent DAO in turn. An exception stops the
     * chain and returns false, and any earlier deletes stay applied.
     */
    public static boolean deleteByIds(SQLiteDatabase db, List<String> ids, boolean isTemplateImport) {
        try {
            db.execSQL(DbUtility.firstOf("DELETE FROM " + YMKDatabase.readString(db, "PatternInfo") + " WHERE GUID IN (" + DbUtility.escapeList(ids) + ")"));
            TemplateDao.deleteByIds(db, ids);
            MaskDao.deleteByIds(db, ids);
            TattooMaskDao.deleteByIds(db, ids);
            // pattern palette info stays when importing a template
            if (!isTemplateImport) {
                PatternPaletteInfoDao.deleteByPatternIds(db, ids);
            }
            return true;

        } catch (Throwable e) {
            Log.error(TAG, "delete ids", e);
            return false;
        }
    }

    /**
     * Maps only the first matching row. Returns null if no row matches or the query throws.
     */
    public static PatternTemplate getById(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query("PatternInfo", Contract.PatternInfo.getColumns(), "GUID=?", new String[]{id}, null, null, null, DbVersion.VERSION);
            if (!DbUtility.isValid(cursor)) {
                return null;
            }

            return fromCursor(cursor);
        } catch (Throwable e) {
            Log.error(TAG, "getByID id: " + id, e);
            return null;
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Hidden rows are those with ExtStr3 set to 'true', and passing false for
     * includeHiddenPatterns leaves them out. An error reports false, which insertPattern treats as
     * no existing row.
     */
    private static boolean existsById(SQLiteDatabase db, String id, boolean includeHiddenPatterns) {
        Cursor cursor = null;
        boolean exists = false;
        try {
            cursor = db.query("PatternInfo", new String[]{"GUID"}, includeHiddenPatterns ? "GUID=?" : "GUID=? AND ExtStr3!='true'", new String[]{id}, null, null, null, null);
            // moveToFirst succeeds only when at least one row matched.
            if (cursor != null && cursor.moveToFirst()) {
                exists = true;
            }
            return exists;

        } catch (Throwable e) {
            Log.error(TAG, e.getMessage(), e);
            return false;

        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Always counts hidden rows, so insertPattern replaces a hidden pattern as well.
     */
    public static boolean exists(SQLiteDatabase db, String id) {
        return existsById(db, id, true);
    }

    /**
     * Updates the row that has the entry's GUID and returns the entry. SQLiteDatabase.update
     * returns the number of affected rows, so a GUID with no row gives 0 and still returns the
     * entry. Errors are logged and rethrown unchecked.
     */
    public static PatternTemplate updatePattern(SQLiteDatabase db, PatternTemplate entry) {

        final ContentValues values = entry.toContentValues();

        try {
            long id = db.update(YMKDatabase.readString(db, "PatternInfo"), values, "GUID=?", new String[]{entry.getGuid()});
            if (id < 0) {
                Log.warn(TAG, "db.update failed. id: " + id);
                return null;
            }
            return entry;
        } catch (Throwable e) {
            Log.error(TAG, "db.update exception: ", e);
            throw Unchecked.asRuntime(e);
        }
    }
}
