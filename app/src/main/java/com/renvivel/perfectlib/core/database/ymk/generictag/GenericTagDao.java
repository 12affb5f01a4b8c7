/*
 * Maps GenericTag objects to and from database rows for the YmkTableDao base class, and adds a
 * query by type, a query by type and group, and a bulk delete by type. Writes go through
 * toContentValues and reads through readFromCursor, which use the same five column keys, so a
 * saved tag reads back with the same field values. The constructor is private, so the static
 * instance is the only object of this class.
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

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GenericTagDao extends YmkTableDao
{
    public static final GenericTagDao instance = new GenericTagDao();

    private GenericTagDao()
    {
        super("GenericTagDao", "GenericTag", Contract.GenericTag.columns);
    }

    @Override
    protected ContentValues toContentValues(final Object obj)
    {
        // The base-class hook takes Object, so passing anything other than a GenericTag fails here
        // with ClassCastException.
        return toContentValues((GenericTag) obj);
    }

    @Override
    protected Object fromCursor(final Cursor cursor)
    {
        return readFromCursor(cursor);
    }

    protected ContentValues toContentValues(final GenericTag obj)
    {
        final ContentValues values = new ContentValues();
        values.put("Type", obj.getType());
        values.put("Id", obj.getId());
        values.put("Name", obj.getName());
        values.put("ImgURL", obj.getImgUrl());
        values.put("TagGroupId", obj.getTagGroupId());
        return values;
    }

    public Set<Long> getIdsByType(final SQLiteDatabase db, final String type)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(type);

        // Copying into a LinkedHashSet drops repeated ids and keeps each id at the position where
        // it first appears.
        return new LinkedHashSet<>(getLongsByColumn(db, "Id", "Type", type));
    }

    public void deleteByTypes(final SQLiteDatabase db, final List<String> typeList)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(typeList);

        // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every deletion made so far. An empty list commits
        // without deleting anything.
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

    protected GenericTag readFromCursor(final Cursor cursor)
    {
        final String type = readString(cursor, "Type");
        final long id = readLong(cursor, "Id");
        final String name = readString(cursor, "Name");
        final String imgUrl = readString(cursor, "ImgURL");
        final long tagGroupId = readLong(cursor, "TagGroupId");

        return GenericTag.builder()
                .setType(type)
                .setId(id)
                .setName(name)
                .setImgUrl(imgUrl)
                .setTagGroupId(tagGroupId)
                .build();
    }

    public List<GenericTag> getByTypeAndGroupId(final SQLiteDatabase db, final String type, final String groupId)
    {
        Objects.requireNonNull(db);
        Objects.requireNonNull(type);
        Objects.requireNonNull(groupId);

        // Declared as null so that it is definitely assigned when the finally block runs, even if
        // queryByColumns throws.
        Cursor cursor = null;
        try {

            // The group id is passed as text next to the type, and the two arrays list column and
            // value in matching order.
            cursor = queryByColumns(db, columns, new String[]{"Type", "TagGroupId"}, new String[]{type, groupId});

            // The return value is computed before the finally block runs, so the whole list is
            // read before the cursor is closed.
            return readList(cursor);

        } catch (Throwable e) {
            // Any failure, checked or not, is logged with the method name and rethrown unchecked,
            // so callers need no throws clause.
            Log.error("GenericTagDao", "[getByTypeAndGroupId] failed", e);
            throw Unchecked.asRuntime(e);
        } finally {
            IO.closeQuietly(cursor);
        }
    }
}
