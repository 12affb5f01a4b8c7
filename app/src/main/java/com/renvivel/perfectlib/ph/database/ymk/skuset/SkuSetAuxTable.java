/*
 * Static helpers that store, read and delete SKU set item rows in SQLite. insert turns an entity
 * into ContentValues and writes them to the table name that YMKDatabase.readString gives for
 * "SkuSetItem". getBySkuSetId filters by set id through query, which walks the cursor and builds
 * one object per row with readSkuSetItem. query passes the literal "SkuSetItem" to db.query, while
 * insert and both deletes pass the name through YMKDatabase.readString. insert and query log any
 * exception and rethrow it as unchecked.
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
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SkuSetAuxTable
{

    /**
     * Maps the row the cursor currently points at, so the caller must have positioned it. Columns
     * are found by name on every call, so the order of the projection does not matter.
     */
    private static SkuSetItem readSkuSetItem(Cursor cursor)
    {
        final int skuSetIdIdx = cursor.getColumnIndex("SkuSetId");
        final int skuGuidIdx = cursor.getColumnIndex("SkuGuid");
        final int itemGuidIdx = cursor.getColumnIndex("ItemGuid");
        final int metaIdx = cursor.getColumnIndex("Metadata");

        final String skuSetId = cursor.getString(skuSetIdIdx);
        final String skuGuid = cursor.getString(skuGuidIdx);
        final String itemGuid = cursor.getString(itemGuidIdx);
        final String meta = cursor.getString(metaIdx);
        return new SkuSetItem.SkuSetItemBuilder(skuSetId)
                .setSkuGuid(skuGuid)
                .setItemGuid(itemGuid)
                .setMetadata(meta)
                .build();
    }

    /**
     * Returns the same entity on success. Returns null when db.insert gives a negative row id,
     * which SQLiteDatabase uses to report failure. The entity is not given the new row id.
     */
    public static SkuSetItem insert(SQLiteDatabase db, SkuSetItem entity)
    {
        final ContentValues CV = entity.toContentValues();
        try
        {
            final String name = YMKDatabase.readString(db, "SkuSetItem");
            final long id = db.insert(name, null, CV);
            if (id < 0)
            {
                Log.warn("SkuSetItemDao", "db.insert failed. id: " + id);
                return null;
            }
        }
        catch (Throwable ex)
        {
            Log.error("SkuSetItemDao", "[insert]", ex);
            throw Unchecked.asRuntime(ex);
        }
        return entity;
    }

    public static Collection<SkuSetItem> getBySkuSetId(SQLiteDatabase db, String skuSetId)
    {
        return query(db,
                    "SkuSetId=?",
                    new String[] { skuSetId },
                    null
                    );
    }

    public static List<SkuSetItem> query(
            SQLiteDatabase db,
            final String selection,
            final String[] selectionArgs,
            String sortOrder
    )
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("SkuSetItem",
                              Contract.SkuSetItem.getColumns(),
                              selection,
                              selectionArgs,
                              null, null, null,
                              sortOrder);
            // The do-while reads the current row before it advances, so it depends on the cursor
            // already being on its first row here. A rejected cursor gives an immutable empty
            // list, not null.
            if (!DbUtility.isValid(cursor))
            {
                return Collections.emptyList();
            }
            final List<SkuSetItem> ret = new ArrayList<>();
            do
            {
                final SkuSetItem record = readSkuSetItem(cursor);
                ret.add(record);
            }
            while (cursor.moveToNext());
            return ret;
        }
        catch (Throwable ex)
        {
            Log.error("SkuSetItemDao", "[getSkuSetItems]", ex);
            throw Unchecked.asRuntime(ex);
        }
        finally
        {
            // Runs on every exit, including the empty-list return and the rethrow, so the cursor
            // is released even when mapping a row fails.
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Clears the whole table and always reports true. Any exception from delete is not caught
     * here.
     */
    public static boolean deleteAll(final SQLiteDatabase db)
    {
        db.delete(YMKDatabase.readString(db, "SkuSetItem"), null, null);
        return true;
    }

    /**
     * Removes every row for the id. It returns true whether zero, one or many rows matched, so
     * callers cannot tell from the result that nothing was deleted.
     */
    public static boolean deleteBySkuSetId(final SQLiteDatabase db, final String id)
    {
        final String[] args = {id};
        final int rowsAffected = db.delete(YMKDatabase.readString(db, "SkuSetItem"), "SkuSetId = ?", args);
        Log.debug("SkuSetItemDao", "[delete] delete id: " + id + ", rowsAffected != 1, rowsAffected: " + rowsAffected);
        return true;
    }

}
