/*
 * Moves the SKU database to a new schema in one fixed sequence: drop the old cache tables, add two
 * columns, create the Sku, SkuItem, product-mask and DownloadImage tables, index them, and then
 * move each SkuCache row into the new tables. Each cached row is JSON parsed into SkuJson, whose
 * nested Gson types give defaults for fields the JSON leaves out. SkuJson becomes a SkuEntry row,
 * and each item becomes a SkuItemEntry row. An item missing from the palette or pattern tables, or
 * a SKU with no items, gets the SKU marked deleted instead.
 */
package com.renvivel.perfectlib.core.database.ymk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ApplyEffectUtility;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.WcldTable;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateDisplayColor;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateImage;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateInput;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateRoom;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver.TemplateText;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.TemplateColor;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class SkuDatabaseUpgrade
{

	/**
	 * Writes one Sku row with SQLiteDatabase.replace, so an existing row with the same skuGuid is
	 * overwritten through the table's UNIQUE ... ON CONFLICT REPLACE rule. Returns the entry on
	 * success and null when replace reports -1.
	 */
	private static SkuEntry insertSku(SQLiteDatabase db, SkuEntry sku)
	{
		ContentValues value = sku.toContentValues();

		try
		{
			long id = db.replace("Sku", null, value);
			if (id < 0)
			{
				Log.warn("DatabaseUpgrade_1_21", "[insertOrReplace] failed. id: " + id);
				return null;
			}
			return sku;
		}
		catch (Throwable e)
		{
			Log.error("DatabaseUpgrade_1_21", "[insertOrReplace] error", e);
			// Any thrown error is logged and rethrown unchecked, so the whole upgrade stops rather
			// than continuing with a partly written row.
			throw Unchecked.asRuntime(e);
		}
	}

	/**
	 * Same write-or-null contract as insertSku; the row is keyed by the UNIQUE (skuGuid, itemGuid)
	 * pair, so writing the same item twice leaves one row.
	 */
	private static SkuItemEntry insertSkuItem(SQLiteDatabase db, SkuItemEntry skuItem)
	{
		ContentValues value = skuItem.toContentValues();

		try
		{
			long id = db.replace("SkuItem", null, value);
			if (id < 0)
			{
				Log.warn("DatabaseUpgrade_1_21", "[insertOrReplace] failed. id: " + id);
				return null;
			}
			return skuItem;
		}
		catch (Throwable e)
		{
			Log.error("DatabaseUpgrade_1_21", "[insertOrReplace] error", e);
			throw Unchecked.asRuntime(e);
		}
	}

	/**
	 * The order matters: the new tables must exist before their indexes are created, and both must
	 * exist before migrateSkuCache writes into Sku and SkuItem.
	 */
	static void upgrade(SQLiteDatabase db)
	{
		dropUselessTables(db);
		alterTables(db);
		createNewTables(db);
		createNewTableIndexes(db);
		migrateSkuCache(db);
	}

	private static void dropUselessTables(SQLiteDatabase db)
	{
		Log.info("DatabaseUpgrade_1_21", "[dropUselessTables] start");

		db.execSQL("DROP TABLE IF EXISTS SkuUpdateCache");
		db.execSQL("DROP TABLE IF EXISTS NoticeCache");
		db.execSQL("DROP TABLE IF EXISTS EventTemplate");
		db.execSQL("DROP TABLE IF EXISTS ContestCache");
		db.execSQL("DROP TABLE IF EXISTS MakeupCategoryCache");
		db.execSQL("DROP TABLE IF EXISTS FilmMetadataCache");
		db.execSQL("DROP TABLE IF EXISTS TemplateMetadataCache");

		Log.info("DatabaseUpgrade_1_21", "[dropUselessTables] end");
	}

	/**
	 * ALTER TABLE ADD has no existence check, so this step expects the old schema, where neither
	 * column exists yet, and throws if run twice.
	 */
	private static void alterTables(SQLiteDatabase db)
	{
		db.execSQL("ALTER TABLE PatternPaletteInfo ADD isDeleted INTEGER DEFAULT 0");
		db.execSQL("ALTER TABLE IdSystemInfo ADD Size INTEGER DEFAULT 0");
	}

	/**
	 * The CREATE TABLE statements have no IF NOT EXISTS, so these tables must not already exist
	 * when the upgrade runs.
	 */
	private static void createNewTables(SQLiteDatabase db)
	{
		Log.info("DatabaseUpgrade_1_21", "[createNewTables] start");

		db.execSQL("CREATE TABLE Sku (_id INTEGER PRIMARY KEY AUTOINCREMENT,skuId BIGINT DEFAULT -1,skuGuid TEXT NOT NULL,name TEXT,longName TEXT,isDefault INTEGER DEFAULT 0,vendor TEXT,startDate BIGINT,endDate BIGINT,featureType TEXT,featureSubtype TEXT,lastModified INTEGER DEFAULT -1,info TEXT,customerId BIGINT DEFAULT -1,isDeleted INTEGER DEFAULT 0,extraInfo TEXT,hidden TEXT,UNIQUE (skuGuid) ON CONFLICT REPLACE);");
		// The NOT NULL columns are filled from SkuItemContent getters that return an empty string
		// when an attribute is absent.
		db.execSQL("CREATE TABLE SkuItem (_id INTEGER PRIMARY KEY AUTOINCREMENT,itemGuid TEXT,skuGuid TEXT,isHot INTEGER DEFAULT 0,freeSampleUrl TEXT,shoppingUrl TEXT,moreInfoUrl TEXT,itemDescription TEXT,customerInfo TEXT,isDeleted INTEGER DEFAULT 0,itemThumbnailPath TEXT NOT NULL,itemThumbnailIndexedPath TEXT NOT NULL,itemPaletteThumbnail TEXT NOT NULL,displayColorList TEXT NOT NULL,colorNumber TEXT NOT NULL,itemName TEXT NOT NULL,itemLongName TEXT NOT NULL,isIntensitySliderHidden INTEGER DEFAULT 0,isRadiusSliderHidden INTEGER DEFAULT 0,isHiddenIntensitySliderHidden INTEGER DEFAULT 0,isShineIntensitySliderHidden TEXT,UNIQUE (skuGuid,itemGuid));");
		db.execSQL("CREATE TABLE ProductMaskList (_id INTEGER PRIMARY KEY AUTOINCREMENT,productGuid TEXT,lastModified INTEGER,featureType TEXT,UNIQUE (productGuid) ON CONFLICT REPLACE);");
		db.execSQL("CREATE TABLE ProductMaskDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT,productGuid TEXT,skuGuid TEXT,featureType TEXT,UNIQUE (productGuid,skuGuid) ON CONFLICT REPLACE);");
		db.execSQL("CREATE TABLE DownloadImage (_id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT,path TEXT,referenceId TEXT,size INTEGER DEFAULT 0,UNIQUE (url,referenceId) ON CONFLICT REPLACE);");

		Log.info("DatabaseUpgrade_1_21", "[createNewTables] end");
	}

	private static void createNewTableIndexes(SQLiteDatabase db)
	{
		Log.info("DatabaseUpgrade_1_21", "[createNewTableIndexes] start");

		// Runs statements built by Contract.createIndex in this order: Sku, SkuItem,
		// ProductMaskList, ProductMaskDetail, DownloadImage.
		final Iterable<String> indexes = Iterables.concat(
				SkuIndexes.statements,
				SkuItemIndexes.statements,
				ProductMaskListIndexes.statements,
				ProductMaskDetailIndexes.statements,
				DownloadImageIndexes.statements);
		for (String index : indexes)
		{
			db.execSQL(index);
		}

		Log.info("DatabaseUpgrade_1_21", "[createNewTableIndexes] end");
	}

	/**
	 * Reads every JsonString in SkuCache and writes the matching Sku row first, then its items,
	 * marking the SKU deleted when its items are empty or unresolved.
	 */
	private static void migrateSkuCache(SQLiteDatabase db)
	{
		final Cursor cursor = db.query("SkuCache", new String[]{"JsonString"}, null, null, null, null, null, null);

		if (DbUtility.isValid(cursor))
		{
			// The do-while reads the row the cursor is on before advancing, so the first row is
			// read only if the cursor already sits on it when the loop starts.
			do
			{
				final String json = cursor.getString(cursor.getColumnIndex("JsonString"));
				// Fields absent from the JSON keep the defaults set in SkuJson's private
				// constructor.
				final SkuJson skuJson = GsonHelper.gson.fromJson(json, SkuJson.class);

				insertSku(db, skuJson.toSkuEntry());

				// check data integrity
				if (!MoreCollections.isCollectionNullOrEmpty(skuJson.items))
				{
					// The feature type decides which table proves an item exists: pattern modes
					// check PatternInfoDao, all other modes check PaletteDao.
					final BeautyMode beautyMode = BeautyMode.valueOfSkuFeatureType(skuJson.type);
					final boolean isPatternType = BeautyModeChecks.isPatternMode(beautyMode);

					for (SkuJson.SkuItemJson itemJson : skuJson.items)
					{
						// && binds tighter than ||, so this reads (not pattern and no palette row)
						// or (pattern and no pattern row).
						if (!isPatternType && PaletteDao.getById(db, itemJson.itemGUID) == null || isPatternType && PatternInfoDao.getById(db, itemJson.itemGUID) == null)
						{
							// item data is missing from the palette/pattern tables
							SkuDbHelper.markAsDeleted(db, Collections.singletonList(skuJson.skuGUID));
							// Items before the missing one are already inserted and stay. For
							// items A, B, C with B missing, A is written, the SKU is marked
							// deleted, and C is never reached.
							break;
						}

						insertSkuItem(db, new SkuItemEntry(skuJson.skuGUID, itemJson));
					}
				}
				else
				{
					// A SKU whose items list is null or empty is kept as a Sku row but marked
					// deleted.
					SkuDbHelper.markAsDeleted(db, Collections.singletonList(skuJson.skuGUID));
				}

			}
			while (cursor.moveToNext());
		}
	}

	/**
	 * One SkuItem row, flattened from a parsed item: the item's template attributes are pulled
	 * into plain columns.
	 */
	@Gsonlizable
	public static final class SkuItemEntry
	{

		private final String guid;
		private final String skuGuid;
		private final int isHot;
		private final String freeSampleUrl;
		private final String shoppingUrl;
		private final String moreInfoUrl;
		private final String itemDescription;
		private final String customerInfo;
		private final int isDeleted;
		private final String itemThumbnailPath;
		private final String itemThumbnailIndexedPath;
		private final String itemPaletteThumbnail;
		private final String displayColorList;
		private final String colorNumber;
		private final String itemName;
		private final String itemLongName;
		private final String isIntensitySliderHidden;
		private final String isRadiusSliderHidden;
		private final String isHiddenIntensitySliderHidden;
		private final String isShineIntensitySliderHidden;

		SkuItemEntry(String skuGuid, SkuJson.SkuItemJson skuItem)
		{
			guid = skuItem.itemGUID;
			this.skuGuid = skuGuid;
			// The boolean is stored as 1 or 0 to fit the INTEGER column.
			isHot = skuItem.hot ? 1 : 0;
			freeSampleUrl = skuItem.freeSampleURL;
			shoppingUrl = skuItem.shoppingURL;
			moreInfoUrl = skuItem.moreInfoURL;
			itemDescription = skuItem.itemDescription;
			customerInfo = skuItem.getCustomerInfoString();
			isDeleted = 0;
			// Each getter searches the item's template lists by attribute name and yields an empty
			// string when nothing matches.
			itemThumbnailPath = skuItem.info.itemContent.getItemThumbnail();
			itemThumbnailIndexedPath = skuItem.info.itemContent.getItemThumbnailIndexed();
			itemPaletteThumbnail = skuItem.info.itemContent.getItemPaletteThumbnail();
			displayColorList = skuItem.info.itemContent.getDisplayColorList();
			// Only the first palette's color number is kept; a null or empty palette list gives an
			// empty string.
			colorNumber = MoreCollections.isCollectionNullOrEmpty(skuItem.info.itemContent.palettes) ? "" : skuItem.info.itemContent.palettes.get(0).attr_color_number;
			itemName = skuItem.info.itemContent.getItemName();
			itemLongName = skuItem.info.itemContent.getItemLongName();
			isIntensitySliderHidden = skuItem.info.itemContent.getIntensitySliderHidden();
			isRadiusSliderHidden = skuItem.info.itemContent.getRadiusSliderHidden();
			isHiddenIntensitySliderHidden = skuItem.info.itemContent.getHiddenIntensitySliderHidden();
			isShineIntensitySliderHidden = skuItem.info.itemContent.getShineIntensitySliderHidden();
		}

		/**
		 * The map keys are the SkuItem column names; the field guid goes into itemGuid.
		 */
		public ContentValues toContentValues()
		{
			final ContentValues values = new ContentValues();

			values.put("itemGuid", guid);
			values.put("skuGuid", skuGuid);
			values.put("isHot", isHot);
			values.put("freeSampleUrl", freeSampleUrl);
			values.put("shoppingUrl", shoppingUrl);
			values.put("moreInfoUrl", moreInfoUrl);
			values.put("itemDescription", itemDescription);
			values.put("customerInfo", customerInfo);
			values.put("isDeleted", isDeleted);
			values.put("itemThumbnailPath", itemThumbnailPath);
			values.put("itemThumbnailIndexedPath", itemThumbnailIndexedPath);
			values.put("itemPaletteThumbnail", itemPaletteThumbnail);
			values.put("displayColorList", displayColorList);
			values.put("colorNumber", colorNumber);
			values.put("itemName", itemName);
			values.put("itemLongName", itemLongName);
			values.put("isIntensitySliderHidden", isIntensitySliderHidden);
			values.put("isRadiusSliderHidden", isRadiusSliderHidden);
			values.put("isHiddenIntensitySliderHidden", isHiddenIntensitySliderHidden);
			values.put("isShineIntensitySliderHidden", isShineIntensitySliderHidden);

			return values;
		}
	}

	/**
	 * One Sku row built from a parsed SkuJson; the nested info objects are stored as JSON text.
	 */
	@Gsonlizable
	public static final class SkuEntry
	{

		private final long skuId;
		private final String type;
		private final String subType;
		private final String name;
		private final String longName;
		private final String skuGuid;
		private final String vendor;
		private final long startDate;
		private final long endDate;
		private final long lastModified;
		private final long customerId;
		private final String productId;
		private final String info;
		private final String extraInfo;
		private final int isDefault;
		private final int isDeleted;
		private final String hidden;

		public SkuEntry(SkuJson sku)
		{
			skuId = sku.skuId;
			type = sku.type;
			subType = sku.subType;
			name = sku.skuName;
			longName = sku.skuLongName;
			skuGuid = sku.skuGUID;
			vendor = sku.vendor;
			startDate = sku.startDate;
			endDate = sku.endDate;
			lastModified = sku.lastModified;
			customerId = sku.customerId;
			productId = sku.productId;

			final Gson gson = GsonHelper.gson;
			// info and extraInfo are serialized back to JSON with the shared Gson, so the info and
			// extraInfo columns hold text that can be parsed again.
			info = gson.toJson(sku.info);
			extraInfo = gson.toJson(sku.extraInfo);
			// isDefault is always written as 0, whatever the cached JSON's "default" flag said.
			isDefault = 0;
			// The flag is transient on SkuJson and is never assigned there, so after parsing it is
			// false and this always yields 0.
			isDeleted = sku.isDeleted ? 1 : 0;
			hidden = sku.hidden;
		}

		public ContentValues toContentValues()
		{
			final ContentValues values = new ContentValues();

			values.put("skuId", skuId);
			values.put("skuGuid", skuGuid);
			values.put("name", name);
			values.put("longName", longName);
			values.put("isDefault", isDefault);
			values.put("vendor", vendor);
			values.put("startDate", startDate);
			values.put("endDate", endDate);
			values.put("featureType", type);
			values.put("featureSubtype", subType);
			values.put("lastModified", lastModified);
			values.put("info", info);
			values.put("customerId", customerId);
			values.put("isDeleted", isDeleted);
			values.put("extraInfo", extraInfo);
			values.put("hidden", hidden);

			return values;
		}
	}

	/**
	 * Gson target for one cached SKU entry in the JSON. The private constructor sets a default for
	 * every field, and Gson uses that constructor, so keys missing from the JSON keep these
	 * values.
	 */
	@Gsonlizable
	public static final class SkuJson
	{

		private final long skuId;
		private final String type;
		private final String subType;

		private final String skuName;
		private final String skuLongName;
		private final String skuGUID;
		private final String vendor;

		private final long startDate;
		private final long endDate;
		private final long lastModified;
		private final List<SkuItemJson> items;
		private final List<Object> subItems;
		private final int statusCode;
		private final long customerId;
		private final String sourceCustomerId;
		private final String sourceVendor;
		private final String productId;
		private final boolean hide;
		private final SkuInfo info;
		private final SkuExtraInfo extraInfo;
		/**
		 * The JSON key is "default", a Java keyword, so it is mapped onto isDefault.
		 */
		@SerializedName("default")
		private final boolean isDefault;

		private final String content_zip;
		private final String sku_images_room_zip;
		private final String sku_images_dfp_zip;
		private final String content_zip_md5;
		private final String sku_images_room_zip_md5;
		private final String sku_images_dfp_zip_md5;
		private final String hidden;
		/**
		 * Being transient, Gson neither reads nor writes this field.
		 */
		private transient boolean isDeleted;

		private SkuJson()
		{
			skuId = -1;
			type = "";
			subType = "";
			skuName = "";
			skuLongName = "";
			skuGUID = "";
			vendor = "";
			startDate = -1;
			endDate = -1;
			lastModified = -1;
			items = Collections.emptyList();
			subItems = Collections.emptyList();
			statusCode = -1;
			customerId = -1;
			sourceCustomerId = "";
			sourceVendor = "";
			productId = "";
			hide = false;
			info = SkuInfo.DEFAULT;
			extraInfo = SkuExtraInfo.DEFAULT;
			isDefault = false;
			content_zip = "";
			sku_images_room_zip = "";
			sku_images_dfp_zip = "";
			content_zip_md5 = "";
			sku_images_room_zip_md5 = "";
			sku_images_dfp_zip_md5 = "";
			hidden = "";
		}

		public SkuEntry toSkuEntry()
		{
			return new SkuEntry(this);
		}

		/**
		 * Yields only the GUID, which keeps log output short.
		 */
		@Override
		public String toString()
		{
			return skuGUID;
		}

		/**
		 * Holds per-item shade-finder mappings keyed by item GUID; DEFAULT supplies empty maps
		 * when the JSON omits extraInfo.
		 */
		@Gsonlizable
		public static final class SkuExtraInfo
		{

			static final SkuExtraInfo DEFAULT = new SkuExtraInfo();

			private final Map<String, String> shadeFinderV4ItemGuidToneMapping;
			private final Map<String, WcldTable> shadeFinderV4ItemGuidWcldMapping;

			private SkuExtraInfo()
			{
				shadeFinderV4ItemGuidToneMapping = Collections.emptyMap();
				shadeFinderV4ItemGuidWcldMapping = Collections.emptyMap();
			}
		}

		@Gsonlizable
		public static final class SkuInfo
		{

			static final SkuInfo DEFAULT = new SkuInfo();

			private SkuInfo()
			{
			}

			/**
			 * Field initializers act as defaults, since Gson only overwrites fields present in the
			 * JSON.
			 */
			public final TemplateRoom room = TemplateRoom.EMPTY;
			public final SkuModeFlags extraskuinfo = SkuModeFlags.DEFAULT;

			@Gsonlizable
			private static final class SkuModeFlags
			{

				static final SkuModeFlags DEFAULT = new SkuModeFlags();

				/**
				 * Without JSON data a SKU counts as usable in edit mode but not in live mode.
				 */
				private SkuModeFlags()
				{
					editMode = true;
					liveMode = false;
				}

				public final boolean editMode;
				public final boolean liveMode;
			}
		}

		/**
		 * Gson target for one SKU item; the constructor's empty strings and DEFAULT info let
		 * SkuItemEntry read nested fields without null checks on absent keys.
		 */
		@Gsonlizable
		public static class SkuItemJson
		{

			private SkuItemJson()
			{
				itemGUID = "";
				freeSampleURL = "";
				shoppingURL = "";
				moreInfoURL = "";
				hot = false;
				shadeId = "";
				info = SkuItemInfo.DEFAULT;
				itemThumbnailURL = "";
				itemDescription = "";
				customerInfo = null;
			}

			public final String itemGUID;
			public final String freeSampleURL;
			public final String shoppingURL;
			public final String moreInfoURL;
			public final boolean hot;
			public final String shadeId;
			public final SkuItemInfo info;
			public final String itemThumbnailURL;
			public final String itemDescription;
			public final JsonElement customerInfo;

			/**
			 * A JSON null or missing customerInfo gives an empty string; otherwise the element's
			 * JSON text is kept as is.
			 */
			public String getCustomerInfoString()
			{
				return customerInfo == null ? "" : customerInfo.toString();
			}

			@Gsonlizable
			public static final class SkuItemInfo
			{

				public static final SkuItemInfo DEFAULT = new SkuItemInfo();

				private SkuItemInfo()
				{
				}

				public final SkuItemContent itemContent = SkuItemContent.DEFAULT;

				/**
				 * The raw template lists of one item. The getters below turn them into single
				 * string values, each returning an empty string when nothing matches.
				 */
				@Gsonlizable
				public static final class SkuItemContent
				{

					static final SkuItemContent DEFAULT = new SkuItemContent();

					private SkuItemContent()
					{
					}

					public final List<Object> button = Collections.emptyList();
					public final List<TemplateImage> image = Collections.emptyList();
					public final List<TemplateText> text = Collections.emptyList();
					public final List<TemplateDisplayColor> display_color = Collections.emptyList();
					public final List<TemplateInput> input = Collections.emptyList();
					@SerializedName("palette")
					public final List<PaletteTemplate> palettes = Collections.emptyList();
					@SerializedName("color")
					public final List<TemplateColor> colors = Collections.emptyList();

					/**
					 * Returns attr_path of the first image whose attr_name equals attrName. For
					 * example, with one image named "item_thumbnail", getItemThumbnail finds it
					 * and getItemThumbnailIndexed returns "".
					 */
					private String getImage(String attrName)
					{
						try
						{
							// A null list or an element of another type throws inside the try; the
							// Throwable is logged at debug level and the method falls through to
							// "".
							Optional<TemplateImage> o = FluentIterable.from(image).filter(
									ImageAttrNamePredicate.of(attrName))
									.first();
							if (o.isPresent()) return o.get().attr_path;
						}
						catch (Throwable e)
						{
							Log.debug("DatabaseUpgrade_1_21", "[getImage]", e);
						}

						return "";
					}

					/**
					 * Same lookup as getImage over the text list, returning attr_value of the
					 * first entry with the given name.
					 */
					private String getText(String attrName)
					{
						try
						{
							Optional<TemplateText> o = FluentIterable.from(text).filter(
									TextAttrNamePredicate.of(attrName))
									.first();
							if (o.isPresent()) return o.get().attr_value;
						}
						catch (Throwable e)
						{
							Log.debug("DatabaseUpgrade_1_21", "[getText]", e);
						}

						return "";
					}

					/**
					 * Same lookup over the input list, returning attr_hidden, the slider-hidden
					 * value copied into the SkuItem slider columns.
					 */
					private String getInput(String attrName)
					{
						try
						{
							Optional<TemplateInput> o = FluentIterable.from(input).filter(
									InputAttrNamePredicate.of(attrName))
									.first();
							if (o.isPresent()) return o.get().attr_hidden;
						}
						catch (Throwable e)
						{
							Log.debug("DatabaseUpgrade_1_21", "[getInput]", e);
						}

						return "";
					}

					public String getItemThumbnail()
					{
						return getImage("item_thumbnail");
					}

					public String getItemThumbnailIndexed()
					{
						return getImage("item_thumbnail_indexed");
					}

					public String getItemPaletteThumbnail()
					{
						return getImage("item_palette_thumbnail");
					}

					public String getItemName()
					{
						return getText("item_name");
					}

					public String getItemLongName()
					{
						return getText("item_long_name");
					}

					/**
					 * Unlike the named lookups, this takes the first display-color entry
					 * regardless of its attribute name.
					 */
					public String getDisplayColorList()
					{
						try
						{
							final Optional<TemplateDisplayColor> o = FluentIterable.from(display_color).first();
							if (o.isPresent()) return o.get().attr_color_list;
						}
						catch (Throwable e)
						{
							Log.debug("DatabaseUpgrade_1_21", "[getDisplayColor]", e);
						}

						return "";
					}

					public String getIntensitySliderHidden()
					{
						return getInput("item_intensity_slider");
					}

					public String getRadiusSliderHidden()
					{
						return getInput("item_radius_slider");
					}

					public String getHiddenIntensitySliderHidden()
					{
						return getInput("item_hidden_intensity_slider");
					}

					public String getShineIntensitySliderHidden()
					{
						return getInput("item_shine_intensity_slider");
					}
				}
			}
		}
	}

	/**
	 * Each index class holds the CREATE INDEX statements for one new table, consumed only by
	 * createNewTableIndexes.
	 */
	private static final class DownloadImageIndexes
	{

		static final List<String> statements = Arrays.asList(
				Contract.createIndex("index_downloaded_image_url", "DownloadImage", "url"),
				Contract.createIndex("index_downloaded_image_reference_id", "DownloadImage", "referenceId"));
	}

	private static final class ProductMaskDetailIndexes
	{

		static final List<String> statements = Arrays.asList(
				Contract.createIndex("index_product_guid", "ProductMaskDetail", "productGuid"),
				Contract.createIndex("index_feature_type", "ProductMaskDetail", "featureType"));
	}

	private static final class ProductMaskListIndexes
	{

		static final List<String> statements = Arrays.asList(
				Contract.createIndex("index_product_guid", "ProductMaskList", "productGuid"),
				Contract.createIndex("index_feature_type", "ProductMaskList", "featureType"));
	}

	private static final class SkuItemIndexes
	{

		static final List<String> statements = Arrays.asList(
				Contract.createIndex("index_sku_item_guid", "SkuItem", "itemGuid"),
				Contract.createIndex("index_sku_item_sku_guid", "SkuItem", "skuGuid"));
	}

	private static final class SkuIndexes
	{

		static final List<String> statements = Collections.singletonList(Contract.createIndex("index_sku_guid", "Sku", "skuGuid"));
	}
}
