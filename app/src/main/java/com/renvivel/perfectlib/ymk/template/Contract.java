/*
 * Defines the SQLite schema of the template database as string constants. The DatabaseTable enum
 * pairs every table name with its CREATE TABLE statement and a collection of CREATE INDEX
 * statements. The nested holder classes supply column-name constants, projection arrays and those
 * index lists. Index statements are built once, during class initialization, by createIndex or
 * createIndexCommand, and the enum constants read them from the holders, so loading DatabaseTable
 * also loads each holder it references. A table's CREATE TABLE must run before its index
 * statements, because SQLite rejects an index on a table that does not exist.
 */
package com.renvivel.perfectlib.ymk.template;

import android.provider.BaseColumns;

import com.renvivel.thirdparty.com.google.common.base.Joiner;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static schema definitions; the private constructor prevents instances.
 */
@SuppressWarnings({"CheckForOutOfMemoryError", "unused"})
public final class Contract
{

    // Shared immutable empty index list for tables declared without secondary indexes.
    // Collections.emptyList throws UnsupportedOperationException on add, so these tables cannot
    // gain indexes through their enum constant at run time.
    private static final List<String> emptyList = Collections.emptyList();

    private Contract()
    {

    }

    // Returns the varargs array itself rather than a copy, so a caller passing an existing array
    // gets that same array back. Holders such as SkinCare3Product use it to write a column list as
    // plain arguments.
    private static String[] columnsOf(final String... columns)
    {
        return columns;
    }

    // One constant per table: tableName is the SQL name, createTableCommand the full DDL, and
    // createIndexCommand the extra indexes to run after it. Constant names do not always match
    // table names: SKU_METADATA_CACHE creates SkuCache and SHADE_FINDER_TONE_MAPPING creates
    // ConditionalInfo. Look tables up by tableName rather than by name().
    public enum DatabaseTable
    {
        /**
         * Rows are unique on the four-column key (PatternGUID, PaletteGUID, PaletteColorIndex,
         * Source). With ON CONFLICT REPLACE, an insert that repeats a key deletes the old row and
         * inserts the new one, which then gets a fresh _id. isDeleted defaults to 0 when an insert
         * omits it.
         */
        PATTERN_PALETTE_INFO(
                "PatternPaletteInfo",
                "CREATE TABLE PatternPaletteInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "PatternGUID TEXT," +
                        "PaletteGUID TEXT," +
                        "PaletteColorIndex TEXT," +
                        "Source TEXT," +
                        "Type TEXT," +
                        "ColorCount INTEGER," +
                        "ColorIntensities TEXT," +
                        "Radius TEXT," +
                        "HiddenIntensity TEXT," +
                        "extra TEXT," +
                        "isDeleted INTEGER DEFAULT 0, " +
                        "UNIQUE (PatternGUID, PaletteGUID, PaletteColorIndex, Source) " + "ON CONFLICT REPLACE" +
                        ");",
                PatternPaletteInfo.indexCommands
        ),
        /**
         * There is no UNIQUE constraint, so a repeated GUID is stored as a separate row. Lookups
         * by GUID, PatternType and SkuGUID are served by the three indexes in
         * PatternInfo.indexCommands.
         */
        PATTERN_INFO(
                "PatternInfo",
                "CREATE TABLE PatternInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "PatternType TEXT," +
                        "Name TEXT," +
                        "ThumbPath TEXT," +
                        "Source TEXT," +
                        "SupportMode TEXT," +
                        "Version REAL," +
                        "ColorImagePath TEXT," +
                        "ToolImagePath TEXT," +
                        "IsNew INTEGER," +
                        "SkuGUID TEXT," +
                        "ExtraData TEXT," +
                        "ExtStr1 TEXT," +
                        "ExtStr2 TEXT," +
                        "ExtStr3 TEXT," +
                        "ExtInt1 INTEGER," +
                        "ExtInt2 INTEGER," +
                        "ExtInt3 INTEGER," +
                        "TextureSupportedMode TEXT," +
                        "HiddenInRoom TEXT," +
                        "Positions INTEGER" +
                        ");",
                PatternInfo.indexCommands
        ),
        /**
         * ColorCount and PaletteOrder are TEXT, so SQLite compares and sorts them as strings
         * unless a query casts them; for example '10' sorts before '9'.
         */
        PALETTE_INFO(
                "PaletteInfo",
                "CREATE TABLE PaletteInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "ColorSetGUID TEXT," +
                        "ColorCount TEXT," +
                        "Name TEXT," +
                        "Thumbnail TEXT," +
                        "Source TEXT," +
                        "Version REAL," +
                        "PaletteOrder TEXT," +
                        "isNew INTEGER," +
                        "SkuGUID TEXT," +
                        "ExtraData TEXT," +
                        "Ext1 TEXT," +
                        "Ext2 TEXT," +
                        "Ext3 TEXT," +
                        "Ext4 TEXT," +
                        "Ext5 TEXT" +
                        ");",
                PaletteInfo.indexCommands
        ),
        /**
         * Unique on (PatternId, MaskOrder) with REPLACE, so writing a mask for an existing pattern
         * and order overwrites that row. The five Brow columns default to 999 when an insert
         * leaves them out, so readers see 999 rather than NULL for such rows.
         */
        MASK_INFO(
                "MaskInfo",
                "CREATE TABLE MaskInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "PatternId TEXT," +
                        "MaskOrder TEXT," +
                        "MaskPath TEXT," +
                        "ExtraData TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT," +
                        "ObbPath TEXT," +
                        "OccluderPath TEXT, " +
                        "HairWarpingStrength INTEGER," +
                        "BrowPositionX INTEGER DEFAULT 999," +
                        "BrowPositionY INTEGER DEFAULT 999," +
                        "BrowThickness INTEGER DEFAULT 999," +
                        "BrowCurvature INTEGER DEFAULT 999," +
                        "BrowDefinition INTEGER DEFAULT 999, " +
                        "UNIQUE (PatternId, MaskOrder) " + "ON CONFLICT REPLACE" +
                        ");",
                MaskInfo.indexCommands
        ),
        /**
         * Uses a (PatternId, TattooMaskOrder) REPLACE key like MaskInfo but gets no secondary
         * index. The path column is spelled TattoMaskPath both here and in
         * TattooMaskInfo.getColumns, and the two spellings must stay identical.
         */
        TATTOO_MASK_INFO(
                "TattooMaskInfo",
                "CREATE TABLE TattooMaskInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "PatternId TEXT," +
                        "TattooMaskOrder TEXT," +
                        "TattoMaskPath TEXT," +
                        "ExtraData TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT, " +
                        "UNIQUE (PatternId, TattooMaskOrder) ON CONFLICT REPLACE" +
                        ");",
                emptyList
        ),
        /**
         * Only Set_GUID is indexed, and rows carry no UNIQUE key, so reinserting the same color
         * set appends duplicate rows instead of replacing them.
         */
        COLOR_INFO(
                "ColorInfo",
                "CREATE TABLE ColorInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "Set_GUID TEXT," +
                        "PatternType TEXT," +
                        "Color TEXT," +
                        "Intensity TEXT," +
                        "Source TEXT," +
                        "ExtraData TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT" +
                        ");",
                ColorInfo.indexCommands
        ),
        /**
         * Indexed on GUID only, with no UNIQUE key, so several rows may share a GUID.
         */
        LOOK_INFO(
                "LookInfo",
                "CREATE TABLE LookInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "Version REAL," +
                        "Name TEXT," +
                        "Description TEXT," +
                        "ThumbImage TEXT," +
                        "PreviewImage TEXT," +
                        "Source TEXT," +
                        "SupportMode TEXT," +
                        "IsNew INTEGER," +
                        "ExtraData TEXT," +
                        "ExtStr1 TEXT," +
                        "ExtStr2 TEXT," +
                        "ExtStr3 TEXT," +
                        "LookType TEXT," +
                        "ExtInt1 INTEGER," +
                        "ExtInt2 INTEGER," +
                        "ExtInt3 INTEGER" +
                        ");",
                LookInfo.indexCommands
        ),
        /**
         * Indexed on PresetGUID and PatternGUID but not on GUID, so a query filtering by GUID
         * alone scans the table.
         */
        EFFECT_INFO(
                "EffectInfo",
                "CREATE TABLE EffectInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "PresetGUID TEXT," +
                        "PatternGUID TEXT," +
                        "EffectType TEXT," +
                        "ColorCount TEXT," +
                        "ColorSetGUID TEXT," +
                        "Intensity TEXT," +
                        "ListOrder TEXT," +
                        "ExtraData TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT" +
                        ");",
                EffectInfo.indexCommands
        ),
        /**
         * UNIQUE (GUID) ON CONFLICT IGNORE keeps the first row for a GUID. A later insert with the
         * same GUID is skipped, and the original Thumbnail and ExtraData stay unchanged.
         */
        TEXTURE_INFO(
                "TextureInfo",
                "CREATE TABLE TextureInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "Thumbnail TEXT," +
                        "ExtraData TEXT, " +
                        "UNIQUE (GUID) ON CONFLICT IGNORE" +
                        ");",
                TextureInfo.indexCommands
        ),
        /**
         * Links palettes to textures. The (PaletteID, TextureID) pair is unique with IGNORE, so
         * linking the same pair twice leaves one row.
         */
        PALETTE_TEXTURE_INFO(
                "PaletteTextureInfo",
                "CREATE TABLE PaletteTextureInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "PaletteID TEXT," +
                        "TextureID TEXT," +
                        "ExtraData TEXT, " + "UNIQUE (PaletteID, TextureID) " + "ON CONFLICT IGNORE" +
                        ");",
                PaletteTextureInfo.indexCommands
        ),
        /**
         * Stores raw JSON per BCid with neither a unique key nor an index, so repeated inserts for
         * one BCid accumulate rows.
         */
        CATEGORY_METADATA_CACHE(
                "CategoryMetadataCache",
                "CREATE TABLE CategoryMetadataCache (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "BCid BIGINT," +
                        "JsonString TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT" +
                        ");",
                emptyList
        ),
        /**
         * The DDL comes from MakeupTemplateFileInfo.getCreateTableCommand. Calling it here
         * initializes that holder when the enum loads.
         */
        MAKEUP_TEMPLATE_FILE_INFO(
                "MakeupTemplateFileInfo",
                MakeupTemplateFileInfo.getCreateTableCommand(),
                emptyList
        ),
        /**
         * Stores JSON keyed by MIid and Cid, with no unique key and no index.
         */
        MAKEUP_ITEM_CACHE(
                "MakeupItemCache",
                "CREATE TABLE MakeupItemCache (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "MIid BIGINT," +
                        "Cid BIGINT," +
                        "JsonString TEXT," +
                        "Ext_1 TEXT," +
                        "Ext_2 TEXT" +
                        ");",
                emptyList
        ),
        /**
         * Named SkuCache in SQL. SkuStartDate and SkuEndDate are BIGINT, and IsDeleted defaults to
         * 0 when omitted.
         */
        SKU_METADATA_CACHE(
                "SkuCache",
                "CREATE TABLE SkuCache (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "Skuid BIGINT," +
                        "SkuType TEXT," +
                        "SkuStartDate BIGINT," +
                        "SkuEndDate BIGINT," +
                        "JsonString TEXT," +
                        "Ext_1 TEXT," +
                        "IsDeleted INTEGER DEFAULT 0," +
                        "Ext_2 TEXT" +
                        ");",
                emptyList
        ),
        /**
         * Declares no _id column, so SQLite's implicit rowid is the only row key. Nothing is
         * unique, so a GUID may appear in any number of rows.
         */
        LOOK_CATEGORY_INFO(
                "LookCategoryInfo",
                "CREATE TABLE LookCategoryInfo (" +
                        "GUID TEXT," +
                        "Type TEXT," +
                        "Category TEXT," +
                        "ExtStr1 TEXT," +
                        "ExtStr2 TEXT," +
                        "ExtInt1 INTEGER," +
                        "ExtInt2 INTEGER" +
                        ");",
                emptyList
        ),
        /**
         * Keyed by (Lang, Name) with REPLACE, so a later value for the same language and name
         * overwrites the earlier row. Like LookCategoryInfo, it has no _id column.
         */
        LOCALIZATION_INFO(
                "LocalizationInfo",
                "CREATE TABLE LocalizationInfo (" +
                        "Lang TEXT," +
                        "Name TEXT," +
                        "Value TEXT," +
                        "ExtStr1 TEXT," +
                        "ExtStr2 TEXT," +
                        "ExtInt1 INTEGER," +
                        "ExtInt2 INTEGER, " +
                        "UNIQUE (Lang, Name) ON CONFLICT REPLACE" +
                        ");",
                emptyList
        ),
        /**
         * GUID is neither unique nor indexed in this table.
         */
        STYLE_INFO(
                "StyleInfo",
                "CREATE TABLE StyleInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "GUID TEXT," +
                        "ExtraData TEXT," +
                        "Ext1 TEXT," +
                        "Ext2 TEXT," +
                        "Ext3 TEXT," +
                        "Ext4 TEXT," +
                        "Ext5 TEXT" +
                        ");",
                emptyList
        ),
        /**
         * Uses snake_case column names, unlike the other tables. inner_ratio, feather_strength and
         * intensity have TEXT affinity, so numbers written to them are stored and read back as
         * text unless a query casts them.
         */
        PALETTE_STYLE_INFO(
                "PaletteStyleInfo",
                "CREATE TABLE PaletteStyleInfo (" +
                        "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "palette_guid TEXT," +
                        "style_guid TEXT," +
                        "inner_ratio TEXT," +
                        "feather_strength TEXT," +
                        "intensity TEXT" +
                        ");",
                emptyList
        ),
        /**
         * Id is the TEXT primary key, so inserting an existing Id fails with a constraint error
         * unless the statement chooses another conflict policy. Size defaults to 0.
         */
        ID_SYSTEM_INFO(
                IdSystemInfo.TABLE_NAME,
                "CREATE TABLE " + IdSystemInfo.TABLE_NAME + " (" +
                        "Id TEXT PRIMARY KEY," +
                        "ReferencedIds TEXT, " +
                        "Size INTEGER DEFAULT 0" +
                        ")",
                IdSystemInfo.indexCommands
        ),
        /**
         * Id is the TEXT primary key, so a second insert with the same Id fails under SQLite's
         * default conflict handling.
         */
        REFERENCE_ELEMENT_INFO(
                ReferenceElementInfo.TABLE_NAME,
                "CREATE TABLE " + ReferenceElementInfo.TABLE_NAME + " (" +
                        "Id TEXT PRIMARY KEY," +
                        "ReferencedIds TEXT" +
                        ")",
                ReferenceElementInfo.indexCommands
        ),
        /**
         * Guid, Type and JsonString are NOT NULL without a default, so every insert must supply
         * them. State defaults to 0.
         */
        CACHE_STRATEGY_FOR_CACHE_FIRST_THEN_UPDATE(
                CacheStrategyForCacheFirstThenUpdate.TABLE_NAME,
                "CREATE TABLE " + CacheStrategyForCacheFirstThenUpdate.TABLE_NAME + " (" +
                        "Guid TEXT PRIMARY KEY NOT NULL," +
                        "Type TEXT NOT NULL," +
                        "JsonString TEXT NOT NULL," +
                        "State INTEGER DEFAULT 0" +
                        ");",
                CacheStrategyForCacheFirstThenUpdate.indexCommands
        ),
        /**
         * KeyId is the primary key. ValueTimestamp and ValueFolderSizeInByte default to 0. The
         * text columns are NOT NULL but carry defaults, so an insert may omit them.
         */
        ID_USAGE(
                IdUsage.TABLE_NAME,
                "CREATE TABLE " + IdUsage.TABLE_NAME + "(" +
                        "KeyId TEXT PRIMARY KEY NOT NULL DEFAULT ''," +
                        "ValueTimestamp INTEGER DEFAULT 0," +
                        "ValueType TEXT NOT NULL DEFAULT ''," +
                        "ValueFolderPath TEXT NOT NULL DEFAULT ''," +
                        "ValueFolderSizeInByte INTEGER DEFAULT 0" +
                        ");",
                IdUsage.indexCommands
        ),
        /**
         * SkuSetID is the primary key. LastModified has no default, so it stays NULL when omitted.
         */
        SKU_SET(
                "SkuSet",
                "CREATE TABLE " + "SkuSet" + " (" +
                        "SkuSetID TEXT NOT NULL PRIMARY KEY," +
                        "Type TEXT DEFAULT ''," +
                        "Vendor TEXT DEFAULT ''," +
                        "CustomerId TEXT DEFAULT ''," +
                        "LastModified BIGINT," +
                        "MakeupVersion TEXT DEFAULT ''," +
                        "Metadata TEXT DEFAULT ''," +
                        "IsDeleted INTEGER DEFAULT 0" +
                        ");",
                emptyList
        ),
        /**
         * The (SkuSetId, SkuGuid, ItemGuid) triple is unique with REPLACE. No primary key column
         * is declared, so rows are addressed by rowid or by that triple.
         */
        SKU_SET_ITEM(
                "SkuSetItem",
                "CREATE TABLE " + "SkuSetItem" + " (" +
                        "SkuSetId TEXT NOT NULL," +
                        "SkuGuid TEXT DEFAULT ''," +
                        "ItemGuid TEXT DEFAULT ''," +
                        "Metadata TEXT DEFAULT ''," +
                        " UNIQUE (SkuSetId, SkuGuid, ItemGuid) ON CONFLICT REPLACE" +
                        ");",
                emptyList
        ),
        /**
         * One row per (SkuSetId, PatternGuid) pair; a repeat replaces the earlier row, including
         * its Metadata.
         */
        SKU_SET_SUPPORTED_PATTERN(
                "SkuSetSupportedPattern",
                "CREATE TABLE " + "SkuSetSupportedPattern" + " (" +
                        "SkuSetId TEXT NOT NULL," +
                        "PatternGuid TEXT DEFAULT ''," +
                        "Metadata TEXT DEFAULT ''," +
                        " UNIQUE (SkuSetId, PatternGuid) ON CONFLICT REPLACE" +
                        ");",
                emptyList
        ),
        /**
         * Column names come from Sku.Column, so the DDL and the projections share one spelling.
         * skuGuid is NOT NULL and unique with REPLACE, so re-inserting a SKU by GUID replaces the
         * whole row. Columns missing from the new insert fall back to their defaults: for example,
         * isDeleted returns to 0 and skuId to -1.
         */
        SKU(
                Sku.TABLE_NAME,
                "CREATE TABLE " + Sku.TABLE_NAME + " (" +
                        Sku.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        Sku.Column.SKU_ID + " BIGINT DEFAULT -1," +
                        Sku.Column.SKU_GUID + " TEXT NOT NULL," +
                        Sku.Column.NAME + " TEXT," +
                        Sku.Column.LONG_NAME + " TEXT," +
                        Sku.Column.DEFAULT + " INTEGER DEFAULT 0," +
                        Sku.Column.VENDOR + " TEXT," +
                        Sku.Column.START_DATE + " BIGINT," +
                        Sku.Column.END_DATE + " BIGINT," +
                        Sku.Column.FEATURE_TYPE + " TEXT," +
                        Sku.Column.FEATURE_SUB_TYPE + " TEXT," +
                        Sku.Column.LAST_MODIFIED + " INTEGER DEFAULT -1," +
                        Sku.Column.INFO + " TEXT," +
                        Sku.Column.CUSTOMER_ID + " BIGINT DEFAULT -1," +
                        Sku.Column.IS_DELETED + " INTEGER DEFAULT 0," +
                        Sku.Column.EXTRA_INFO + " TEXT," +
                        Sku.Column.HIDDEN + " TEXT," +
                        "UNIQUE (" + Sku.Column.SKU_GUID + ") ON CONFLICT REPLACE" +
                        ");",
                Sku.indexCommands
        ),
        /**
         * Seven columns, itemThumbnailPath through itemLongName, are NOT NULL without a default,
         * so an insert lacking any of them fails. The UNIQUE (skuGuid, itemGuid) clause names no
         * conflict policy, so SQLite's default ABORT applies and a duplicate pair fails unless the
         * statement supplies its own. isShineIntensitySliderHidden is TEXT, while the other three
         * slider flags are INTEGER defaulting to 0.
         */
        SKU_ITEM(
                SkuItem.TABLE_NAME,
                "CREATE TABLE " + SkuItem.TABLE_NAME + " (" +
                        SkuItem.Column.ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        SkuItem.Column.ITEM_GUID + " TEXT," +
                        SkuItem.Column.SKU_GUID + " TEXT," +
                        SkuItem.Column.IS_HOT + " INTEGER DEFAULT 0," +
                        SkuItem.Column.FREE_SAMPLE_URL + " TEXT," +
                        SkuItem.Column.SHOPPING_URL + " TEXT," +
                        SkuItem.Column.MORE_INFO_URL + " TEXT," +
                        SkuItem.Column.DESCRIPTION + " TEXT," +
                        SkuItem.Column.CUSTOMER_INFO + " TEXT," +
                        SkuItem.Column.IS_DELETED + " INTEGER DEFAULT 0," +
                        SkuItem.Column.ITEM_THUMBNAIL_PATH + " TEXT NOT NULL," +
                        SkuItem.Column.ITEM_THUMBNAIL_INDEXED_PATH + " TEXT NOT NULL," +
                        SkuItem.Column.ITEM_PALETTE_THUMBNAIL + " TEXT NOT NULL," +
                        SkuItem.Column.DISPLAY_COLOR_LIST + " TEXT NOT NULL," +
                        SkuItem.Column.COLOR_NUMBER + " TEXT NOT NULL," +
                        SkuItem.Column.ITEM_NAME + " TEXT NOT NULL," +
                        SkuItem.Column.ITEM_LONG_NAME + " TEXT NOT NULL," +
                        SkuItem.Column.IS_INTENSITY_SLIDER_HIDDEN + " INTEGER DEFAULT 0," +
                        SkuItem.Column.IS_RADIUS_SLIDER_HIDDEN + " INTEGER DEFAULT 0," +
                        SkuItem.Column.IS_HIDDEN_INTENSITY_SLIDER_HIDDEN + " INTEGER DEFAULT 0," +
                        SkuItem.Column.IS_SHINE_INTENSITY_SLIDER_HIDDEN + " TEXT," +
                        SkuItem.Column.EXTRA_DATA + " TEXT," +
                        "UNIQUE (" + SkuItem.Column.SKU_GUID + "," + SkuItem.Column.ITEM_GUID + ")" +
                        ");",
                SkuItem.indexCommands
        ),
        /**
         * One row per productGuid, replaced on re-insert; indexes on productGuid and featureType
         * come from ProductMaskList.indexCommands.
         */
        PRODUCT_MASK_LIST(
                ProductMaskList.TABLE_NAME,
                "CREATE TABLE " + ProductMaskList.TABLE_NAME + " (" +
                        ProductMaskList.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        ProductMaskList.Column.PRODUCT_GUID + " TEXT," +
                        ProductMaskList.Column.LAST_MODIFIED + " INTEGER," +
                        ProductMaskList.Column.FEATURE_TYPE + " TEXT," +
                        "UNIQUE (" + ProductMaskList.Column.PRODUCT_GUID + ") " + "ON CONFLICT REPLACE" +
                        ");",
                ProductMaskList.indexCommands
        ),
        /**
         * The SQL table is ProductMaskDetail, in the singular. It holds one row per (productGuid,
         * skuGuid) pair, replaced on re-insert.
         */
        PRODUCT_MASK_DETAILS(
                ProductMaskDetail.TABLE_NAME,
                "CREATE TABLE " + ProductMaskDetail.TABLE_NAME + " (" +
                        ProductMaskDetail.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        ProductMaskDetail.Column.PRODUCT_GUID + " TEXT," +
                        ProductMaskDetail.Column.SKU_GUID + " TEXT," +
                        ProductMaskDetail.Column.LAST_MODIFIED + " INTEGER," +
                        ProductMaskDetail.Column.FEATURE_TYPE + " TEXT," +
                        "UNIQUE (" + ProductMaskDetail.Column.PRODUCT_GUID + "," + ProductMaskDetail.Column.SKU_GUID + ") " +
                        "ON CONFLICT REPLACE" +
                        ");",
                ProductMaskDetail.indexCommands
        ),
        /**
         * A url may be stored for several referenceId values, but each (url, referenceId) pair has
         * one row, replaced on re-insert. size defaults to 0.
         */
        DOWNLOAD_IMAGE(
                DownloadImage.TABLE_NAME,
                "CREATE TABLE " + DownloadImage.TABLE_NAME + " (" +
                        DownloadImage.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        DownloadImage.Column.URL + " TEXT," +
                        DownloadImage.Column.PATH + " TEXT," +
                        DownloadImage.Column.REFERENCE_ID + " TEXT," +
                        DownloadImage.Column.TYPE + " TEXT," +
                        DownloadImage.Column.SIZE + " INTEGER DEFAULT 0," +
                        "UNIQUE (" + DownloadImage.Column.URL + "," + DownloadImage.Column.REFERENCE_ID + ") " +
                        "ON CONFLICT REPLACE" +
                        ");",
                DownloadImage.indexCommands
        ),
        /**
         * Uniqueness is on ProductId, not Guid. Two rows with the same Guid and different
         * ProductId both stay, while a new row with an existing ProductId replaces the old one.
         */
        HAIR_CARE_PRODUCT(
                HairCareProduct.TABLE_NAME,
                "CREATE TABLE " + HairCareProduct.TABLE_NAME + " (" +
                        HairCareProduct.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        HairCareProduct.Column.GUID + " TEXT NOT NULL," +
                        HairCareProduct.Column.TYPE + " TEXT," +
                        HairCareProduct.Column.PRODUCT_ID + " TEXT NOT NULL," +
                        HairCareProduct.Column.CATEGORY + " TEXT," +
                        HairCareProduct.Column.CUSTOMER_ID + " INTEGER," +
                        HairCareProduct.Column.VENDOR + " TEXT," +
                        HairCareProduct.Column.EXPIRED_DATE + " TEXT," +
                        HairCareProduct.Column.LAST_MODIFIED + " INTEGER," +
                        HairCareProduct.Column.PRODUCT_LAST_MODIFIED + " INTEGER," +
                        HairCareProduct.Column.MAKEUP_VERSION + " TEXT," +
                        HairCareProduct.Column.META_DATA + " TEXT," +
                        "UNIQUE (" + HairCareProduct.Column.PRODUCT_ID + ") ON CONFLICT REPLACE" +
                        ");",
                HairCareProduct.indexCommands
        ),
        /**
         * (Type, Id) is unique with REPLACE. Id is an INTEGER column of its own, separate from the
         * _id row key.
         */
        GENERIC_TAG_GROUP(
                GenericTagGroup.TABLE_NAME,
                "CREATE TABLE " + GenericTagGroup.TABLE_NAME + " (" +
                        GenericTagGroup.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        GenericTagGroup.Column.TYPE + " TEXT NOT NULL," +
                        GenericTagGroup.Column.ID + " INTEGER," +
                        GenericTagGroup.Column.NAME + " TEXT," +
                        GenericTagGroup.Column.IS_FREE_TAG + " INTEGER," +
                        "UNIQUE (" + GenericTagGroup.Column.TYPE + "," + GenericTagGroup.Column.ID + ") " +
                        "ON CONFLICT REPLACE" +
                        ");",
                GenericTagGroup.indexCommands
        ),
        /**
         * TagGroupId matches a tag to GenericTagGroup.Id by value only. No foreign key is
         * declared, so deleting a group leaves its tags in place.
         */
        GENERIC_TAG(
                GenericTag.TABLE_NAME,
                "CREATE TABLE " + GenericTag.TABLE_NAME + " (" +
                        GenericTag.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        GenericTag.Column.TYPE + " TEXT NOT NULL," +
                        GenericTag.Column.TAG_GROUP_ID + " INTEGER," +
                        GenericTag.Column.ID + " INTEGER," +
                        GenericTag.Column.NAME + " TEXT," +
                        GenericTag.Column.IMG_URL + " TEXT," +
                        "UNIQUE (" + GenericTag.Column.TYPE + "," + GenericTag.Column.ID + ") " +
                        "ON CONFLICT REPLACE" +
                        ");",
                GenericTag.indexCommands
        ),
        /**
         * The unique key is (Type, TagId, Guid), but the index covers (Type, SubType, TagId,
         * Is3d). SubType and Is3d are not part of the key, so re-inserting the same triple with a
         * different SubType replaces the row.
         */
        GENERIC_TAG_GUID(
                GenericTagGuid.TABLE_NAME,
                "CREATE TABLE " + GenericTagGuid.TABLE_NAME + " (" +
                        GenericTagGuid.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        GenericTagGuid.Column.TYPE + " TEXT NOT NULL," +
                        GenericTagGuid.Column.SUB_TYPE + " TEXT NOT NULL," +
                        GenericTagGuid.Column.TAG_ID + " INTEGER," +
                        GenericTagGuid.Column.IS_3D + " INTEGER," +
                        GenericTagGuid.Column.GUID + " TEXT NOT NULL," +
                        "UNIQUE (" + GenericTagGuid.Column.TYPE + "," + GenericTagGuid.Column.TAG_ID + "," + GenericTagGuid.Column.GUID + ") " +
                        "ON CONFLICT REPLACE" +
                        ");",
                GenericTagGuid.indexCommands
        ),
        /**
         * Payload holds the product data as TEXT, keyed by the unique ProductId; a re-insert
         * replaces Payload and LastModified together.
         */
        SKIN_CARE_PRODUCT(
                SkinCareProduct.TABLE_NAME,
                "CREATE TABLE " + SkinCareProduct.TABLE_NAME + " (" +
                        SkinCareProduct.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        SkinCareProduct.Column.PRODUCT_ID + " TEXT NOT NULL," +
                        SkinCareProduct.Column.PAYLOAD + " TEXT," +
                        SkinCareProduct.Column.LAST_MODIFIED + " INTEGER," +
                        "UNIQUE (" + SkinCareProduct.Column.PRODUCT_ID + ") ON CONFLICT REPLACE" +
                        ");",
                SkinCareProduct.indexCommands
        ),
        /**
         * Each (ProductId, ReferencedId) pair is one row, and both columns are NOT NULL.
         */
        SKIN_CARE_PRODUCT_RELATION(
                SkinCareProductRelation.TABLE_NAME,
                "CREATE TABLE " + SkinCareProductRelation.TABLE_NAME + " (" +
                        SkinCareProductRelation.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        SkinCareProductRelation.Column.PRODUCT_ID + " TEXT NOT NULL," +
                        SkinCareProductRelation.Column.REFERENCED_ID + " TEXT NOT NULL," +
                        "UNIQUE (" + SkinCareProductRelation.Column.PRODUCT_ID + "," +
                        SkinCareProductRelation.Column.REFERENCED_ID + ") ON CONFLICT REPLACE" +
                        ");",
                SkinCareProductRelation.indexCommands
        ),
        /**
         * Same layout as SKIN_CARE_PRODUCT but in its own table, so a ProductId present in both
         * sets is stored twice without either row replacing the other.
         */
        SKIN_CARE_3_PRODUCT(
                SkinCare3Product.TABLE_NAME,
                "CREATE TABLE " + SkinCare3Product.TABLE_NAME + " (" +
                        SkinCare3Product.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        SkinCare3Product.Column.PRODUCT_ID + " TEXT NOT NULL," +
                        SkinCare3Product.Column.PAYLOAD + " TEXT," +
                        SkinCare3Product.Column.LAST_MODIFIED + " INTEGER," +
                        "UNIQUE (" + SkinCare3Product.Column.PRODUCT_ID + ") ON CONFLICT REPLACE" +
                        ");",
                SkinCare3Product.indexCommands
        ),
        /**
         * Same layout as SKIN_CARE_PRODUCT_RELATION, backed by SkinCare3ProductRelation.
         */
        SKIN_CARE_3_PRODUCT_RELATION(
                SkinCare3ProductRelation.TABLE_NAME,
                "CREATE TABLE " + SkinCare3ProductRelation.TABLE_NAME + " (" +
                        SkinCare3ProductRelation.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        SkinCare3ProductRelation.Column.PRODUCT_ID + " TEXT NOT NULL," +
                        SkinCare3ProductRelation.Column.REFERENCED_ID + " TEXT NOT NULL," +
                        "UNIQUE (" + SkinCare3ProductRelation.Column.PRODUCT_ID + "," +
                        SkinCare3ProductRelation.Column.REFERENCED_ID + ") ON CONFLICT REPLACE" +
                        ");",
                SkinCare3ProductRelation.indexCommands
        ),
        /**
         * Backed by the ConditionalInfo holder and table. It stores one Info text per GUID,
         * replaced on re-insert.
         */
        SHADE_FINDER_TONE_MAPPING(
                ConditionalInfo.TABLE_NAME,
                "CREATE TABLE " + ConditionalInfo.TABLE_NAME + " (" +
                        ConditionalInfo.Column._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        ConditionalInfo.Column.GUID + " TEXT NOT NULL," +
                        ConditionalInfo.Column.INFO + " TEXT," +
                        "UNIQUE (" + ConditionalInfo.Column.GUID + ") ON CONFLICT REPLACE" +
                        ");",
                ConditionalInfo.indexCommands
        ),;

        /**
         * SQL name of the table; for some constants it differs from the enum name.
         */
        public final String tableName;

        /**
         * Full CREATE TABLE text. It has no IF NOT EXISTS clause, so running it when the table
         * already exists raises an error.
         */
        public final String createTableCommand;

        /**
         * Zero or more CREATE INDEX IF NOT EXISTS statements, to run after createTableCommand;
         * rerunning them does nothing once the index exists. The collections come from
         * Arrays.asList, singletonList or emptyList, so adding to them throws.
         */
        public final Collection<String> createIndexCommand;

        /**
         * Stores the three arguments as given, so the index collection is the same object as the
         * holder's indexCommands list.
         */
        DatabaseTable(
                final String tableName,
                final String createTableCommand,
                final Collection<String> createIndexCommand)
        {
            this.tableName = tableName;
            this.createTableCommand = createTableCommand;
            this.createIndexCommand = createIndexCommand;
        }
    }

    /**
     * Builds a CREATE INDEX statement whose index name is derived from the table name and the joined columns.
     */
    public static String createIndexCommand(String tableName, String... columns) {
        // Joins the columns with commas, so GenericTag with Type and TagGroupId gives
        // GenericTag(Type,TagGroupId). That text serves as both the index-name suffix and the ON
        // target: CREATE INDEX IF NOT EXISTS 'indexing_GenericTag(Type,TagGroupId)' ON
        // GenericTag(Type,TagGroupId). Guava's Joiner throws NullPointerException on a null
        // column.
        final String tableNameAndColumns = tableName + "(" + Joiner.on(",").join(columns) + ")";
        // The single quotes let the index name contain parentheses and commas. Because the name is
        // derived from the table and its columns, one column set on one table always maps to one
        // name, and IF NOT EXISTS turns a repeat into a no-op.
        return "CREATE INDEX IF NOT EXISTS 'indexing_" + tableNameAndColumns + "' ON " + tableNameAndColumns;
    }

    // Covers a single column, and the index name is indexName + "_" + tableName. The same prefix
    // on two tables therefore yields two names: index_product_guid becomes
    // index_product_guid_ProductMaskList and index_product_guid_ProductMaskDetail.
    @Deprecated
    public static String createIndex(final String indexName, final String tableName, final String column)
    {
        return "CREATE INDEX IF NOT EXISTS " +
                "'" + indexName + "_" + tableName + "' " +
                "ON " + tableName + "(" + column + ")";
    }

    // Holder for the PatternPaletteInfo table; implementing BaseColumns supplies the _ID constant
    // for its _id column.
    public static class PatternPaletteInfo implements BaseColumns
    {

        /**
         * Built once at class load. PATTERN_PALETTE_INFO passes this same list to the enum, so
         * these three statements are the indexes created for the table.
         */
        public static final List<String> indexCommands = Arrays.asList(
                createIndex("index_pattern_palette_pattern_guid", "PatternPaletteInfo", "PatternGUID"),
                createIndex("index_pattern_palette_palette_guid", "PatternPaletteInfo", "PaletteGUID"),
                createIndex("index_pattern_palette_palette_color_index", "PatternPaletteInfo", "PaletteColorIndex")
        );

        /**
         * Returns a new array on every call, so callers may modify it freely. It lists the table's
         * eleven columns in DDL order, without _id.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "PatternGUID",
                    "PaletteGUID",
                    "PaletteColorIndex",
                    "Source",
                    "Type",
                    "ColorCount",
                    "ColorIntensities",
                    "Radius",
                    "HiddenIntensity",
                    "extra",
                    "isDeleted",
            };
        }

    }

    public static final class PatternInfo implements BaseColumns
    {

        /**
         * Three single-column indexes, named index_pattern_guid_PatternInfo,
         * index_pattern_type_PatternInfo and index_pattern_sku_guid_PatternInfo by createIndex.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_pattern_guid", "PatternInfo", "GUID"),
                createIndex("index_pattern_type", "PatternInfo", "PatternType"),
                createIndex("index_pattern_sku_guid", "PatternInfo", "SkuGUID")
        );

        /**
         * Returns a fresh array of all 21 non-_id columns in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "GUID",
                    "PatternType",
                    "Name",
                    "ThumbPath",
                    "Source",
                    "SupportMode",
                    "Version",
                    "ColorImagePath",
                    "ToolImagePath",
                    "IsNew",
                    "SkuGUID",
                    "ExtraData",
                    "ExtStr1",
                    "ExtStr2",
                    "ExtStr3",
                    "ExtInt1",
                    "ExtInt2",
                    "ExtInt3",
                    "TextureSupportedMode",
                    "HiddenInRoom",
                    "Positions"
            };
        }

    }

    public static final class PaletteInfo implements BaseColumns
    {

        /**
         * The index named index_palette_type is built on the Ext1 column, so queries filtering
         * Ext1 can use it.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_palette_guid", "PaletteInfo", "GUID"),
                createIndex("index_palette_type", "PaletteInfo", "Ext1"),
                createIndex("index_palette_sku_guid", "PaletteInfo", "SkuGUID")
        );

        /**
         * Returns a fresh array of the 16 non-_id columns in DDL order; isNew is lowercase here,
         * as in the DDL.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "GUID",
                    "ColorSetGUID",
                    "ColorCount",
                    "Name",
                    "Thumbnail",
                    "Source",
                    "Version",
                    "PaletteOrder",
                    "isNew",
                    "SkuGUID",
                    "ExtraData",
                    "Ext1",
                    "Ext2",
                    "Ext3",
                    "Ext4",
                    "Ext5"
            };
        }

    }

    public static final class MaskInfo implements BaseColumns
    {

        /**
         * A single index on PatternId, named index_mask_pattern_id_MaskInfo.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_mask_pattern_id", "MaskInfo", "PatternId")
        );

        /**
         * Returns a fresh array of the 14 non-_id columns, including the five Brow columns that
         * default to 999.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "PatternId",
                    "MaskOrder",
                    "MaskPath",
                    "ExtraData",
                    "Ext_1",
                    "Ext_2",
                    "ObbPath",
                    "OccluderPath",
                    "HairWarpingStrength",
                    "BrowPositionX",
                    "BrowPositionY",
                    "BrowThickness",
                    "BrowCurvature",
                    "BrowDefinition"
            };
        }

    }

    // Has no indexCommands field; TATTOO_MASK_INFO passes the shared empty list instead.
    public static final class TattooMaskInfo implements BaseColumns
    {

        /**
         * Returns a fresh array of six columns, keeping the TattoMaskPath spelling used in the
         * DDL.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "PatternId",
                    "TattooMaskOrder",
                    "TattoMaskPath",
                    "ExtraData",
                    "Ext_1",
                    "Ext_2",
            };
        }

    }

    public static final class ColorInfo implements BaseColumns
    {

        /**
         * A single index on Set_GUID, the column that groups colors into sets.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_color_set_guid", "ColorInfo", "Set_GUID")
        );

        /**
         * Returns a fresh array of the eight non-_id columns in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "Set_GUID",
                    "PatternType",
                    "Color",
                    "Intensity",
                    "Source",
                    "ExtraData",
                    "Ext_1",
                    "Ext_2"
            };
        }

    }

    public static final class LookInfo implements BaseColumns
    {

        /**
         * A single index on GUID, named index_look_guid_LookInfo.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_look_guid", "LookInfo", "GUID")
        );

        /**
         * Returns a fresh array of the 17 non-_id columns. LookType sits between ExtStr3 and
         * ExtInt1, matching the DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "GUID",
                    "Version",
                    "Name",
                    "Description",
                    "ThumbImage",
                    "PreviewImage",
                    "Source",
                    "SupportMode",
                    "IsNew",
                    "ExtraData",
                    "ExtStr1",
                    "ExtStr2",
                    "ExtStr3",
                    "LookType",
                    "ExtInt1",
                    "ExtInt2",
                    "ExtInt3"
            };
        }

    }

    // Declares nothing of its own; only the BaseColumns constants are reachable through it.
    public static final class LookCategoryInfo implements BaseColumns
    {

    }

    public static final class EffectInfo implements BaseColumns
    {

        /**
         * Two single-column indexes, on PresetGUID and PatternGUID.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_effect_preset_guid", "EffectInfo", "PresetGUID"),
                createIndex("index_effect_pattern_guid", "EffectInfo", "PatternGUID")
        );

        /**
         * Returns a fresh array of the 11 non-_id columns in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "GUID",
                    "PresetGUID",
                    "PatternGUID",
                    "EffectType",
                    "ColorCount",
                    "ColorSetGUID",
                    "Intensity",
                    "ListOrder",
                    "ExtraData",
                    "Ext_1",
                    "Ext_2"
            };
        }

    }

    public static final class TextureInfo implements BaseColumns
    {

        /**
         * A single index on GUID, alongside the table's UNIQUE (GUID) constraint.
         */
        public static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_texture_guid", "TextureInfo", "GUID")
        );

        /**
         * Unlike most projections here, this one starts with _id. A cursor read by position
         * therefore has _id at index 0 and GUID at index 1.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    BaseColumns._ID,
                    "GUID",
                    "Thumbnail",
                    "ExtraData"
            };
        }

    }

    public static final class PaletteTextureInfo implements BaseColumns
    {

        /**
         * One index per side of the link, so lookups by palette or by texture each use their own
         * index.
         */
        public static final List<String> indexCommands = Arrays.asList(
                createIndex("index_palette_texture_palette_guid", "PaletteTextureInfo", "PaletteID"),
                createIndex("index_palette_texture_texture_guid", "PaletteTextureInfo", "TextureID")
        );

        /**
         * Also includes _id. TextureID comes before PaletteID here, the reverse of the DDL, so
         * positional reads must follow this array's order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    BaseColumns._ID,
                    "TextureID",
                    "PaletteID",
                    "ExtraData"
            };
        }

    }

    // Declares nothing of its own beyond the BaseColumns constants.
    public static final class CategoryMetadataCache implements BaseColumns
    {

    }

    // Unlike the other holders, this one builds its own CREATE TABLE text next to its column list,
    // so both can be kept in step in one place.
    public static final class MakeupTemplateFileInfo implements BaseColumns
    {

        /**
         * Caches the result of getColumns; it stays null until the first call.
         */
        private static String[] columns = null;

        /**
         * Wraps getColumnDefinitions in CREATE TABLE MakeupTemplateFileInfo (...);
         * MAKEUP_TEMPLATE_FILE_INFO reads it once, when the enum initializes.
         */
        public static String getCreateTableCommand()
        {
            return "CREATE TABLE MakeupTemplateFileInfo (" + getColumnDefinitions() + ");";
        }

        /**
         * After the first call, returns the cached array, so every caller shares one array and a
         * write into it changes what later callers see. Two threads making the first call together
         * may each build an array; both hold the same twelve names in the same order.
         */
        public static String[] getColumns()
        {

            if (columns != null)
            {
                return columns;
            }

            // Twelve names, without _id, in the same order as getColumnDefinitions.
            final ArrayList<String> list = new ArrayList<>();
            list.add("Tid");
            list.add("GUID");
            list.add("Stamp");
            list.add("FolderPath");
            list.add("TemplateType");
            list.add("PublishDate");
            list.add("ExpiredDate");
            list.add("IsNew");
            list.add("Ext_1");
            list.add("Ext_2");
            list.add("Ext_3");
            list.add("Ext_4");
            // Assigning inside the return stores the array for later calls and returns it in one
            // step; new String[0] lets toArray size the result to the list.
            return columns = list.toArray(new String[0]);
        }

        /**
         * Emits _id as the autoincrement key, then the same twelve names getColumns lists, each
         * with its SQL type. Only the last entry lacks a trailing comma, so appending a column
         * also means adding a comma after Ext_4's type.
         */
        private static String getColumnDefinitions()
        {
            StringBuilder buffer = new StringBuilder();
            buffer.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
            buffer.append("Tid").append(" BIGINT,");
            buffer.append("GUID").append(" TEXT,");
            buffer.append("Stamp").append(" BIGINT,");
            buffer.append("FolderPath").append(" TEXT,");
            // INT, like BIGINT and INTEGER, contains INT, so SQLite gives TemplateType, IsNew,
            // Ext_3 and Ext_4 integer affinity.
            buffer.append("TemplateType").append(" INT,");
            buffer.append("PublishDate").append(" BIGINT,");
            buffer.append("ExpiredDate").append(" BIGINT,");
            buffer.append("IsNew").append(" INT,");
            buffer.append("Ext_1").append(" TEXT,");
            buffer.append("Ext_2").append(" TEXT,");
            buffer.append("Ext_3").append(" INT,");
            buffer.append("Ext_4").append(" INT");
            return buffer.toString();
        }

    }

    public static final class MakeupItemCache implements BaseColumns
    {

        /**
         * Caches the result of getColumns; it stays null until the first call.
         */
        private static String[] columns = null;

        /**
         * Builds the five-name array on first use and then returns that same shared array to every
         * caller, so callers must not write into it.
         */
        public static String[] getColumns()
        {

            if (columns != null)
            {
                return columns;
            }

            final ArrayList<String> list = new ArrayList<>();
            list.add("MIid");
            list.add("Cid");
            list.add("JsonString");
            list.add("Ext_1");
            list.add("Ext_2");
            // Stores and returns the array in one step; the names follow the MakeupItemCache DDL
            // order, without _id.
            return columns = list.toArray(new String[0]);
        }

    }

    // Declares nothing of its own. Its table has no _id column, so the inherited _ID names no
    // column there.
    public static final class LocalizationInfo implements BaseColumns
    {

    }

    public static final class StyleInfo implements BaseColumns
    {

        /**
         * Returns a fresh array of the seven non-_id columns in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "GUID",
                    "ExtraData",
                    "Ext1",
                    "Ext2",
                    "Ext3",
                    "Ext4",
                    "Ext5"
            };
        }

    }

    public static final class PaletteStyleInfo implements BaseColumns
    {

        /**
         * Returns a fresh array of the five snake_case columns in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "palette_guid",
                    "style_guid",
                    "inner_ratio",
                    "feather_strength",
                    "intensity"
            };
        }

    }

    // Declares nothing of its own for the SkuCache table beyond the BaseColumns constants.
    public static final class SkuMetadataCache implements BaseColumns
    {

    }

    public static class IdSystemInfo implements BaseColumns
    {

        /**
         * Private, but the enum can read it because nested classes share access within Contract.
         * As a compile-time constant, it is inlined at each use.
         */
        private static final String TABLE_NAME = "IdSystemInfo";

        /**
         * A single index on Id, named index_id_system_id_IdSystemInfo.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_id_system_id", TABLE_NAME, "Id")
        );

        /**
         * Returns a fresh array of all three columns, including the Id primary key, since this
         * table has no _id.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "Id",
                    "ReferencedIds",
                    "Size"
            };
        }

    }

    public static class ReferenceElementInfo implements BaseColumns
    {

        private static final String TABLE_NAME = "ReferenceElementInfo";

        /**
         * A single index on Id, named index_reference_element_id_ReferenceElementInfo.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_reference_element_id", TABLE_NAME, "Id")
        );

        /**
         * Returns a fresh array of both columns; Id is the table's key.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "Id",
                    "ReferencedIds"
            };
        }

    }

    // Supplies the table name and a Guid index but no column list, so queries must spell Guid,
    // Type, JsonString and State themselves.
    public static final class CacheStrategyForCacheFirstThenUpdate implements BaseColumns
    {

        private static final String TABLE_NAME = "CacheStrategyForCacheFirstThenUpdate";

        /**
         * The index on Guid is named
         * index_cache_strategy_for_cache_first_then_update_CacheStrategyForCacheFirstThenUpdate by
         * createIndex.
         */
        public static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_cache_strategy_for_cache_first_then_update", TABLE_NAME, "Guid")
        );

    }

    // Supplies the table name and a KeyId index but no column list.
    public static class IdUsage implements BaseColumns
    {

        private static final String TABLE_NAME = "IdUsage";

        public static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_id_usage", TABLE_NAME, "KeyId")
        );

    }

    public static final class SkuSet implements BaseColumns
    {

        /**
         * Returns a fresh array of all eight columns, including the SkuSetID primary key.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "SkuSetID",
                    "Type",
                    "Vendor",
                    "CustomerId",
                    "LastModified",
                    "MakeupVersion",
                    "Metadata",
                    "IsDeleted"
            };
        }

    }

    // SQLite matches column names case-insensitively, so SkuSetId here and SkuSetID in SkuSet
    // differ only in spelling.
    public static final class SkuSetItem implements BaseColumns
    {

        /**
         * Returns a fresh array of the four columns, in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "SkuSetId",
                    "SkuGuid",
                    "ItemGuid",
                    "Metadata"
            };
        }

    }

    public static final class SkuSetSupportedPattern implements BaseColumns
    {

        /**
         * Returns a fresh array of the three columns, in DDL order.
         */
        public static String[] getColumns()
        {
            return new String[]{
                    "SkuSetId",
                    "PatternGuid",
                    "Metadata"
            };
        }

    }

    // Column names live in the nested Column class, and the projection is a field rather than a
    // method; the private constructor prevents instances.
    public static final class Sku
    {

        private static final String TABLE_NAME = "Sku";

        /**
         * A single index on skuGuid, named index_sku_guid_Sku. Column.SKU_GUID is a compile-time
         * constant, so using it before Column's declaration is fine.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_sku_guid", TABLE_NAME, Column.SKU_GUID)
        );

        private Sku()
        {
        }

        /**
         * Column names for the Sku table; BaseColumns._ID names its autoincrement key.
         */
        public static final class Column implements BaseColumns
        {

            public static final String SKU_ID = "skuId";

            public static final String SKU_GUID = "skuGuid";

            public static final String NAME = "name";

            public static final String LONG_NAME = "longName";

            /**
             * The Java name DEFAULT maps to the SQL column isDefault.
             */
            public static final String DEFAULT = "isDefault";

            public static final String VENDOR = "vendor";

            public static final String START_DATE = "startDate";

            public static final String END_DATE = "endDate";

            public static final String FEATURE_TYPE = "featureType";

            public static final String FEATURE_SUB_TYPE = "featureSubtype";

            public static final String LAST_MODIFIED = "lastModified";

            public static final String INFO = "info";

            public static final String CUSTOMER_ID = "customerId";

            public static final String IS_DELETED = "isDeleted";

            public static final String EXTRA_INFO = "extraInfo";

            public static final String HIDDEN = "hidden";
        }

        /**
         * Sixteen column names, in DDL order and without _id, built once by copying into a new
         * String[] via FluentIterable.toArray. The array is public and shared, so a write into it
         * affects every reader.
         */
        public static final String[] columns = FluentIterable.of(
                Column.SKU_ID,
                Column.SKU_GUID,
                Column.NAME,
                Column.LONG_NAME,
                Column.DEFAULT,
                Column.VENDOR,
                Column.START_DATE,
                Column.END_DATE,
                Column.FEATURE_TYPE,
                Column.FEATURE_SUB_TYPE,
                Column.LAST_MODIFIED,
                Column.INFO,
                Column.CUSTOMER_ID,
                Column.IS_DELETED,
                Column.EXTRA_INFO,
                Column.HIDDEN
        ).toArray(String.class);

    }

    public static final class SkuItem
    {

        private static final String TABLE_NAME = "SkuItem";

        /**
         * Two single-column indexes, on itemGuid and skuGuid, named with the _SkuItem suffix.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_sku_item_guid", TABLE_NAME, Column.ITEM_GUID),
                createIndex("index_sku_item_sku_guid", TABLE_NAME, Column.SKU_GUID)
        );

        private SkuItem()
        {
        }

        /**
         * Column names for the SkuItem table; the private constructor prevents instances.
         */
        public static final class Column implements BaseColumns
        {

            private Column()
            {

            }

            /**
             * ID and the inherited _ID both resolve to _id.
             */
            public static final String ID = BaseColumns._ID;

            public static final String ITEM_GUID = "itemGuid";

            public static final String SKU_GUID = "skuGuid";

            public static final String IS_HOT = "isHot";

            public static final String FREE_SAMPLE_URL = "freeSampleUrl";

            public static final String SHOPPING_URL = "shoppingUrl";

            public static final String MORE_INFO_URL = "moreInfoUrl";

            /**
             * The Java name DESCRIPTION maps to the SQL column itemDescription.
             */
            public static final String DESCRIPTION = "itemDescription";

            public static final String CUSTOMER_INFO = "customerInfo";

            public static final String IS_DELETED = "isDeleted";

            public static final String ITEM_THUMBNAIL_PATH = "itemThumbnailPath";

            public static final String ITEM_THUMBNAIL_INDEXED_PATH = "itemThumbnailIndexedPath";

            public static final String ITEM_PALETTE_THUMBNAIL = "itemPaletteThumbnail";

            public static final String DISPLAY_COLOR_LIST = "displayColorList";

            public static final String COLOR_NUMBER = "colorNumber";

            public static final String ITEM_NAME = "itemName";

            public static final String ITEM_LONG_NAME = "itemLongName";

            public static final String IS_INTENSITY_SLIDER_HIDDEN = "isIntensitySliderHidden";

            public static final String IS_RADIUS_SLIDER_HIDDEN = "isRadiusSliderHidden";

            public static final String IS_HIDDEN_INTENSITY_SLIDER_HIDDEN = "isHiddenIntensitySliderHidden";

            public static final String IS_SHINE_INTENSITY_SLIDER_HIDDEN = "isShineIntensitySliderHidden";

            public static final String EXTRA_DATA = "extraData";
        }

        /**
         * Twenty-one names in DDL order, without ID. The array is public and shared like
         * Sku.columns.
         */
        public static final String[] columns = FluentIterable.of(
                Column.ITEM_GUID,
                Column.SKU_GUID,
                Column.IS_HOT,
                Column.FREE_SAMPLE_URL,
                Column.SHOPPING_URL,
                Column.MORE_INFO_URL,
                Column.DESCRIPTION,
                Column.CUSTOMER_INFO,
                Column.IS_DELETED,
                Column.ITEM_THUMBNAIL_PATH,
                Column.ITEM_THUMBNAIL_INDEXED_PATH,
                Column.ITEM_PALETTE_THUMBNAIL,
                Column.DISPLAY_COLOR_LIST,
                Column.COLOR_NUMBER,
                Column.ITEM_NAME,
                Column.ITEM_LONG_NAME,
                Column.IS_INTENSITY_SLIDER_HIDDEN,
                Column.IS_RADIUS_SLIDER_HIDDEN,
                Column.IS_HIDDEN_INTENSITY_SLIDER_HIDDEN,
                Column.IS_SHINE_INTENSITY_SLIDER_HIDDEN,
                Column.EXTRA_DATA
        ).toArray(String.class);

    }

    public static final class ProductMaskList
    {

        private static final String TABLE_NAME = "ProductMaskList";

        /**
         * createIndex appends the table name, giving index_product_guid_ProductMaskList and
         * index_feature_type_ProductMaskList. These do not clash with ProductMaskDetail's indexes
         * that use the same prefixes.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_product_guid", TABLE_NAME, Column.PRODUCT_GUID),
                createIndex("index_feature_type", TABLE_NAME, Column.FEATURE_TYPE)
        );

        private ProductMaskList()
        {
        }

        public static final class Column implements BaseColumns
        {

            private Column()
            {

            }

            public static final String PRODUCT_GUID = "productGuid";

            public static final String LAST_MODIFIED = "lastModified";

            public static final String FEATURE_TYPE = "featureType";
        }

        /**
         * Three names in DDL order, without _id.
         */
        public static final String[] columns = {
                Column.PRODUCT_GUID,
                Column.LAST_MODIFIED,
                Column.FEATURE_TYPE
        };

    }

    public static final class ProductMaskDetail
    {

        private static final String TABLE_NAME = "ProductMaskDetail";

        /**
         * The same prefixes as ProductMaskList become index_product_guid_ProductMaskDetail and
         * index_feature_type_ProductMaskDetail.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_product_guid", TABLE_NAME, Column.PRODUCT_GUID),
                createIndex("index_feature_type", TABLE_NAME, Column.FEATURE_TYPE)
        );

        private ProductMaskDetail()
        {
        }

        public static final class Column implements BaseColumns
        {

            private Column()
            {

            }

            public static final String PRODUCT_GUID = "productGuid";

            public static final String SKU_GUID = "skuGuid";

            public static final String LAST_MODIFIED = "lastModified";

            public static final String FEATURE_TYPE = "featureType";
        }

        /**
         * Four names in DDL order, without _id.
         */
        public static final String[] columns = {
                Column.PRODUCT_GUID,
                Column.SKU_GUID,
                Column.LAST_MODIFIED,
                Column.FEATURE_TYPE
        };

    }

    public static final class DownloadImage
    {

        private static final String TABLE_NAME = "DownloadImage";

        /**
         * Three single-column indexes, on url, referenceId and type, each suffixed with
         * _DownloadImage.
         */
        static final List<String> indexCommands = Arrays.asList(
                createIndex("index_downloaded_image_url", TABLE_NAME, Column.URL),
                createIndex("index_downloaded_image_reference_id", TABLE_NAME, Column.REFERENCE_ID),
                createIndex("index_downloaded_image_type", TABLE_NAME, Column.TYPE)
        );

        public static final class Column implements BaseColumns
        {

            private Column()
            {

            }

            public static final String URL = "url";

            public static final String PATH = "path";

            public static final String REFERENCE_ID = "referenceId";

            public static final String TYPE = "type";

            public static final String SIZE = "size";
        }

        /**
         * Five names in DDL order, without _id.
         */
        public static final String[] columns = {
                Column.URL,
                Column.PATH,
                Column.REFERENCE_ID,
                Column.TYPE,
                Column.SIZE
        };

    }

    //<editor-fold desc="Hair Care">
    public static final class HairCareProduct
    {

        /**
         * Compile-time constant, inlined into the enum's DDL and the index statement.
         */
        private static final String TABLE_NAME = "HairCareProduct";

        /**
         * Indexes Guid, the column that is not covered by the ProductId UNIQUE constraint.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndex("index_hair_care_product_guid", TABLE_NAME, Column.GUID)
        );

        private HairCareProduct()
        {
        }

        /**
         * Capitalized column names, matching the HairCareProduct DDL.
         */
        public static final class Column implements BaseColumns
        {

            public static final String GUID = "Guid";

            public static final String TYPE = "Type";

            public static final String PRODUCT_ID = "ProductId";

            public static final String CATEGORY = "Category";

            public static final String CUSTOMER_ID = "CustomerId";

            public static final String VENDOR = "Vendor";

            public static final String EXPIRED_DATE = "ExpiredDate";

            public static final String LAST_MODIFIED = "LastModified";

            public static final String PRODUCT_LAST_MODIFIED = "ProductLastModified";

            public static final String MAKEUP_VERSION = "MakeupVersion";

            public static final String META_DATA = "Metadata";
        }

        static
        {
            columnsOf(
                    Column.GUID,
                    Column.TYPE,
                    Column.PRODUCT_ID,
                    Column.CATEGORY,
                    Column.CUSTOMER_ID,
                    Column.VENDOR,
                    Column.EXPIRED_DATE,
                    Column.LAST_MODIFIED,
                    Column.PRODUCT_LAST_MODIFIED,
                    Column.MAKEUP_VERSION,
                    Column.META_DATA
            );
        }

    }
    //</editor-fold>

    //<editor-fold desc="Generic Tag">
    public static final class GenericTagGroup
    {

        private static final String TABLE_NAME = "GenericTagGroup";

        /**
         * Built with createIndexCommand, which gives CREATE INDEX IF NOT EXISTS
         * 'indexing_GenericTagGroup(Type)' ON GenericTagGroup(Type).
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.TYPE)
        );

        private GenericTagGroup()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String TYPE = "Type";

            public static final String ID = "Id";

            public static final String NAME = "Name";

            public static final String IS_FREE_TAG = "IsFreeTag";
        }

        /**
         * Four names in DDL order, without _id; the trailing comma in the initializer adds no
         * element.
         */
        public static final String[] columns = {
                Column.TYPE,
                Column.ID,
                Column.NAME,
                Column.IS_FREE_TAG,
        };

    }

    public static final class GenericTag
    {

        private static final String TABLE_NAME = "GenericTag";

        /**
         * The composite index on (Type, TagGroupId) serves filters on Type alone or on Type plus
         * TagGroupId, since SQLite can use an index's leftmost columns.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.TYPE, Column.TAG_GROUP_ID)
        );

        private GenericTag()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String TYPE = "Type";

            public static final String TAG_GROUP_ID = "TagGroupId";

            public static final String ID = "Id";

            public static final String NAME = "Name";

            public static final String IMG_URL = "ImgURL";
        }

        /**
         * Five names in DDL order, without _id.
         */
        public static final String[] columns = {
                Column.TYPE,
                Column.TAG_GROUP_ID,
                Column.ID,
                Column.NAME,
                Column.IMG_URL,
        };

    }

    public static final class GenericTagGuid
    {

        private static final String TABLE_NAME = "GenericTagGuid";

        /**
         * The four-column index is named 'indexing_GenericTagGuid(Type,SubType,TagId,Is3d)'.
         * Filters must start with Type to use it.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.TYPE, Column.SUB_TYPE, Column.TAG_ID, Column.IS_3D)
        );

        private GenericTagGuid()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String TYPE = "Type";

            public static final String SUB_TYPE = "SubType";

            public static final String TAG_ID = "TagId";

            public static final String IS_3D = "Is3d";

            public static final String GUID = "Guid";
        }

        /**
         * Five names in DDL order, without _id.
         */
        public static final String[] columns = {
                Column.TYPE,
                Column.SUB_TYPE,
                Column.TAG_ID,
                Column.IS_3D,
                Column.GUID,
        };

    }
    //</editor-fold>

    //<editor-fold desc="Skin Care">
    public static final class SkinCareProduct
    {

        private static final String TABLE_NAME = "SkinCareProduct";

        /**
         * Gives 'indexing_SkinCareProduct(ProductId)' on the unique ProductId column.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.PRODUCT_ID)
        );

        private SkinCareProduct()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String PRODUCT_ID = "ProductId";

            public static final String PAYLOAD = "Payload";

            public static final String LAST_MODIFIED = "LastModified";
        }

        static
        {
            columnsOf(
                    Column.PRODUCT_ID,
                    Column.PAYLOAD,
                    Column.LAST_MODIFIED
            );
        }

    }

    public static final class SkinCareProductRelation
    {

        private static final String TABLE_NAME = "SkinCareProductRelation";

        /**
         * The composite index (ProductId, ReferencedId) covers filters on ProductId alone or on
         * both columns.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.PRODUCT_ID, Column.REFERENCED_ID)
        );

        private SkinCareProductRelation()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String PRODUCT_ID = "ProductId";

            public static final String REFERENCED_ID = "ReferencedId";
        }

        static
        {
            columnsOf(
                    Column.PRODUCT_ID,
                    Column.REFERENCED_ID
            );
        }

    }

    public static final class SkinCare3Product
    {

        private static final String TABLE_NAME = "SkinCare3Product";

        /**
         * Gives 'indexing_SkinCare3Product(ProductId)', distinct from SkinCareProduct's index
         * because the table name is part of the index name.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.PRODUCT_ID)
        );

        private SkinCare3Product()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String PRODUCT_ID = "ProductId";

            public static final String PAYLOAD = "Payload";

            public static final String LAST_MODIFIED = "LastModified";
        }

        /**
         * columnsOf returns its varargs array, so this field is the array built for the call:
         * three names without _id.
         */
        public static final String[] columns = columnsOf(
                Column.PRODUCT_ID,
                Column.PAYLOAD,
                Column.LAST_MODIFIED
        );

    }

    public static final class SkinCare3ProductRelation
    {

        private static final String TABLE_NAME = "SkinCare3ProductRelation";

        /**
         * Same column pair as SkinCareProductRelation, on its own table.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.PRODUCT_ID, Column.REFERENCED_ID)
        );

        private SkinCare3ProductRelation()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String PRODUCT_ID = "ProductId";

            public static final String REFERENCED_ID = "ReferencedId";
        }

        /**
         * Two names, ProductId and ReferencedId, in DDL order.
         */
        public static final String[] columns = columnsOf(
                Column.PRODUCT_ID,
                Column.REFERENCED_ID
        );

    }
    //</editor-fold>

    //<editor-fold desc="Shade Finder">
    public static final class ConditionalInfo
    {

        /**
         * The table name differs from the enum constant SHADE_FINDER_TONE_MAPPING that creates it.
         */
        private static final String TABLE_NAME = "ConditionalInfo";

        /**
         * Gives 'indexing_ConditionalInfo(GUID)' on the unique GUID column.
         */
        static final List<String> indexCommands = Collections.singletonList(
                createIndexCommand(TABLE_NAME, Column.GUID)
        );

        private ConditionalInfo()
        {
        }

        public static final class Column implements BaseColumns
        {

            public static final String GUID = "GUID";

            public static final String INFO = "Info";
        }

        /**
         * Two names, GUID and Info, without _id.
         */
        public static final String[] columns = columnsOf(
                Column.GUID,
                Column.INFO
        );

    }
    //</editor-fold>

    public static final class DroppedTable
    {

        /**
         * Declares no members; the private constructor prevents instances.
         */
        private DroppedTable()
        {

        }

    }

}
