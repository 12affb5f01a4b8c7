/*
 * Converts GenericTagGroup objects to and from database rows for the YmkTableDao base class, and
 * adds a lookup by type and a transactional bulk delete by type. The boolean flag is stored as an
 * integer column and turned back into a boolean when read.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;

import java.util.List;

public final class GenericTagGroupDao extends YmkTableDao
{
    public static final GenericTagGroupDao instance = new GenericTagGroupDao();

    private GenericTagGroupDao()
    {
        super("GenericTagGroupDao", "GenericTagGroup", Contract.GenericTagGroup.columns);
    }

    @Override
    protected ContentValues toContentValues(final Object obj)
    {
        return toContentValues((GenericTagGroup) obj);
    }

    @Override
    protected Object fromCursor(final Cursor cursor)
    {
        return readFromCursor(cursor);
    }

    protected ContentValues toContentValues(final GenericTagGroup obj)
    {
        final ContentValues values = new ContentValues();
        values.put("Type", obj.getType());
        values.put("Id", obj.getId());
        values.put("Name", obj.getName());
        // SQLite has no boolean storage type, so the flag is written as 1 or 0.
        values.put("IsFreeTag", obj.isFreeTag() ? 1 : 0);
        return values;
    }

    public List<GenericTagGroup> getByType(final SQLiteDatabase db, final String type)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(type);

        // Filters on the Type column with the given text. Exceptions are not caught here and reach
        // the caller unchanged.
        return getByTextColumn(db, "Type", type);
    }

    public void deleteByTypes(final SQLiteDatabase db, final List<String> typeList)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(typeList);

        // Every delete runs in one transaction, so a failure partway through rolls back all of
        // them.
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

    protected GenericTagGroup readFromCursor(final Cursor cursor)
    {
        final String type = readString(cursor, "Type");
        final long id = readLong(cursor, "Id");
        final String name = readString(cursor, "Name");
        // Any nonzero stored value reads as true, so both 1 and 2 give a free tag, while 0 gives
        // false.
        final boolean isFreeTag = readInt(cursor, "IsFreeTag") != 0;

        return GenericTagGroup.builder()
                .setType(type)
                .setId(id)
                .setName(name)
                .setFreeTag(isFreeTag)
                .build();
    }
}
