/*
 * Links one SKU and one item to a sku set and turns that link into ContentValues for insertion;
 * SkuSetItemBuilder collects the values, and build passes them to the constructor.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;

public class SkuSetItem {

    private final String skuSetId;
    private final String skuGuid;
    private final String itemGuid;
    private final String metadata;

    public SkuSetItem(SkuSetItemBuilder builder) {
        skuSetId = builder.skuSetId;
        skuGuid = builder.skuGuid;
        itemGuid = builder.itemGuid;
        metadata = builder.metadata;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    /**
     * Unlike in SkuSetEntity, metadata is already a string and goes in unchanged, and any field
     * the builder never set is put as null.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();

        cv.put("SkuSetId", skuSetId);
        cv.put("SkuGuid", skuGuid);
        cv.put("ItemGuid", itemGuid);
        cv.put("Metadata", metadata);

        return cv;
    }

    public static class SkuSetItemBuilder {
        private final String skuSetId;
        private String skuGuid;
        private String itemGuid;
        private String metadata;

        /**
         * Only the set id is required; the other setters chain and may be called in any order
         * before build.
         */
        public SkuSetItemBuilder(String skuSetId) {
            this.skuSetId = skuSetId;
        }

        public SkuSetItemBuilder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public SkuSetItem build() {
            return new SkuSetItem(this);
        }

        public SkuSetItemBuilder setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
            return this;
        }

        public SkuSetItemBuilder setMetadata(String metadata) {
            this.metadata = metadata;
            return this;
        }
    }
}
