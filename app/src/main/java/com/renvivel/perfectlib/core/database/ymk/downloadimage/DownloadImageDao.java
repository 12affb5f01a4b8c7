/*
 * Stores records of downloaded images in the DownloadImage table, each holding a URL, path,
 * reference id, type and size, through one shared DAO instance. Most lookups, deletes and updates
 * pass a column and value to the inherited YmkTableDao helpers; path and URL queries return
 * strings, while record queries return DownloadImageInfo objects built by fromCursor3. The type
 * enum is stored by its lowercase text and parsed back by fromValue, so the two must stay in step.
 * getSizeSummation is static and builds its own subquery, using DownloadImageTypeFunction, to
 * total the stored sizes.
 */
package com.renvivel.perfectlib.core.database.ymk.downloadimage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.YmkTableDao;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

public class DownloadImageDao extends YmkTableDao
{
    /**
     * Each constant maps to the text written in the type column, so renaming a value leaves rows
     * stored under the old text unreadable.
     */
    public enum DownloadImageType
    {
        SKU("sku"), LOOK("look"), HAIR_CARE("hair_care"), TAG_SKU("tag_sku"), TAG_LOOK("tag_look"),
        SKIN_CARE("skin_care"), SKIN_CARE_3("skin_care_3");

        final String value;

        DownloadImageType(String value)
        {
            this.value = value;
        }

        static DownloadImageType fromValue(String value)
        {
            for (DownloadImageType v : values())
            {
                // Matching ignores case, so "SKU" and "sku" both give SKU; a null value matches no
                // constant.
                if (v.value.equalsIgnoreCase(value))
                {
                    return v;
                }
            }
            // fromCursor3 does not catch this, so a stored row whose type matches no constant ends
            // the read with this error.
            throw new AssertionError("Unknown type=" + value);
        }
    }

    public static final DownloadImageDao INSTANCE = new DownloadImageDao();

    private DownloadImageDao()
    {
        super("DownloadImageDao", "DownloadImage", Contract.DownloadImage.columns);
    }

    public Set<String> getAllPaths(SQLiteDatabase database)
    {
        // The condition text and the empty-string value go to getStringsByColumn, which decides
        // how they are joined; the result is copied into a HashSet so duplicate paths collapse.
        return Sets.newHashSet(getStringsByColumn(database, "path", "path IS NOT NULL AND path !", ""));
    }

    public Set<String> getPathsByType(SQLiteDatabase database, DownloadImageType type)
    {
        return Sets.newHashSet(getStringsByColumn(database, "path", "type", type.value));
    }

    public List<DownloadImageInfo> getByReferenceId(SQLiteDatabase database, String referenceId)
    {
        return getByTextColumn(database, "referenceId", referenceId);
    }

    public List<DownloadImageInfo> getByUrl(SQLiteDatabase database, String url)
    {
        return getByTextColumn(database, "url", url);
    }

    public List<String> getUrlsWithoutPath(SQLiteDatabase database, DownloadImageType type)
    {
        // The condition prefix limits the query to rows that still lack a path, and the type's
        // stored text is the compared value.
        return getStringsByColumn(database
                , "url"
                , "path IS NULL AND type"
                , type.value);
    }

    public void deleteByReferenceId(SQLiteDatabase database, String referenceId)
    {
        deleteByTextColumn(database, "referenceId", referenceId);
    }

    public void deleteByType(SQLiteDatabase db, DownloadImageType type)
    {
        deleteByTextColumn(db, "type", type.value);
    }

    public void updatePathAndSize(SQLiteDatabase database, String url, String path, long size)
    {
        ContentValues cv = new ContentValues();
        cv.put("path", path);
        cv.put("size", size);

        // Every row with this URL gets the new path and size, because the update is keyed only on
        // url.
        updateByTextColumn(database, cv, "url", url);
    }

    // Sums the size of one row per URL, optionally limited to the given types.
    public static long getSizeSummation(SQLiteDatabase database, DownloadImageType... types)
    {
        Cursor cursor = null;
        try
        {
            String[] sumColumn = new String[]{
                    "SUM(size)"
            };

            // With types SKU and LOOK, the source becomes "(SELECT size FROM DownloadImage WHERE
            // type = 'sku' OR type = 'look' GROUP BY url)"; with null or no types, the WHERE is
            // dropped and every type counts. Grouping by url keeps one size per URL, so an image
            // referenced several times is counted once, and SQLite picks which row's size is used
            // when they differ.
            String table = "(SELECT size FROM DownloadImage"
                    + (types != null && types.length > 0 ?
                    " WHERE " + FluentIterable.from(types)
                    .transform(DownloadImageTypeFunction.getInstance())
                    .join(Joiner.on(" OR "))
                    : "")
                    + " GROUP BY url)";

            // The subquery text is passed as the table name, which SQLiteDatabase.query places
            // after FROM.
            cursor = database.query(
                    table,
                    sumColumn,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            // If DbUtility.isValid rejects the cursor, the total is reported as zero.
            if (!DbUtility.isValid(cursor))
            {
                return 0L;
            }

            // The column is found by the literal "SUM(size)" because SQLite names the result
            // column after that expression.
            return cursor.getLong(cursor.getColumnIndex(sumColumn[0]));
        }
        catch (Throwable e)
        {
            Log.error("DownloadImageDao", "[getSizeSummation] failed.", e);
            // Errors are logged and rethrown unchecked, so callers never receive a partial total.
            throw Unchecked.asRuntime(e);
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    @Override
    protected ContentValues toContentValues(Object o)
    {
        return toContentValues((DownloadImageInfo) o);
    }

    @Override
    protected Object fromCursor(Cursor cursor)
    {
        return fromCursor3(cursor);
    }

    protected ContentValues toContentValues(DownloadImageInfo info)
    {
        ContentValues cv = new ContentValues();
        cv.put("url", info.getUrl());
        cv.put("path", info.getPath());
        cv.put("referenceId", info.getReferenceId());
        // getType() must be non-null here, or reading its value throws.
        cv.put("type", info.getType().value);
        cv.put("size", info.getSize());

        return cv;
    }

    protected DownloadImageInfo fromCursor3(Cursor cursor)
    {
        final String url = readString(cursor, "url");
        final String path = readString(cursor, "path");
        final String referenceId = readString(cursor, "referenceId");
        final String type = readString(cursor, "type");
        final long size = readLong(cursor, "size");

        return DownloadImageInfo.builder()
                .setUrl(url)
                .setPath(path)
                .setReferenceId(referenceId)
                .setType(DownloadImageType.fromValue(type))
                .setSize(size)
                .build();
    }
}
