/*
 * Stores ReferenceElement rows in the ReferenceElementInfo table, each an Id plus a ReferencedIds
 * column that holds a JSON list. insert replaces a row with the same Id, while update rewrites it
 * in place. merge combines an in-memory element with its stored copy without writing anything
 * back. Lookups go by exact Id or by substring within ReferencedIds. Lookup and delete failures
 * are logged and become null, an empty list or false, whereas insert and update failures are
 * rethrown as unchecked exceptions.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeupitem;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Lists;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.template.ReferenceElement;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ReferenceElementInfoDao {

    /**
     * exists and deleteById run before the insert so that a second insert with the same Id
     * replaces the row rather than adding one. The return value is the argument itself, or null
     * when db.insert reports -1.
     */
    public static ReferenceElement insert(SQLiteDatabase db, final ReferenceElement info) {
        if (exists(db, info.getId())) {
            deleteById(db, info.getId());
        }

        ContentValues okValues = info.toContentValues();

        try {
            long id = db.insert(YMKDatabase.readString(db, "ReferenceElementInfo"), null, okValues);

            if (id < 0) {
                Log.logMessage("ReferenceElementInfoDao", "db.insert failed. id: " + id);
                return null;
            }

        } catch (Throwable t) {
            Log.e("ReferenceElementInfoDao", "db.insert exception: " + t.getMessage());
            // The exception is rethrown, so callers of insert see storage errors as runtime
            // exceptions rather than a null result.
            throw Unchecked.asRuntime(t);
        }
        return info;
    }

    public static ReferenceElement getById(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query("ReferenceElementInfo", Contract.ReferenceElementInfo.getColumns(), "Id=?",
                    new String[]{id}, null, null, null);

            return DbUtility.isValid(cursor) ? fromCursor(cursor) : null;
        } catch (Throwable e) {
            Log.logThrowable("ReferenceElementInfoDao", "getByID id: " + id, e);
            return null;
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Reads through YMKDatabase.getReadableDatabase2 instead of a caller's database. It passes the
     * stored ids first and the argument's ids second to Lists.concatenateAll. With no stored row,
     * the argument comes back unchanged.
     */
    public static ReferenceElement merge(final ReferenceElement referenceElement) {
        final ReferenceElement dbItem = ReferenceElementInfoDao.getById(YMKDatabase.getReadableDatabase2(), referenceElement.getId());
        if (dbItem == null) {
            return referenceElement;
        }

        return new ReferenceElement(referenceElement.getId(), Lists.concatenateAll(dbItem.getReferencedIds(), referenceElement.getReferencedIds()));
    }

    /**
     * Each element costs its own query. The result keeps input order and cannot be modified.
     */
    public static Collection<ReferenceElement> mergeAll(final Iterable<ReferenceElement> referenceElements) {
        final ImmutableList.Builder<ReferenceElement> result = ImmutableList.builder();
        for (ReferenceElement referenceElement : referenceElements) {
            result.add(merge(referenceElement));
        }

        return result.build();
    }

    public static boolean deleteByIds(SQLiteDatabase db, final List<String> ids) {
        try {

            // All ids go into one IN clause through DbUtility.escapeList, so the whole batch is a
            // single statement.
            String sqlStatementDeleteSingle = "DELETE FROM " +
                    YMKDatabase.readString(db, "ReferenceElementInfo") +
                    " WHERE Id IN (" + DbUtility.escapeList(ids) + ")";

            db.execSQL(DbUtility.firstOf(sqlStatementDeleteSingle));

            // execSQL reports no row count, so true means only that no exception was thrown, even
            // when no Id matched.
            return true;
        } catch (Throwable t) {
            Log.logThrowable("ReferenceElementInfoDao", "delete ids", t);
            return false;
        }
    }

    /**
     * ReferencedIds is stored as a JSON list and decoded with TemplatePaths.fromJsonList.
     */
    private static ReferenceElement fromCursor(final Cursor cursor) {
        final String id = cursor.getString(cursor.getColumnIndex("Id"));
        final String referencedIds = cursor.getString(cursor.getColumnIndex("ReferencedIds"));

        return new ReferenceElement(id, TemplatePaths.fromJsonList(referencedIds));
    }

    /**
     * db.update returns the number of affected rows. When no row has this Id the count is 0, and
     * info is still returned.
     */
    public static ReferenceElement update(SQLiteDatabase db, final ReferenceElement info) {
        ContentValues newCv = info.toContentValues();

        try {
            long id = db.update(YMKDatabase.readString(db, "ReferenceElementInfo"), newCv, "Id=?", new String[]{info.getId()});
            if (id < 0) {
                Log.logMessage("ReferenceElementInfoDao", "db.update failed. id: " + id);
                return null;
            }

        } catch (Throwable t) {
            Log.logThrowable("ReferenceElementInfoDao", "db.update exception: ", t);
            throw Unchecked.asRuntime(t);
        }
        return info;
    }

    /**
     * The id is wrapped in % and matched with LIKE, so it matches anywhere in the stored list
     * text. For example, "ab" also matches a row that contains "abc". A null database gives an
     * empty list without a query.
     */
    public static List<ReferenceElement> getByContainedReferencedId(SQLiteDatabase db, String referencedId) {
        if (db == null) {
            return Collections.emptyList();
        }

        Cursor cursor = null;
        try {
            cursor = db.query("ReferenceElementInfo", Contract.ReferenceElementInfo.getColumns(),
                    "ReferencedIds LIKE ?", new String[]{"%" + referencedId + "%"}, null, null, null, null);

            if (!DbUtility.isValid(cursor)) {
                return Collections.emptyList();
            }

            ImmutableList.Builder<ReferenceElement> result = ImmutableList.builder();
            // A do-while is used because the cursor already sits on its first row here. A plain
            // while loop would call moveToNext first and skip that row.
            do {
                result.add(fromCursor(cursor));
            } while (cursor.moveToNext());

            return result.build();
        } catch (Throwable e) {
            Log.logThrowable("ReferenceElementInfoDao", "getByContainedReferencedId referencedId=" + referencedId, e);
            return Collections.emptyList();
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public static boolean deleteById(SQLiteDatabase db, String id) {
        return deleteByIds(db, Collections.singletonList(id));
    }

    /**
     * Only the Id column is fetched, since the row's presence is all that is checked.
     */
    private static boolean exists(SQLiteDatabase db, String id) {
        Cursor cursor = null;
        try {
            cursor = db.query("ReferenceElementInfo", new String[]{"Id"}, "Id=?",
                    new String[]{id}, null, null, null, null);

            return DbUtility.isValid(cursor);
        } catch (Throwable e) {
            Log.logThrowable("ReferenceElementInfoDao", "exists", e);
            return false;
        } finally {
            IO.closeQuietly(cursor);
        }
    }
}
