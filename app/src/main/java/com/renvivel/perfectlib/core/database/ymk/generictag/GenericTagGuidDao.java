/*
 * Reads and writes GenericTagGuid rows through the YmkTableDao base class, and adds a four-column
 * lookup and a transactional delete by type. toContentValues stores the 3D flag as 1 or 0 and
 * readFromCursor maps it back. getByTypeAndId encodes its flag the same way, so the filter matches
 * stored rows. The constructor is private, so the static instance is the only object of this
 * class.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.List;

public final class GenericTagGuidDao extends YmkTableDao
{
    public static final GenericTagGuidDao instance = new GenericTagGuidDao();

    private GenericTagGuidDao()
    {
        super("GenericTagGuidDao", "GenericTagGuid", Contract.GenericTagGuid.columns);
    }

    @Override
    protected ContentValues toContentValues(final Object obj)
    {
        // Casting here means a wrong object type fails with ClassCastException instead of being
        // converted into a row.
        return toContentValues((GenericTagGuid) obj);
    }

    @Override
    protected Object fromCursor(final Cursor cursor)
    {
        return readFromCursor(cursor);
    }

    protected ContentValues toContentValues(final GenericTagGuid obj)
    {
        final ContentValues values = new ContentValues();
        values.put("Type", obj.getType());
        values.put("SubType", obj.getSubType());
        values.put("TagId", obj.getTagId());
        // Written as the integer 1 or 0, the same encoding the lookup below passes as the strings
        // "1" and "0".
        values.put("Is3d", obj.isThreeD() ? 1 : 0);
        values.put("Guid", obj.getGuid());

        return values;
    }

    public List<GenericTagGuid> getByTypeAndId(
        final SQLiteDatabase db,
        final String type,
        final String subType,
        final String tagId,
        final boolean is3d)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(type);
        Objects.requireNonNull(subType);
        // The tag id arrives as text because every filter value goes into one String array. For
        // example, tag id 7 with 3D true filters on "7" and "1".
        Objects.requireNonNull(tagId);

        Cursor cursor = null;
        try {

            cursor = queryByColumns(db,
                    columns,
                    new String[]{
                        "Type",
                        "SubType",
                        "TagId",
                        "Is3d"},
                    new String[]{
                        type,
                        subType,
                        tagId,
                        is3d ? "1" : "0"});

            // readList runs before the finally block closes the cursor, so the rows are read while
            // the cursor is still open.
            return readList(cursor);

        } catch (Throwable e) {
            // Errors are logged with the method name and rethrown unchecked, and the cursor is
            // still closed in the finally block.
            Log.error("GenericTagGuidDao", "[getByTypeAndId] failed", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }

    public void deleteByTypes(final SQLiteDatabase db, final List<String> typeList)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(typeList);

        // One transaction covers every type in the list, so a failure on any type rolls back the
        // deletions already done for earlier types.
        db.beginTransaction();
        try {

            for (final String type : typeList) {
                deleteByTextColumn(db, "Type", type);
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }
    }

    protected GenericTagGuid readFromCursor(final Cursor cursor)
    {
        final String type = readString(cursor, "Type");
        final String subType = readString(cursor, "SubType");
        final long tagId = readLong(cursor, "TagId");
        // Any nonzero stored value counts as 3D.
        final boolean is3d = readInt(cursor, "Is3d") != 0;
        final String guid = readString(cursor, "Guid");

        return GenericTagGuid.builder()
                .setType(type)
                .setSubType(subType)
                .setTagId(tagId)
                .setThreeD(is3d)
                .setGuid(guid)
                .build();
    }
}
