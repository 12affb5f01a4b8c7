/*
 * Holds one sku set row and turns it into ContentValues for SQLite. Instances come from
 * SkuSetBuilder, which SkuSetTable fills from a cursor, and toContentValues writes the same
 * columns back, with the metadata serialized to JSON and the deleted flag stored as 1 or 0.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public class SkuSetEntity {

    // Builds and discards a default instance when the class is loaded.
    static {
        new SkuSetEntity();
    }

    private final String skuSetId;
    private final String type;
    private final String vendor;
    private final long lastModified;
    private final String customerId;
    private final SkuSetMetadata metadata;
    private final String makeupVersion;
    private final boolean deleted;

    /**
     * The only no-argument constructor, used by the static block; it sets empty strings, -1 and a
     * fresh empty metadata object, unlike the builder path, where unset fields stay null, 0 or
     * false.
     */
    private SkuSetEntity() {
        skuSetId = "";
        type = "";
        vendor = "";
        customerId = "";
        lastModified = -1;

        makeupVersion = "";
        metadata = new SkuSetMetadata();
        deleted = false;
    }

    public String getSkuSetId() {
        return skuSetId;
    }

    public String getType() {
        return type;
    }

    public String getVendor() {
        return vendor;
    }

    public long getLastModified() {
        return lastModified;
    }

    public SkuSetMetadata getMetadata() {
        return metadata;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * These column names must match what SkuSetTable.fromCursor reads; for example, deleted true
     * is written as IsDeleted 1, which fromCursor reads back as true because it tests for a value
     * above 0.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("SkuSetID", skuSetId);
        cv.put("Type", type);
        cv.put("Vendor", vendor);
        cv.put("CustomerId", customerId);
        cv.put("LastModified", lastModified);

        cv.put("MakeupVersion", makeupVersion);
        // Metadata is stored as a JSON string, and setMetadataJson parses it back on read.
        cv.put("Metadata", GsonHelper.gsonWithStringSerializer.toJson(metadata));
        cv.put("IsDeleted", deleted ? 1 : 0);
        return cv;
    }

    /**
     * Copies references from the builder, so the metadata object is shared with the builder and
     * with getMetadata callers; fields the builder never set stay null, 0 or false, as in the
     * entities getUpdateInfoMap builds.
     */
    public SkuSetEntity(final SkuSetBuilder builder) {
        skuSetId = builder.skuSetId;
        type = builder.type;
        vendor = builder.vendor;
        customerId = builder.customerId;
        lastModified = builder.lastModified;

        makeupVersion = builder.makeupVersion;
        metadata = builder.metadata;
        deleted = builder.deleted;
    }

    @Gsonlizable
    public static final class SkuSetMetadata {
        /**
         * Public and mutable, so edits made through getMetadata change what toContentValues later
         * writes.
         */
        public String name = "";
        public String thumbnail = "";
        public String shoppingUrl = "";
    }

    public static class SkuSetBuilder {
        private final String skuSetId;
        private String type;
        private String vendor;
        private String customerId;
        private long lastModified;
        private String makeupVersion;
        private SkuSetMetadata metadata;
        private boolean deleted;

        /**
         * The id is fixed at construction; every other value is optional and set through setters
         * that return this for chaining.
         */
        public SkuSetBuilder(String id) {
            skuSetId = id;
        }

        public SkuSetBuilder setLastModified(long lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        public SkuSetBuilder setMetadata(SkuSetMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public SkuSetBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuSetBuilder setDeleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public SkuSetEntity build() {
            return new SkuSetEntity(this);
        }

        public SkuSetBuilder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public SkuSetBuilder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public SkuSetBuilder setMakeupVersion(String makeupVersion) {
            this.makeupVersion = makeupVersion;
            return this;
        }

        /**
         * Parses with GsonBaseResponse.GSON, a different instance from the one toContentValues
         * writes with, and replaces any metadata set earlier.
         */
        public SkuSetBuilder setMetadataJson(String metadata) {
            this.metadata = GsonBaseResponse.GSON.fromJson(metadata, SkuSetMetadata.class);
            return this;
        }
    }

}
