/*
 * Stores and reads rows of the IdSystemInfo table, each holding an Id, a JSON list of referenced
 * ids and a Size, as IdSystemInfo objects. insert first unions the new referenced ids with those
 * of any stored row of the same Id and then replaces the whole row, while update overwrites a row
 * by Id without merging. All reads build objects through fromCursor. getSizeSummation, getZeroSize
 * and getByContainedReferencedId return 0 or an empty list for a null db. Errors inside the
 * queries are logged and rethrown unchecked, with cursors closed in finally blocks.
 */
package com.renvivel.perfectlib.core.database.ymk.idsystem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.IdSystemInfo;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IdSystemInfoDao {

    /**
     * Merging comes first so that the replace cannot drop referenced ids stored earlier. The
     * merged object is returned, or null when replace reports a negative row id. db.replace
     * resolves a uniqueness conflict by swapping in the new row, so every column takes the merged
     * object's values.
     */
    public static IdSystemInfo insert(SQLiteDatabase db, IdSystemInfo idSystemInfo) {
        idSystemInfo = mergeReferencedIds(idSystemInfo);

        ContentValues cv = idSystemInfo.toContentValues();

        try {
            long id = db.replace(
                    YMKDatabase.readString(db, "IdSystemInfo"), null, cv);

            if (id < 0) {
                Log.warn("IdSystemInfoDao", "db.insert failed. id: " + id);
                return null;
            }
        } catch (Throwable e) {
            Log.e("IdSystemInfoDao", "db.insert exception: " + e.getMessage());
            throw Unchecked.asRuntime(e);
        }

        return idSystemInfo;
    }

    /**
     * The stored row is looked up on a separately obtained readable database, not the db passed to
     * insert. With no stored row the input is returned unchanged. Otherwise the ids are unioned,
     * e.g. stored {a, b} plus new {b, c} gives {a, b, c}, with order set by the HashSet. The
     * two-argument constructor is used, so no size value is passed on.
     */
    private static IdSystemInfo mergeReferencedIds(IdSystemInfo extraInfo) {
        Optional<IdSystemInfo> existInfo = getById(YMKDatabase.getReadableDatabase2(), extraInfo.getId());
        if (!existInfo.isPresent()) return extraInfo;
        Set<String> referencedIds = new HashSet<>(existInfo.get().getReferencedIds());
        referencedIds.addAll(extraInfo.getReferencedIds());
        return new IdSystemInfo(extraInfo.getId(), referencedIds);
    }

    /**
     * Writes all of the object's content values over the row whose Id matches, without merging
     * referenced ids. db.update returns the number of changed rows, so 0 (no matching Id) still
     * returns the object; only a negative count gives null.
     */
    public static IdSystemInfo update(SQLiteDatabase db, IdSystemInfo idSystemInfo) {
        ContentValues cv = idSystemInfo.toContentValues();

        try {
            String[] args = { idSystemInfo.getId() };
            long updateCount = db.update(
                    YMKDatabase.readString(db, "IdSystemInfo"), cv,
                    "Id=?", args);

            if (updateCount < 0) {
                Log.warn("IdSystemInfoDao", "db.update failed. id: " + updateCount);
                return null;
            }
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "db.update exception: ", e);
            throw Unchecked.asRuntime(e);
        }

        return idSystemInfo;
    }

    public static boolean exists(SQLiteDatabase db, String id) {
        return queryExists(db, id);
    }

    /**
     * Return the summation of Size of all info in DB.
     * NULL size info will be ignored.
     */
    public static long getSizeSummation(SQLiteDatabase db) {
        // A null db short-circuits to 0 here, whereas getById and exists run the query regardless.
        if (db == null)
            return 0;

        Cursor cursor = null;

        try {
            String[] cols = {
                    "SUM(Size)",
            };

            cursor = db.query(
                    "IdSystemInfo",
                    cols,
                    null, // selection
                    null, // selectionArgs
                    null, // groupBy
                    null, // having
                    null, // orderBy
                    null);// limit

            // The single aggregate column is named by its expression text, so cols[0] also serves
            // as the lookup name.
            if (DbUtility.isValid(cursor)) {
                return cursor.getLong(cursor.getColumnIndex(cols[0]));
            }
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "[getSizeSummation] failed.", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }

        return 0;
    }

    /**
     * Return a info list, size equals to 0.
     * NULL size info will be ignored.
     */
    public static List<IdSystemInfo> getZeroSize(SQLiteDatabase db) {
        if (db == null)
            return Collections.emptyList();

        Cursor cursor = null;
        try {
            String selection = "Size = ?";
            String[] selectionParams = new String[] { "0" };

            cursor = db.query(
                    "IdSystemInfo",
                    Contract.IdSystemInfo.getColumns(),
                    selection,
                    selectionParams,
                    null,  // groupBy
                    null,  // having
                    null,  // orderBy
                    null);  // limit

            if (DbUtility.isValid(cursor)) {
                ImmutableList.Builder<IdSystemInfo> result = ImmutableList.builder();
                // Rows are read starting from the cursor position left after the isValid check,
                // advancing until moveToNext returns false, and are returned as an immutable list.
                do {
                    result.add(fromCursor(cursor));
                } while (cursor.moveToNext());
                return result.build();
            }
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "[getByZeroSize] failed.", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }

        return Collections.emptyList();
    }

    public static List<IdSystemInfo> getByContainedReferencedId(SQLiteDatabase db, String referencedId) {
        if (db == null)
            return Collections.emptyList();

        Cursor cursor = null;
        try {
            // The id wrapped in % matches any row whose stored JSON text contains referencedId as
            // a substring; the filter works on the raw text, not on parsed list elements.
            cursor = db.query(
                    "IdSystemInfo",
                    Contract.IdSystemInfo.getColumns(),
                    "ReferencedIds LIKE ?",
                    new String[] { "%" + referencedId + "%" },
                    null,  // groupBy
                    null,  // having
                    null,  // orderBy
                    null);  // limit

            if (DbUtility.isValid(cursor)) {
                ImmutableList.Builder<IdSystemInfo> result = ImmutableList.builder();
                do {
                    result.add(fromCursor(cursor));
                } while (cursor.moveToNext());
                return result.build();
            }
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "getByContainedReferencedId referencedId=" + referencedId, e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
        return Collections.emptyList();
    }

    /**
     * Wraps the id in a one-element list so that single and bulk deletes share one SQL path.
     */
    public static void deleteById(SQLiteDatabase db, String idSystemId) {
        deleteByIds(db, Collections.singletonList(idSystemId));
    }

    public static void deleteByIds (SQLiteDatabase db, List<String> idSystemIds) {
        try {
            // The ids are inlined into the IN clause as text built by DbUtility.escapeList, and
            // the table name comes from YMKDatabase.readString. The statement then passes through
            // DbUtility.firstOf before execSQL.
            db.execSQL(DbUtility.firstOf(
                    "DELETE FROM " + YMKDatabase.readString(db, "IdSystemInfo") +
                            " WHERE Id IN (" +
                            DbUtility.escapeList(idSystemIds) + ")"));
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "delete ids", e);
            throw Unchecked.asRuntime(e);
        }
    }

    /**
     * mergeReferencedIds uses this during insert. A missing row gives Optional.absent.
     */
    public static Optional<IdSystemInfo> getById(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query(
                    "IdSystemInfo",
                    Contract.IdSystemInfo.getColumns(),
                    "Id=?",
                    new String[] { id },
                    null, // groupBy
                    null, // having
                    null); // orderBy

            return DbUtility.isValid(cursor) ? Optional.of(fromCursor(cursor)) : Optional.absent();
        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "getByID id: " + id, e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Only the Id column is projected, because only whether a matching row exists matters.
     */
    private static boolean queryExists(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query("IdSystemInfo",
                    new String[] { "Id" },
                    "Id=?",
                    new String[] { id }, null, null, null, null);

            return DbUtility.isValid(cursor);

        } catch (Throwable e) {
            Log.error("IdSystemInfoDao", "exists", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Columns are found by name, so any projection with Id, ReferencedIds and Size works;
     * ReferencedIds is parsed from its stored JSON list by TemplatePaths.fromJsonList.
     */
    private static IdSystemInfo fromCursor(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("Id"));
        String referencedJsonList = cursor.getString(cursor.getColumnIndex("ReferencedIds"));
        long size = cursor.getLong(cursor.getColumnIndex("Size"));

        return new IdSystemInfo(
                id,
                TemplatePaths.fromJsonList(referencedJsonList),
                size);
    }
}
