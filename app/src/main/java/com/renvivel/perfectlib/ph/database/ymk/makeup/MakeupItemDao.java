/*
 * Caches makeup items in the MakeupItemCache table, one row per MIid, with the item's guid in
 * Ext_1 and its full JSON in JsonString. Inserting replaces any row with the same MIid. Lookups
 * rebuild the item by running the MakeupItem constructor on the stored JSON. Read and insert
 * failures are logged and reported as null, not thrown.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;

import org.json.JSONObject;

public class MakeupItemDao {

    /**
     * Replacing works by deleting first and then inserting, as two separate statements. The
     * category id is always 0. The caller's own item comes back on success, and null comes back
     * when the insert throws or reports -1.
     */
    public static MakeupItem insert(final SQLiteDatabase db, long mkId, final MakeupItem item) {
        if (getById(db, mkId) != null) {
            deleteById(db, mkId);
        }

        final ContentValues result = item.toContentValues(mkId, 0L);
        long id;
        try {
            id = db.insert(YMKDatabase.readString(db, "MakeupItemCache"), null, result);
        } catch (Throwable e) {
            Log.logThrowable("MakeupItemDAO", e.getMessage(), e);
            return null;
        }

        if (id < 0) {
            return null;
        }
        return item;
    }

    public static MakeupItem getById(final SQLiteDatabase db, long id) {

        Cursor cursor = null;
        try {
            // The column list comes from Contract, but only JsonString is used to rebuild the
            // item.
            cursor = db.query("MakeupItemCache", Contract.MakeupItemCache.getColumns(), "MIid=?",
                    new String[]{String.valueOf(id)}, null, null, null, null);

            if (!DbUtility.isValid(cursor)) {
                return null;
            }

            final String jsonString = cursor.getString(cursor.getColumnIndex("JsonString"));
            // Any failure here, from a bad JSON string to a bad date inside it, is caught below
            // and turns into null. The finally block closes the cursor even on this early return.
            return new MakeupItem(new JSONObject(jsonString));

        } catch (Throwable e) {
            Log.logThrowable("MakeupItemDAO", e.getMessage(), e);
        } finally {
            IO.closeQuietly(cursor);
        }

        return null;
    }

    /**
     * Looks up by the guid that toContentValues stored in Ext_1. When several rows share a guid,
     * only the one the cursor sits on is returned.
     */
    public static MakeupItem getByExtId(final SQLiteDatabase db, final String extId1) {

        Cursor cursor = null;

        try {
            cursor = db.query("MakeupItemCache", Contract.MakeupItemCache.getColumns(), "Ext_1=?",
                    new String[]{extId1}, null, null, null, null);
            if (!DbUtility.isValid(cursor)) {
                return null;
            }

            final String jsonString = cursor.getString(cursor.getColumnIndex("JsonString"));
            return new MakeupItem(new JSONObject(jsonString));
        } catch (Throwable e) {
            Log.logThrowable("MakeupItemDAO", e.getMessage(), e);
        } finally {
            IO.closeQuietly(cursor);
        }
        return null;
    }

    public static boolean deleteById(final SQLiteDatabase db, long id) {
        // The id is passed as text, and the result is true only when at least one row was removed.
        final String[] selectionArgs = {"" + id};

        return (db.delete(YMKDatabase.readString(db, "MakeupItemCache"), "MIid = ?", selectionArgs) > 0);
    }

    public static boolean deleteByExtId(final SQLiteDatabase db, final String extId1) {
        final String[] selectionArgs = {extId1};

        return (db.delete(YMKDatabase.readString(db, "MakeupItemCache"), "Ext_1=?", selectionArgs) > 0);
    }
}
