/*
 * Upgrade step that adds lookup indexes on the cache-strategy and pattern-palette tables and
 * creates the TextureInfo and PaletteTextureInfo tables with their indexes. The step then rewrites
 * ReferencedIds in IdSystemInfo. Index creation uses IF NOT EXISTS, but the two CREATE TABLE
 * statements do not, so this step expects those tables to be absent.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class TextureAndIndexMigration extends UpgradeSteps.BaseUpgradeStep {

    TextureAndIndexMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);

        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_cache_strategy_for_cache_first_then_update' ON CacheStrategyForCacheFirstThenUpdate(Guid)");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_pattern_guid' ON PatternPaletteInfo(PatternGUID)");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_guid' ON PatternPaletteInfo(PaletteGUID)");
        // This index needs the PaletteColorIndex column from the PatternPaletteInfo rebuild, so
        // that step must already have run.
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_pattern_palette_palette_color_index' ON PatternPaletteInfo(PaletteColorIndex)");
        // ON CONFLICT IGNORE keeps the first row for a GUID and drops later inserts, unlike the
        // REPLACE rule used by the palette tables.
        db.execSQL(
            "CREATE TABLE TextureInfo (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "GUID TEXT," +
                "Thumbnail TEXT," +
                "ExtraData TEXT, " +
                "UNIQUE (GUID) ON CONFLICT IGNORE" +
                ");"
        );
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_texture_guid' ON TextureInfo(GUID)");
        // Each palette and texture pair is stored once, and a repeated pair is ignored.
        db.execSQL(
            "CREATE TABLE PaletteTextureInfo (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "PaletteID TEXT," +
                "TextureID TEXT," +
                "ExtraData TEXT, " +
                "UNIQUE (PaletteID, TextureID) ON CONFLICT IGNORE" +
                ");"
        );
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_palette_texture_palette_guid' ON PaletteTextureInfo(PaletteID)");
        db.execSQL("CREATE INDEX IF NOT EXISTS 'index_palette_texture_texture_guid' ON PaletteTextureInfo(TextureID)");

        // There is no WHERE clause, so every IdSystemInfo row gets the same one-element JSON
        // string array.
        db.execSQL("UPDATE IdSystemInfo SET ReferencedIds = '[\"-_-\"]'");
    }
}
