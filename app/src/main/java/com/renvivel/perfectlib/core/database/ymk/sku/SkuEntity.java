/*
 * Holds one SKU row as immutable fields and turns it into ContentValues for a database write.
 * Values arrive by one of two routes. The private builder starts every field at a default and lets
 * callers override fields one by one. The public constructor instead copies a SkuRecord and
 * serializes its info and extraInfo to JSON text. Either way, toContentValues maps the fields onto
 * column names, and the isDefault and isDeleted flags only ever hold 0 or 1.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;

import com.renvivel.common.gson.GsonHelper;

/**
 * Flat SKU row written to the database. It is built either field by field or from a SkuRecord.
 */
public final class SkuEntity
{
    /**
     * Every field except skuGuid keeps the builder default: -1 for numbers, "" for strings and 0
     * for both flags.
     */
    public static final SkuEntity DEFAULT = newBuilder().setSkuGuid("").build();
    /**
     * Six fields have no getter: startDate, endDate, customerId, isDefault, isDeleted and hidden.
     * These values leave the object only through toContentValues.
     */
    private final long skuId;
    private final String type;
    private final String subType;
    private final String skuName;
    private final String skuLongName;
    private final String skuGuid;
    private final String vendor;
    private final long startDate;
    private final long endDate;
    private final long lastModified;
    private final long customerId;
    private final String info;
    private final String extraInfo;
    /**
     * Always 0 or 1, because setDefault and setDeleted turn any other input into 0 and the
     * SkuRecord constructor sets both to 0.
     */
    private final int isDefault;
    private final int isDeleted;
    /**
     * hidden is text rather than a flag, so it is copied as given with no 0/1 clamping.
     */
    private final String hidden;

    public static ProductSkuRecordBuilder newBuilder()
    {
        return new ProductSkuRecordBuilder();
    }

    public long getSkuId()
    {
        return skuId;
    }

    public String getType()
    {
        return type;
    }

    public String getSubType()
    {
        return subType;
    }

    public String getSkuName()
    {
        return skuName;
    }

    public String getSkuLongName()
    {
        return skuLongName;
    }

    public String getSkuGuid()
    {
        return skuGuid;
    }

    public String getVendor()
    {
        return vendor;
    }

    public long getLastModified()
    {
        return lastModified;
    }

    public String getInfo()
    {
        return info;
    }

    public String getExtraInfo()
    {
        return extraInfo;
    }

    /**
     * Some column names differ from the field names: skuName goes to name, skuLongName to
     * longName, type to featureType and subType to featureSubtype.
     */
    public ContentValues toContentValues()
    {
        // Keys are column names, not field names, so renaming a field needs no change here but
        // renaming a column does.
        ContentValues values = new ContentValues();
        values.put("skuId", skuId);
        values.put("skuGuid", skuGuid);
        values.put("name", skuName);
        values.put("longName", skuLongName);
        // Written as an int column value of 0 or 1, never a boolean.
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

    /**
     * Copies the builder values as they stand with no checks, so a null passed to a String setter
     * is copied into the field unchanged.
     */
    private SkuEntity(ProductSkuRecordBuilder builder)
    {
        skuId = builder.skuId;
        type = builder.type;
        subType = builder.subType;
        skuName = builder.skuName;
        skuLongName = builder.skuLongName;
        skuGuid = builder.skuGuid;
        vendor = builder.vendor;
        startDate = builder.startDate;
        endDate = builder.endDate;
        lastModified = builder.lastModified;
        customerId = builder.customerId;
        final String reserved = builder.reserved;
        info = builder.info;
        extraInfo = builder.extraInfo;
        isDefault = builder.isDefault;
        isDeleted = builder.isDeleted;
        hidden = builder.hidden;
    }

    /**
     * info and extraInfo are stored as JSON text from gsonWithStringSerializer. isDefault is
     * always 0 on this path.
     */
    public SkuEntity(SkuRecord record)
    {
        // Every field name matches the record's except skuGUID, which lands in skuGuid and is then
        // written to the skuGuid column.
        this.skuId = record.skuId;
        this.type = record.type;
        this.subType = record.subType;
        this.skuName = record.skuName;
        this.skuLongName = record.skuLongName;
        this.skuGuid = record.skuGUID;
        this.vendor = record.vendor;
        this.startDate = record.startDate;
        this.endDate = record.endDate;
        this.lastModified = record.lastModified;
        this.customerId = record.customerId;
        // Serialized here so toContentValues can store the value as a plain string column.
        this.info = GsonHelper.gsonWithStringSerializer.toJson(record.info);
        this.extraInfo = GsonHelper.gsonWithStringSerializer.toJson(record.extraInfo);
        // No value is read from the record for these two flags, so every entity built from a
        // SkuRecord is written with isDefault 0 and isDeleted 0.
        this.isDefault = 0;
        this.isDeleted = 0;
        this.hidden = record.hidden;
    }

    /**
     * Unset fields keep the defaults below: -1 for ids and times, "" for text, and 0 for flags.
     */
    public static final class ProductSkuRecordBuilder
    {
        private long skuId = -1;
        private String type = "";
        private String subType = "";
        private String skuName = "";
        private String skuLongName = "";
        private String skuGuid = "";
        private String vendor = "";
        private long startDate = -1;
        private long endDate = -1;
        private long lastModified = -1;
        private long customerId = -1;
        private String reserved = "";
        private String info = "";
        private String extraInfo = "";
        private int isDefault = 0;
        private int isDeleted = 0;
        private String hidden = "";

        private ProductSkuRecordBuilder()
        {
        }

        public ProductSkuRecordBuilder setSkuId(long skuId)
        {
            this.skuId = skuId;
            return this;
        }

        public ProductSkuRecordBuilder setType(String type)
        {
            this.type = type;
            return this;
        }

        public ProductSkuRecordBuilder setSubType(String subType)
        {
            this.subType = subType;
            return this;
        }

        public ProductSkuRecordBuilder setSkuName(String skuName)
        {
            this.skuName = skuName;
            return this;
        }

        public ProductSkuRecordBuilder setSkuLongName(String skuLongName)
        {
            this.skuLongName = skuLongName;
            return this;
        }

        public ProductSkuRecordBuilder setSkuGuid(String skuGuid)
        {
            this.skuGuid = skuGuid;
            return this;
        }

        public ProductSkuRecordBuilder setVendor(String vendor)
        {
            this.vendor = vendor;
            return this;
        }

        public ProductSkuRecordBuilder setStartDate(long startDate)
        {
            this.startDate = startDate;
            return this;
        }

        public ProductSkuRecordBuilder setEndDate(long endDate)
        {
            this.endDate = endDate;
            return this;
        }

        public ProductSkuRecordBuilder setLastModified(long lastModified)
        {
            this.lastModified = lastModified;
            return this;
        }

        public ProductSkuRecordBuilder setCustomerId(long customerId)
        {
            this.customerId = customerId;
            return this;
        }

        /**
         * Stores the text as given, whereas the SkuRecord constructor produces this value by Gson
         * serialization, so the info column can receive either kind of string.
         */
        public ProductSkuRecordBuilder setInfo(String info)
        {
            this.info = info;
            return this;
        }

        public ProductSkuRecordBuilder setExtraInfo(String extraInfo)
        {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Only exactly 1 stays 1. Any other value, such as 2 or -1, is stored as 0.
         */
        public ProductSkuRecordBuilder setDefault(int isDefault)
        {
            this.isDefault = (isDefault == 1) ? 1 : 0;
            return this;
        }

        /**
         * Only exactly 1 stays 1. Any other value is stored as 0.
         */
        public ProductSkuRecordBuilder setDeleted(int isDeleted)
        {
            this.isDeleted = (isDeleted == 1) ? 1 : 0;
            return this;
        }

        public ProductSkuRecordBuilder setHidden(String hidden)
        {
            this.hidden = hidden;
            return this;
        }

        /**
         * Each call makes a new SkuEntity from the current builder values. One builder can
         * therefore produce several entities, and a later setter call affects only entities built
         * after it.
         */
        public SkuEntity build()
        {
            return new SkuEntity(this);
        }
    }
}
