/*
 * Static helpers that store, read and delete the rows linking a SKU set to the patterns it
 * supports. An entity's ContentValues, with its metadata already serialized to JSON, are inserted
 * under the table name that YMKDatabase.readString resolves. Reads go from getBySkuSetId to query,
 * which turns each cursor row into an object through readSkuSetSupportedPattern. That step parses
 * the stored metadata JSON back into settings. Insert and query errors are logged and rethrown
 * unchecked, while a failed insert that does not throw yields null.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkuSetLinkTable
{

    /**
     * Expects the cursor to be on a row. The Metadata text goes through setMetadataJson, so
     * malformed JSON throws here and reaches the catch in query.
     */
    private static SkuSetSupportedPattern readSkuSetSupportedPattern(Cursor cursor)
    {
        final int skuSetIdIdx = cursor.getColumnIndex("SkuSetId");
        final int patternGuidIdx = cursor.getColumnIndex("PatternGuid");
        final int metaIdx = cursor.getColumnIndex("Metadata");

        final String skuSetId = cursor.getString(skuSetIdIdx);
        final String patternGuid = cursor.getString(patternGuidIdx);
        final String meta = cursor.getString(metaIdx);

        return new SkuSetSupportedPattern.SkuSetSupportedPatternBuilder(skuSetId)
                .setPatternGuid(patternGuid)
                .setMetadataJson(meta)
                .build();
    }

    /**
     * Gives back the passed entity when the insert succeeds. A negative id means db.insert failed
     * without throwing, and that case returns null instead of raising an error.
     */
    public static SkuSetSupportedPattern insert(SQLiteDatabase db, SkuSetSupportedPattern entity)
    {
        final ContentValues cv= entity.toContentValues();
        try
        {
            final String name = YMKDatabase.readString(db, "SkuSetSupportedPattern");
            final long id = db.insert(name, null, cv);
            if (id < 0)
            {
                Log.warn("SkuSetSupportedPatternDao", "db.insert failed. id: " + id);
                return null;
            }
        }
        catch (Throwable ex)
        {
            Log.error("SkuSetSupportedPatternDao", "[insert]", ex);
            throw Unchecked.asRuntime(ex);
        }
        return entity;
    }

    public static List<SkuSetSupportedPattern> getBySkuSetId(SQLiteDatabase db, String skuSetId)
    {
        return query(db,
                     "SkuSetId=?",
                     new String[] { skuSetId },
                     null
        );
    }

    public static List<SkuSetSupportedPattern> query(
            SQLiteDatabase db,
            final String selection,
            final String[] selectionArgs,
            String sortOrder
    )
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query(
                "SkuSetSupportedPattern",
                Contract.SkuSetSupportedPattern.getColumns(),
                    selection,
                    selectionArgs,
                    null, null, null,
                    sortOrder);
            // Because of the do-while, the cursor must be sitting on its first row once it passes
            // this check. When there are no usable rows, the result is an immutable empty list.
            if (!DbUtility.isValid(cursor))
            {
                return Collections.emptyList();
            }
            final List<SkuSetSupportedPattern> ret = new ArrayList<>();
            do
            {
                final SkuSetSupportedPattern record = readSkuSetSupportedPattern(cursor);
                ret.add(record);
            }
            while (cursor.moveToNext());
            return ret;
        }
        catch (Throwable ex)
        {
            Log.error("SkuSetSupportedPatternDao", "[getSkuSetSupportedPatterns]", ex);
            throw Unchecked.asRuntime(ex);
        }
        finally
        {
            // Closes the cursor whether query returns a list, returns the empty list or rethrows.
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Deletes all pattern links and returns nothing, unlike the item table's deleteAll. Exceptions
     * propagate to the caller.
     */
    public static void deleteAll(final SQLiteDatabase db)
    {
        db.delete(YMKDatabase.readString(db, "SkuSetSupportedPattern"), null, null);
    }

    /**
     * Deletes all links for the set id and always returns true. The affected-row count only
     * appears in the debug log.
     */
    public static boolean deleteBySkuSetId(final SQLiteDatabase db, final String id)
    {
        final String[] args = {id};
        final int rowsAffected = db.delete(
            YMKDatabase.readString(db, "SkuSetSupportedPattern"),
            "SkuSetId = ?", args);
        Log.debug("SkuSetSupportedPatternDao", "[delete] delete id: " + id + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
        return true;
    }

}
