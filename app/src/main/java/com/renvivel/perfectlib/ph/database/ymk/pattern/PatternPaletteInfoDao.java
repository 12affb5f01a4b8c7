/*
 * Reads and writes rows of the PatternPaletteInfo table, which links a pattern GUID to a palette
 * GUID and a palette color index and stores per-link values such as color intensities, radius,
 * hidden intensity and an extra string. Each public method is a self-contained static call on a
 * caller-supplied SQLiteDatabase. Most open a cursor, turn its rows into PatternPaletteInfo
 * objects through fromCursor and fromCurrentRow (or read one column), and close the cursor in a
 * finally block. Failures are logged and turned into empty lists, null, "", an absent Optional,
 * EMPTY_EXTRA or false rather than thrown. Rows leave queries either by soft deletion
 * (isDeleted=1, which most readers filter unless includeDeleted is set) or by hard DELETE.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import static com.renvivel.perfectlib.ph.database.DbUtility.isValid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class PatternPaletteInfoDao
{
    /**
     * Builds one object from the cursor's current row by looking each column up by name, so every
     * query feeding it must project all nine columns; each caller here passes
     * Contract.PatternPaletteInfo.getColumns() for that. The extra column is handed to
     * PatternPaletteInfo.parseExtra rather than stored as raw text.
     */
    private static PatternPaletteInfo fromCurrentRow(Cursor cursor)
    {
        return new PatternPaletteInfo(cursor.getString(cursor.getColumnIndex("PatternGUID")),
                cursor.getString(cursor.getColumnIndex("PaletteGUID")),
                cursor.getString(cursor.getColumnIndex("PaletteColorIndex")),
                cursor.getString(cursor.getColumnIndex("Source")),
                cursor.getInt(cursor.getColumnIndex("ColorCount")),
                cursor.getString(cursor.getColumnIndex("ColorIntensities")),
                cursor.getString(cursor.getColumnIndex("Radius")),
                cursor.getString(cursor.getColumnIndex("HiddenIntensity")),
                PatternPaletteInfo.parseExtra(cursor.getString(cursor.getColumnIndex("extra")))
        );
    }

    /**
     * Returns the same ppi instance on success, not a copy carrying the new row id.
     * SQLiteDatabase.insert reports failure with -1, and both that and any thrown error give null,
     * so callers must null-check. The table name comes from YMKDatabase.readString.
     */
    public static PatternPaletteInfo insert(SQLiteDatabase db, PatternPaletteInfo ppi)
    {
        final ContentValues contentValues = ppi.toContentValues();
        long id = -1;

        try
        {
            id = db.insert(YMKDatabase.readString(db, "PatternPaletteInfo"), null, contentValues);
            if (id < 0)
            {
                Log.warn("PatternPaletteInfoDao", "db.insert failed. id: " + id);
                return null;
            }
            return ppi;
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "insert", e);
            return null;
        }
    }

    /**
     * Reads the current row before calling moveToNext, so the cursor must already sit on the first
     * row when isValid passes; moving first here would drop that row. An invalid or null cursor
     * yields an immutable empty list.
     */
    private static List<PatternPaletteInfo> fromCursor(Cursor cursor)
    {
        if (!isValid(cursor))
            return Collections.emptyList();

        List<PatternPaletteInfo> ppis = new ArrayList<>();
        do
        {
            ppis.add(fromCurrentRow(cursor));
        }
        while (cursor.moveToNext());

        return ppis;
    }

    // Performs a query to return a list of PatternPaletteInfo matching query on 'paletteID'. Returns an empty list if the query
    // fails.
    public static List<PatternPaletteInfo> getByPaletteId(SQLiteDatabase db, String paletteId, String limit)
    {
        // A null limit means no row cap; a string such as "5" caps the result at five rows. No
        // ORDER BY is given, so row order is whatever SQLite returns.
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getColumns(), "PaletteGUID=?",
                    new String[] { paletteId }, null, null, null, limit);
            if (!isValid(cursor))
                return Collections.emptyList();

            final List<PatternPaletteInfo> ppis = fromCursor(cursor);
            // fromCursor returns a non-empty list once isValid passes, so this check mostly makes
            // the empty result the shared immutable list.
            return MoreCollections.isCollectionNullOrEmpty(ppis) ? Collections.<PatternPaletteInfo> emptyList() : ppis;
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }


    /**
     * Same as getByPaletteId, but also matches PaletteColorIndex exactly, so callers get only the
     * links for one color slot of the palette.
     */
    public static List<PatternPaletteInfo> getByPaletteIdAndColorIndex(SQLiteDatabase db, String paletteId, String colorIndex, String limit)
    {
        // An index of "-1" is stored as an empty string, so "-1" is rewritten to match those rows:
        // getByPaletteIdAndColorIndex(db, "p", "-1", null) runs PaletteColorIndex=''. Any other
        // value, including null, is passed through unchanged.
        colorIndex = "-1".equals(colorIndex) ? "" : colorIndex;

        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getColumns(),
                    "PaletteGUID=? AND PaletteColorIndex=?",
                    new String[] { paletteId, colorIndex }, null, null, null, limit);
            if (!isValid(cursor))
                return Collections.emptyList();

            final List<PatternPaletteInfo> ppis = fromCursor(cursor);
            return MoreCollections.isCollectionNullOrEmpty(ppis) ? Collections.<PatternPaletteInfo> emptyList() : ppis;
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * @return an empty list if error occurred
     */
    public static List<String> getPatternIds(SQLiteDatabase db, String paletteGUID, String colorIndex, final boolean includeDeleted)
    {
        Cursor cursor = null;
        try
        {
            final String[] columns = new String[] { "PatternGUID" };

            // Lists PatternPaletteInfo and PatternInfo as two tables and joins them in the WHERE
            // clause on PatternInfo.GUID = PatternGUID, so pattern ids with no PatternInfo row are
            // left out.
            String selection = "PatternPaletteInfo.PaletteGUID=?" + " AND "+ "PatternInfo.GUID" +" = " + "PatternGUID";

            // A null colorIndex drops the color filter completely, which is different from passing
            // "" or "-1". The selection-args array below must grow with this placeholder: one
            // argument without it, two with it.
            selection = null == colorIndex
                    ? selection
                    : selection + " AND " + "PatternPaletteInfo" + "." + "PaletteColorIndex" + "=?";

            // Only the link row's isDeleted flag is checked; PatternInfo's own state is not.
            selection = includeDeleted ? selection : selection + " AND PatternPaletteInfo.isDeleted=0";

            // GROUP BY PatternGUID with ORDER BY MIN(_id) returns each pattern once, in the order
            // its first link row was inserted. Example: rows _id 1→P2, 2→P1, 3→P2 give [P2, P1].
            cursor = db.query(true,                                         // distinct
                              "PatternPaletteInfo, PatternInfo",            // table
                              columns,                                      // columns
                              selection,                                    // selection
                              null != colorIndex ? new String[] {paletteGUID,colorIndex} : new String[] {paletteGUID}, // selection args
                              "PatternPaletteInfo.PatternGUID",             // groupby
                              null,                                         // having
                              "MIN(PatternPaletteInfo._id)",                // orderby
                              null);                                        // limit


            if (!isValid(cursor))
                return Collections.emptyList();

            final List<String> patternIds = new ArrayList<>();
            do
            {
                final String patternId = cursor.getString(cursor.getColumnIndex("PatternGUID"));
                patternIds.add(patternId);
            }
            while (cursor.moveToNext());

            return patternIds;
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "getPatternIds failed", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Returns every link row for one pattern across all palettes and color indexes. Unlike the
     * palette lookups it returns fromCursor's list directly.
     */
    public static List<PatternPaletteInfo> getByPatternId(SQLiteDatabase db, String patternId, boolean includeDeleted)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getColumns(),
                    (includeDeleted ? "PatternGUID=?" : "PatternGUID=? AND PatternPaletteInfo.isDeleted=0"), new String[] { patternId },
                    null, null, null, null);
            if (!isValid(cursor))
                return Collections.emptyList();

            return fromCursor(cursor);
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "getByPatternId failed", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Gets a list of Palette ids for given pattern ids
     *
     * @param patternIds
     *            a {@link List} of pattern ids.
     * @return an empty list if error occurred
     */
    public static List<String> getPaletteIds(SQLiteDatabase db, List<String> patternIds, final boolean includeDeleted)
    {
        Cursor cursor = null;
        try
        {
            // Builds raw SQL by hand because the pattern list is spliced in through
            // DbUtility.inClause instead of bound arguments. The table name comes from
            // YMKDatabase.readString, as in insert.
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("SELECT ");
            stringBuilder.append("PaletteGUID");
            stringBuilder.append(" FROM ");
            stringBuilder.append(YMKDatabase.readString(db, "PatternPaletteInfo"));
            stringBuilder.append(" WHERE ");
            stringBuilder.append("PatternGUID").append(DbUtility.inClause(patternIds));

            String query = stringBuilder.toString();
            // The isDeleted condition is appended after the IN clause, so it is ANDed with the
            // pattern filter.
            if (!includeDeleted) {
                query = query + " AND isDeleted=0" ;
            }
            query = DbUtility.firstOf(query);
            cursor = db.rawQuery(query, null);
            if (!isValid(cursor))
                return Collections.emptyList();

            // No DISTINCT or GROUP BY is used, so a palette linked to several of the given
            // patterns, or to several color indexes, appears once per matching row.
            final List<String> paletteIds = new ArrayList<>();
            do
            {
                final String paletteId = cursor.getString(cursor.getColumnIndex("PaletteGUID"));
                paletteIds.add(paletteId);
            }
            while (cursor.moveToNext());

            return paletteIds;
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "getPaletteIds", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Soft-deletes by setting isDeleted=1 instead of removing rows. The same id list is matched
     * against both PaletteGUID and PatternGUID, so it may mix palette and pattern ids, and a row
     * is flagged if either side matches. Errors are only logged, and the caller gets no signal.
     */
    public static void markAsDeleted(SQLiteDatabase db, List<String> ppGuids)
    {
        try
        {
            final String query =
                    "UPDATE " + YMKDatabase.readString(db, "PatternPaletteInfo") + " SET isDeleted=1" +
                            " WHERE PaletteGUID" + DbUtility.inClause(ppGuids) +
                            " OR PatternGUID" + DbUtility.inClause(ppGuids);

            db.execSQL(DbUtility.firstOf(query));
        }
        catch (Throwable ex)
        {
            Log.error("PatternPaletteInfoDao", "[markAsDeleted] failed", ex);
        }
    }

    /**
     * Reads the link stored with an empty color index, the form getByPaletteIdAndColorIndex also
     * uses for "-1".
     */
    public static String getColorIntensities(SQLiteDatabase db, String patternId, String paletteId)
    {
        return getColorIntensitiesByKey(db, patternId, paletteId, "");
    }

    /**
     * Results mean three different things: null when no row matches, "" when the query throws,
     * otherwise the stored string of the first matching row. Callers that treat null and "" alike
     * lose that distinction.
     */
    public static String getColorIntensitiesByKey(SQLiteDatabase db, String patternId, String paletteId, String paletteColorIndex)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", new String[] { "ColorIntensities" },
                    "PatternGUID=? AND PaletteGUID=? AND PaletteColorIndex=?",
                    new String[] { patternId, paletteId, paletteColorIndex }, null, null, null, null);

            if (!isValid(cursor))
                return null;

            return cursor.getString(cursor.getColumnIndex("ColorIntensities"));
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "", e);
            return "";
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    public static List<String> getPaletteIdsByPatternId(SQLiteDatabase db, String patternId, boolean includeDeleted)
    {
        // The list is created before the query and returned on every path. An exception part way
        // through the loop returns the ids read so far instead of an empty list.
        final List<String> paletteIds = new ArrayList<>();

        Cursor cursor = null;
        try
        {
            // Joins with PaletteInfo in the same way getPatternIds joins with PatternInfo, so
            // palettes without a PaletteInfo row are dropped. The grouping and MIN(_id) order
            // likewise give each palette once, in first-link order.
            final String selection = "PatternPaletteInfo.PatternGUID=?" + " AND "+ "PaletteInfo.GUID" +" = " + "PaletteGUID";

            cursor = db.query(true,                    // distinct
                              "PatternPaletteInfo, PaletteInfo",        // table
                              new String[] { "PaletteGUID" },        // columns
                              includeDeleted ? selection : selection + " AND PatternPaletteInfo.isDeleted=0",   // selection
                              new String[] { patternId },                           // selection args
                              "PatternPaletteInfo.PaletteGUID",        // groupby
                              null,                                 // having
                              "MIN(PatternPaletteInfo._id)",                    // orderby
                              null);                                // limit
            if (!isValid(cursor))
                return paletteIds;

            do
            {
                paletteIds.add(cursor.getString(cursor.getColumnIndex("PaletteGUID")));
            }
            while (cursor.moveToNext());
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "", e);
        }
        finally
        {
            IO.closeQuietly(cursor);
        }

        return paletteIds;
    }

    /**
     * Hard-deletes every link of the given patterns whatever their isDeleted flag. It uses
     * DbUtility.escapeList inside a literal IN (...), not inClause. true only means execSQL did
     * not throw; matching zero rows still returns true.
     */
    public static boolean deleteByPatternIds(SQLiteDatabase db, List<String> patternIds)
    {
        try
        {
            final String strQuery =
                    "DELETE FROM " +
                            YMKDatabase.readString(db, "PatternPaletteInfo") + " WHERE " +
                            "PatternGUID" + " IN (" + DbUtility.escapeList(patternIds) + ")";

            db.execSQL(DbUtility.firstOf(strQuery));
            return true;
        }
        catch (Throwable ex)
        {
            Log.error("PatternPaletteInfoDao", "delete by pattern ids", ex);
            return false;
        }
    }

    /**
     * Orders by _id so the first element is the earliest-inserted link for the pair across all
     * color indexes. isValid is not called here because fromCursor already returns an empty list
     * for an invalid cursor, which becomes Optional.absent().
     */
    public static Optional<PatternPaletteInfo> findByPaletteAndPatternOrdered(SQLiteDatabase db, String paletteId, String patternId, String limit)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getColumns(), "PaletteGUID=? AND PatternGUID=?", new String[] { paletteId, patternId }, null, null, "_id", limit);
            final List<PatternPaletteInfo> patternPaletteInfos =  fromCursor(cursor);

            if(patternPaletteInfos.isEmpty())
                return Optional.absent();

            return Optional.of(patternPaletteInfos.get(0));
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return Optional.absent();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Returns null when no row matches and "" when the query throws. With no ORDER BY and possibly
     * several color-index rows per pair, the row the radius is read from is not fixed by this
     * query.
     */
    public static String getRadius(SQLiteDatabase db, String patternId, String paletteId)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", new String[] { "Radius" },
                    "PatternGUID=? AND PaletteGUID=?",
                    new String[] { patternId, paletteId }, null, null, null, null);

            if (!isValid(cursor))
                return null;

            return cursor.getString(cursor.getColumnIndex("Radius"));
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return "";
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    public static List<String> getPaletteColorIndexes(SQLiteDatabase db, String paletteId, final boolean includeDeleted)
    {
        Cursor cursor = null;
        try
        {
            final String[] columns = new String[] { "PaletteColorIndex" };

            // The isDeleted column is qualified with the table name even though only one table is
            // queried. This keeps the selection in the same form as the join queries.
            String selection = includeDeleted ? "PaletteGUID=?" : "PaletteGUID=? AND PatternPaletteInfo.isDeleted=0";

            // GROUP BY PaletteColorIndex collapses rows so each index appears once per palette,
            // even when several patterns share it.
            cursor = db.query("PatternPaletteInfo",                              // table
                              columns,                            // columns
                              selection,                          // selection
                              new String[]{paletteId},            // selection args
                              "PaletteColorIndex",  // groupby
                              null,                               // having
                              "_id ASC", // orderby
                              null);                              // limit
            if (!isValid(cursor))
                return Collections.emptyList();

            final List<String> colorIndexes = new LinkedList<>();
            do
            {
                final String colorIndex = cursor.getString(cursor.getColumnIndex(columns[0]));

                colorIndexes.add(colorIndex);
            }
            while (cursor.moveToNext());

            return colorIndexes;
        }
        catch (Throwable e)
        {
            Log.error("PatternPaletteInfoDao", "getPaletteColorIndexByPaletteID failed", e);
            return Collections.emptyList();
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    public static boolean deleteByPaletteIds(SQLiteDatabase db, List<String> paletteIds)
    {
        try
        {
            final String strQuery =
                    "DELETE FROM " +
                            YMKDatabase.readString(db, "PatternPaletteInfo") + " WHERE " +
                            "PaletteGUID" + " IN (" + DbUtility.escapeList(paletteIds) + ")";

            db.execSQL(DbUtility.firstOf(strQuery));
            return true;
        }
        catch (Throwable ex)
        {
            Log.error("PatternPaletteInfoDao", "delete by palette ids", ex);
            return false;
        }
    }

    /**
     * Matches the full key of palette, pattern and color index. When nothing matches, fromCursor
     * returns an empty list, get(0) throws, and the catch logs the exception and returns null. So
     * a missing row and a query error look the same to the caller.
     */
    public static PatternPaletteInfo getByKey(SQLiteDatabase db, String paletteId, String patternId, String colorIndex)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", Contract.PatternPaletteInfo.getColumns(),
                    "PaletteGUID=? AND PatternGUID=? AND PaletteColorIndex=?",
                    new String[] { paletteId, patternId, colorIndex }, null, null, null, null);

            return fromCursor(cursor).get(0);
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return null;
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Follows the same contract as getRadius: null for no row, "" on an exception, and the first
     * row SQLite returns for the pattern and palette pair.
     */
    public static String getHiddenIntensity(SQLiteDatabase db, String patternId, String paletteId)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", new String[] { "HiddenIntensity" },
                    "PatternGUID=? AND PaletteGUID=?",
                    new String[] { patternId, paletteId }, null, null, null, null);

            if (!isValid(cursor))
                return null;

            return cursor.getString(cursor.getColumnIndex("HiddenIntensity"));
        }
        catch (Throwable e)
        {
            Log.exception("PatternPaletteInfoDao", e);
            return "";
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }

    /**
     * Passes a limit of "1" so at most one row, the lowest _id, is read for the pattern and
     * palette pair.
     */
    public static Optional<PatternPaletteInfo> findByPaletteAndPattern(SQLiteDatabase db, String paletteId, String patternId)
    {
        return findByPaletteAndPatternOrdered(db, paletteId, patternId, "1");
    }

    /**
     * Get extra info by pattern and palette guid. Return empty extra to prevent null
     *
     * @param patternId
     *            Pattern guid
     * @param paletteId
     *            Palette guid
     * @return extra params
     */
    public static PatternPaletteInfo.ExtraParams getExtra(SQLiteDatabase db, String patternId, String paletteId)
    {
        Cursor cursor = null;
        try
        {
            cursor = db.query("PatternPaletteInfo", new String[]{ "extra" },
                              "PatternGUID=? AND PaletteGUID=?",
                              new String[]{patternId, paletteId},
                              null, null, null, null);

            // Both the no-row case and the exception path return the shared EMPTY_EXTRA object, so
            // callers can read its fields without a null check. They should not modify it.
            if (!isValid(cursor))
                return PatternPaletteInfo.EMPTY_EXTRA;

            return PatternPaletteInfo.parseExtra(cursor.getString(cursor.getColumnIndex("extra")));
        }
        catch (Throwable ex)
        {
            Log.error("PatternPaletteInfoDao", "", ex);
            return PatternPaletteInfo.EMPTY_EXTRA;
        }
        finally
        {
            IO.closeQuietly(cursor);
        }
    }
}
