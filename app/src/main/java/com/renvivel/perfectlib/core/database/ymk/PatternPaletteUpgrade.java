/*
 * Schema upgrade for pattern palettes that first adds PatternInfo.Positions and then rebuilds
 * PatternPaletteInfo around a new PaletteColorIndex column. The rebuild creates a temp table,
 * copies every old row into it through PatternPaletteInfo.toContentValues, drops the old table and
 * renames the temp table into its place. Any failure in the rebuild is logged and rethrown as
 * unchecked, so the calling upgrade step stops there.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;

final class PatternPaletteUpgrade {

    /**
     * The column is added first and does not depend on the table rebuild that follows.
     */
    static void upgrade(SQLiteDatabase db) {
        addPositionsColumn(db);
        rebuildPatternPaletteTable(db);
    }

    /**
     * Adds the Positions column to PatternInfo, defaulting to -1.
     */
    private static void addPositionsColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PatternInfo ADD Positions INTEGER DEFAULT -1");
    }

    /**
     * Creates a PatternPaletteInfoTemp table, copies the rows of PatternPaletteInfo into it,
     * then drops PatternPaletteInfo and renames the temp table to PatternPaletteInfo.
     */
    private static void rebuildPatternPaletteTable(SQLiteDatabase db) {
        // SQLite cannot add a column to an existing UNIQUE constraint, so the table is recreated
        // under this name and renamed once it is filled.
        final String tempTableName = "PatternPaletteInfoTemp";
        Cursor cursor = null;
        try {
            // ON CONFLICT REPLACE on the four-column key means a later insert with the same
            // PatternGUID, PaletteGUID, PaletteColorIndex and Source deletes the earlier row.
            db.execSQL(
                "CREATE TABLE " + tempTableName + " (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "PatternGUID TEXT," +
                    "PaletteGUID TEXT," +
                    "PaletteColorIndex TEXT," +
                    "Source TEXT," +
                    "Type TEXT," +
                    "ColorCount Integer," +
                    "ColorIntensities TEXT," +
                    "Radius TEXT," +
                    "HiddenIntensity TEXT," +
                    "extra TEXT, " +
                    "UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) ON CONFLICT REPLACE" +
                    ");"
            );

            // The projection comes from ColumnNames, and the indexes below are looked up by name,
            // so the order of that array does not matter here.
            cursor = db.query("PatternPaletteInfo", ColumnNames.getColumns(), null, null, null, null, null, null);
            if (DbUtility.isValid(cursor)) {
                final int cPatternGUID = cursor.getColumnIndex("PatternGUID");
                final int cPaletteGUID = cursor.getColumnIndex("PaletteGUID");
                final int cSource = cursor.getColumnIndex("Source");
                final int cColorCount = cursor.getColumnIndex("ColorCount");
                final int cColorIntensities = cursor.getColumnIndex("ColorIntensities");
                final int cRadius = cursor.getColumnIndex("Radius");
                final int cHiddenIntensity = cursor.getColumnIndex("HiddenIntensity");
                final int cExtra = cursor.getColumnIndex("extra");

                // The do-while reads the current row before advancing, so it depends on isValid
                // having left the cursor on a row.
                do {
                    // Copied rows get an empty PaletteColorIndex.
                    final PatternPaletteInfo paletteInfo = new PatternPaletteInfo(
                        cursor.getString(cPatternGUID),
                        cursor.getString(cPaletteGUID),
                        "",
                        cursor.getString(cSource),
                        Integer.parseInt(cursor.getString(cColorCount)),
                        cursor.getString(cColorIntensities),
                        cursor.getString(cRadius),
                        cursor.getString(cHiddenIntensity),
                        PatternPaletteInfo.parseExtra(cursor.getString(cExtra))
                    );
                    db.insert(tempTableName, null, paletteInfo.toContentValues());
                } while (cursor.moveToNext());
            }

            // The drop runs only after every row is copied, and it must come before the rename
            // because the rename needs the name PatternPaletteInfo to be free.
            db.execSQL("DROP TABLE IF EXISTS PatternPaletteInfo");
            db.execSQL("ALTER TABLE " + tempTableName + " RENAME TO " + "PatternPaletteInfo");

        } catch (Throwable e) {
            final String tag = "DatabaseUpgrade_1_17";
            Log.error(tag, "upgradePatternPaletteTable1_16to1_17() failed! Exception: " + e.getMessage(), e);
            // Rethrowing unchecked lets the failure reach the upgrade step instead of being
            // swallowed here.
            throw Unchecked.asRuntime(e);
        } finally {
            // The cursor is closed on both success and failure, after the table swap has been
            // attempted.
            IO.closeQuietly(cursor);
        }
    }

    /**
     * The projection used to read the old PatternPaletteInfo. getColumns builds a new array on
     * each call, so no shared array can be changed by a caller.
     */
    private static class ColumnNames {
        private static String[] getColumns() {
            return new String[]{
                "PatternGUID",
                "PaletteGUID",
                "Source",
                "Type",
                "ColorCount",
                "ColorIntensities",
                "Radius",
                "HiddenIntensity",
                "extra"
            };
        }
    }

}
