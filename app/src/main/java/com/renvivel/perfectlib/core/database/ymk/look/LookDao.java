/*
 * Stores and reads look rows in the LookInfo table of an SQLite database, keyed by GUID, through
 * static methods that take the open database from the caller. Lookups turn a cursor row into a
 * LookInfo via fromCursor. Writes either replace a whole row (insert deletes any row with the same
 * GUID first) or patch single columns: ExtStr2, ExtStr3 and ExtraData. An ExtStr1 value of 'true'
 * marks a look as hidden, and the GUID lists and existsLook filter it out unless asked not to.
 * Deleting a look also deletes its template rows and look effect rows through TemplateDao and
 * LookEffectDao.
 */
package com.renvivel.perfectlib.core.database.ymk.look;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.template.TemplateDao;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ph.database.ymk.look.LookEffectDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods; every call works on the SQLiteDatabase handed in and keeps no state
 * between calls.
 */
@SuppressWarnings("WeakerAccess")
public final class LookDao {

    /**
     * Reads the row the cursor already points at and never moves it, so the caller must position
     * the cursor on a row first.
     */
    static LookInfo fromCursor(final Cursor cursor) {
        final int ind_GUID = cursor.getColumnIndex("GUID");
        final int ind_VERSION = cursor.getColumnIndex("Version");
        final int ind_NAME = cursor.getColumnIndex("Name");
        final int ind_DESCRIPTION = cursor.getColumnIndex("Description");
        final int ind_THUMB_IMAGE = cursor.getColumnIndex("ThumbImage");
        final int ind_PREVIEW_IMAGE = cursor.getColumnIndex("PreviewImage");
        final int ind_SOURCE = cursor.getColumnIndex("Source");
        final int ind_SUPPORT_MODE = cursor.getColumnIndex("SupportMode");
        final int ind_IS_NEW = cursor.getColumnIndex("IsNew");
        final int ind_EXT_STR2 = cursor.getColumnIndex("ExtStr2");
        final int ind_EXTRA_DATA = cursor.getColumnIndex("ExtraData");
        final int ind_EXT_STR3 = cursor.getColumnIndex("ExtStr3");
        final int ind_LOOK_TYPE = cursor.getColumnIndex("LookType");

        // fetch data from cursor
        final String guid = cursor.getString(ind_GUID);
        final float version = cursor.getFloat(ind_VERSION);
        final String name = cursor.getString(ind_NAME);
        final String description = cursor.getString(ind_DESCRIPTION);
        final String thumbImage = cursor.getString(ind_THUMB_IMAGE);
        final String previewImage = cursor.getString(ind_PREVIEW_IMAGE);
        final String source = cursor.getString(ind_SOURCE);
        final String supportMode = cursor.getString(ind_SUPPORT_MODE);
        // Any positive stored number counts as new, so 1 or 2 gives true and 0 gives false.
        final boolean isNew = cursor.getInt(ind_IS_NEW) > 0;
        final String extStr2 = cursor.getString(ind_EXT_STR2);
        final String extraData = cursor.getString(ind_EXTRA_DATA);
        final String extStr3 = cursor.getString(ind_EXT_STR3);
        final String lookType = cursor.getString(ind_LOOK_TYPE);

        return new LookInfo.Builder(guid).version(version).name(name).description(description).thumbImage(thumbImage).previewImage(previewImage).source(source).supportMode(supportMode).isNew(isNew).extStr2(extStr2).extraData(extraData).extStr3(extStr3).lookType(lookType).build();
    }

    /**
     * Replaces rather than merges: a stored row with this GUID, hidden or not, is deleted with its
     * template and effect rows before the new row goes in. Returns the same model on success, null
     * when SQLite reports a failed insert, and rethrows any exception as unchecked.
     */
    public static LookInfo insert(final SQLiteDatabase db, final LookInfo model) {
        if (containsLook(db, model.getGuid())) {
            deleteLook(db, model.getGuid());
        }
        final ContentValues cv;
        cv = model.toContentValues();
        long id;
        try {
            id = db.insert(YMKDatabase.readString(db, "LookInfo"), null, cv);
            if (id < 0) {
                Log.w("LookInfoDao", "db.insert failed. id: " + id);
                return null;
            }
            return model;
        } catch (Throwable e) {
            Log.e("LookInfoDao", "db.insert exception: " + e.getMessage());
            throw Unchecked.asRuntime(e);
        }
    }

    public static LookInfo findByGuid(final SQLiteDatabase db, final String guid) {
        Cursor cursor = null;
        try {
            //noinspection UnnecessaryLocalVariable
            final String[] selectionArgs = new String[]{guid};
            // Only the first matching row is turned into a LookInfo; errors are logged and end in
            // a null result, the same as when no row is found.
            cursor = db.query("LookInfo", Contract.LookInfo.getColumns(), "GUID=?", selectionArgs, null, null, null, null);
            if (DbUtility.isValid(cursor)) {
                final LookInfo ret;
                ret = fromCursor(cursor);
                return ret;
            }
        } catch (Throwable ex) {
            Log.error("LookInfoDao", ex.getMessage(), ex);
        } finally {
            IO.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Lists looks whose ExtStr3 holds a non-empty value, the column that updateFilterGuid writes.
     * With no match it returns a shared empty list that cannot be changed; otherwise a new
     * ArrayList.
     */
    public static List<String> getFunStickerLookGuids(final SQLiteDatabase db) {
        final String[] col = new String[]{"GUID"};
        String querySelection = "ExtStr3 IS NOT NULL"
                + " AND " + "ExtStr3 != ''";
        final List<String> ids;
        Cursor cursor = null;
        try {
            cursor = db.query("LookInfo", col, querySelection, null, null, null, null, null);
            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }
            ids = new ArrayList<>();
            // The loop reads before it advances, so it takes the row the cursor stands on after
            // the validity check and then each following row.
            do {
                final int ind = cursor.getColumnIndex("GUID");
                ids.add(cursor.getString(ind));
            } while (cursor.moveToNext());
            return ids;
        } catch (Throwable ex) {
            Log.error("LookInfoDao", "getFunStickerLookIds", ex);
            throw Unchecked.asRuntime(ex);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Builds the filter and its arguments in step, with the look type always last. For sources
     * {"a","b"} and lookType "t" the selection is "ExtStr1!='true' AND ( Source=? OR Source=?) AND
     * LookType=?" with args {"a","b","t"}; with no sources only the hidden and type checks remain.
     */
    public static List<String> getLookGuidsBySource(final SQLiteDatabase db, final String lookType, final String... sources) {
        final StringBuilder ssb;
        final String[] col;
        final String[] sourceValues;

        final List<String> guids;
        Cursor cursor = null;
        try {
            guids = new ArrayList<>();
            col = new String[]{"GUID"};
            // In SQL a NULL ExtStr1 fails the != comparison, so only rows with a non-null ExtStr1
            // other than 'true' are returned.
            ssb = new StringBuilder(sources.length > 0 ? "ExtStr1!='true' AND ( " : "ExtStr1!='true'");
            // the last argument is the look type
            sourceValues = new String[sources.length + 1];

            // hide look which extStr1 = 'true'

            for (int i = 0; i < sources.length; ++i) {
                if (i > 0) {
                    ssb.append(" OR ");
                }
                ssb.append("Source").append("=?");
                sourceValues[i] = sources[i];
            }
            if (sources.length > 0) {
                ssb.append(")");
            }
            ssb.append(" AND " + "LookType" + "=?");
            // String.valueOf turns a null lookType into the text "null", which then matches only
            // rows holding that text.
            sourceValues[sources.length] = String.valueOf(lookType);
            String orderBy = "_id" + " ASC";
            // DISTINCT removes repeated GUIDs, and ordering by _id returns them in the order the
            // rows were inserted. Exceptions are not caught here and reach the caller once the
            // cursor is closed.
            cursor = db.query(true, "LookInfo", col, ssb.toString(), sourceValues, null, null, orderBy, null);
            if (!DbUtility.isValid(cursor)) {
                return guids;
            }
            do {
                final int ind = cursor.getColumnIndex("GUID");
                guids.add(cursor.getString(ind));
            } while (cursor.moveToNext());
        } finally {
            IO.closeQuietly(cursor);
        }
        return guids;
    }

    /**
     * Returns true only when exactly one row changed; no match, several matches or a logged error
     * all give false.
     */
    public static boolean updateExtStr2(final SQLiteDatabase db, final String guid, final String value) {
        try {
            final ContentValues cv = new ContentValues();
            cv.put("ExtStr2", value);
            //noinspection UnnecessaryLocalVariable
            final String[] selectionArgs = new String[]{guid};
            final int rowsAffected = db.update(YMKDatabase.readString(db, "LookInfo"), cv, "GUID = ?", selectionArgs);
            return rowsAffected == 1;
        } catch (Throwable ex) {
            Log.error("LookInfoDao", ex.getMessage(), ex);
        }
        return false;
    }

    /**
     * Sets ExtStr3, the column read by getFunStickerLookGuids; unlike updateExtStr2, a failure is
     * rethrown instead of turned into false.
     */
    public static boolean updateFilterGuid(final SQLiteDatabase db, final String guid, final String filterGuid) {
        try {
            final ContentValues cv = new ContentValues();
            cv.put("ExtStr3", filterGuid);
            //noinspection UnnecessaryLocalVariable
            final String[] selectionArgs = new String[]{guid};
            final int rowsAffected = db.update(YMKDatabase.readString(db, "LookInfo"), cv, "GUID = ?", selectionArgs);
            return rowsAffected == 1;
        } catch (Throwable ex) {
            Log.error("LookInfoDao", "updateFilterGuid failed", ex);
            throw Unchecked.asRuntime(ex);
        }
    }

    public static boolean existsLook(final SQLiteDatabase db, final String guid, final boolean includeHidden) {
        Cursor cursor = null;
        boolean exists = false;
        try {
            final String selection;
            final String[] args = new String[]{guid};
            final String[] col = new String[]{"GUID"};
            // Without includeHidden, a row whose ExtStr1 is 'true' counts as absent.
            selection = includeHidden ? "GUID=?" : "GUID=? AND ExtStr1!='true'";
            cursor = db.query("LookInfo", col, selection, args, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                exists = true;
            }
        } catch (Throwable ex) {
            Log.error("LookInfoDao", ex.getMessage(), ex);
            return false;
        } finally {
            IO.closeQuietly(cursor);
        }
        return exists;
    }

    /**
     * Any row count other than one returns false before the related rows are touched, so neither a
     * missing GUID nor a GUID on several rows leads to template or effect deletion.
     */
    public static boolean deleteLook(final SQLiteDatabase db, final String guid) {
        //noinspection UnnecessaryLocalVariable
        final String[] whereArgs = new String[]{guid};
        final int rowsAffected = db.delete(YMKDatabase.readString(db, "LookInfo"), "GUID = ?", whereArgs);
        if (rowsAffected != 1) {
            Log.w("LookInfoDao", "[delete]  delete id: " + guid + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
            return false;
        }

        // also remove the look's related template and detail rows
        TemplateDao.deleteByLookGuid(db, guid);
        // Effect ids are collected before any is deleted, and each is then removed on its own.
        List<String> lookTemplateGuids = LookEffectDao.getEffectIdsByLookId(db, guid);
        for (String item : lookTemplateGuids) {
            LookEffectDao.delete(db, item);
        }
        return true;
    }

    /**
     * Counts hidden looks too, which is why insert replaces a hidden row rather than adding a
     * second one with the same GUID.
     */
    public static boolean containsLook(final SQLiteDatabase db, final String guid) {
        return existsLook(db, guid, true);
    }

    /**
     * Keeps a look's metadata JSON in ExtraData; a look not stored yet gets a row with only its
     * GUID and that JSON.
     */
    public static void saveJson(final SQLiteDatabase db, final String guid, final String json) {
        final ContentValues cv = new ContentValues();
        cv.put("ExtraData", json);
        final int rowsAffected = db.update(YMKDatabase.readString(db, "LookInfo"), cv, "GUID = ?", new String[]{guid});
        // The new row keeps ExtraData from the update attempt and gets ExtStr1 "false", so the
        // ExtStr1 filters in existsLook and getLookGuidsBySource list it as visible.
        if (rowsAffected == 0) {
            cv.put("GUID", guid);
            cv.put("ExtStr1", "false");
            db.insert(YMKDatabase.readString(db, "LookInfo"), null, cv);
        }
    }

}
