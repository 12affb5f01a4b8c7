/*
 * Upgrade step that runs the base step's work, then creates three tables for SKU sets. SkuSet
 * holds one row per set ID. SkuSetItem and SkuSetSupportedPattern link a set ID to SKU items and
 * to patterns, and no foreign key ties them to SkuSet.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.database.sqlite.SQLiteDatabase;

final class SkuSetTablesMigration extends UpgradeSteps.BaseUpgradeStep {
    SkuSetTablesMigration(int previousVersion, int newVersion) {
        super(previousVersion, newVersion);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        super.upgrade(db);
        // SkuSetID is the primary key, so a second set with the same ID fails on a plain insert.
        // Text columns default to an empty string, and IsDeleted defaults to 0.
        db.execSQL(
            "CREATE TABLE SkuSet (" +
                "SkuSetID TEXT NOT NULL PRIMARY KEY," +
                "Type TEXT DEFAULT ''," +
                "Vendor TEXT DEFAULT ''," +
                "CustomerId TEXT DEFAULT ''," +
                "LastModified BIGINT," +
                "MakeupVersion TEXT DEFAULT ''," +
                "Metadata TEXT DEFAULT ''," +
                "IsDeleted INTEGER DEFAULT 0" +
                ");"
        );
        // Inserting the same SkuSetId, SkuGuid and ItemGuid again replaces the old row, which lets
        // its Metadata be rewritten without a separate update.
        db.execSQL(
            "CREATE TABLE SkuSetItem (" +
                "SkuSetId TEXT NOT NULL," +
                "SkuGuid TEXT DEFAULT ''," +
                "ItemGuid TEXT DEFAULT ''," +
                "Metadata TEXT DEFAULT ''," +
                " UNIQUE (SkuSetId, SkuGuid, ItemGuid) ON CONFLICT REPLACE" +
                ");"
        );
        // A set lists each pattern at most once, and re-inserting a set and pattern pair replaces
        // its Metadata.
        db.execSQL(
            "CREATE TABLE SkuSetSupportedPattern (" +
                "SkuSetId TEXT NOT NULL," +
                "PatternGuid TEXT DEFAULT ''," +
                "Metadata TEXT DEFAULT ''," +
                " UNIQUE (SkuSetId, PatternGuid) ON CONFLICT REPLACE" +
                ");");
    }
}
