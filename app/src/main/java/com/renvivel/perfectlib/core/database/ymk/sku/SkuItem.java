/*
 * Holds one immutable row of the SkuItem table. There are two ways to create one. The public
 * constructor derives every field from a downloaded SkuRecord.ProductRecord, including a colour
 * number and a JSON extraData string. The private Builder path copies plain column values, which
 * is how SkuItemDao rebuilds rows from a cursor. toContentValues writes the fields back under the
 * same column names that SkuItemDao reads. The extraData JSON is parsed lazily into ExtraData and
 * cached, and the pattern guid getters read it, falling back to itemGuid when it holds no matching
 * pattern.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.gson.JsonArray;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public final class SkuItem {

    private final String itemGuid;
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
    private final String extraData;

    /**
     * Picks which ExtraData variant describes this item and returns it as JSON, or null when none
     * applies. The public constructor calls it last, after itemGuid is assigned, because the
     * pattern match below reads itemGuid. Only the first pattern template whose attr_guid equals
     * itemGuid is used. For example, if the patterns are [A, B] and B's attr_guid matches and its
     * supported modes include REAL_3D, the result is a PatternData carrying B's patternGuid and
     * mask.
     */
    private String buildExtraData(SkuRecord.ProductRecord product) {
        ExtraData data = null;

        if (!MoreCollections.isCollectionNullOrEmpty(product.info.itemContent.patterns)) {
            for (MakeupItemTemplate template : product.info.itemContent.patterns) {
                if (itemGuid.equals(template.attr_guid)) {
                    if (YMKPrimitiveData.TextureSupportedMode.parseSet(template.attr_texture_supported_mode).contains(YMKPrimitiveData.TextureSupportedMode.REAL_3D)) {
                        data = new ExtraData(template);
                    } else {
                        // A matching template without the REAL_3D mode keeps only its patternGuid,
                        // as general pattern data.
                        data = new ExtraData(template.attr_patternGuid);
                    }
                    break;
                }
            }
        }

        // The pattern list and wearing style are consulted only when no template matched. Either
        // one being present is enough to produce earrings data.
        if (data == null && (!MoreCollections.isCollectionNullOrEmpty(product.info.pattern) || product.info.wearingStyle != null)) {
            data = new ExtraData(product.info.pattern, product.info.wearingStyle);
        }

        // A null return is stored as a null extraData column, which later makes getExtraData yield
        // null.
        return data == null ? null : GsonHelper.gson.toJson(data);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public String getSkuGuid() {
        return skuGuid;
    }

    /**
     * The column stores 1 for hot. Any other stored value reads as not hot.
     */
    public boolean isHot() {
        return isHot == 1;
    }

    public String getFreeSampleUrl() {
        return freeSampleUrl;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public String getItemThumbnailPath() {
        return itemThumbnailPath;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemName() {
        return itemName;
    }

    public String getColorNumber() {
        return colorNumber;
    }

    public String getItemLongName() {
        return itemLongName;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    /**
     * Caches the parsed extraData. It is written only inside the synchronized getter, so
     * concurrent callers share one parsed object. A null parse result is not cached, so the next
     * call parses again.
     */
    private ExtraData cachedExtraData;
    public synchronized ExtraData getExtraData() {
        return cachedExtraData == null ? cachedExtraData = GsonHelper.gson.fromJson(extraData, ExtraData.class) : cachedExtraData;
    }

    public String getPatternGuid() {
        ExtraData extraData = getExtraData();
        // Prefers the guid of 3D pattern data. General or earrings data, or no data at all, falls
        // back to itemGuid.
        return extraData != null && extraData.pattern != null ? extraData.pattern.guid : itemGuid;
    }

    public String getPatternGeneralGuid() {
        final ExtraData extraData = getExtraData();
        // Uses the guid from the general pattern variant, otherwise itemGuid. For example, data
        // built from a REAL_3D template has patternGeneral null, so this returns itemGuid while
        // getPatternGuid returns the template's patternGuid.
        return extraData != null && extraData.patternGeneral != null ? extraData.patternGeneral.guid : itemGuid;
    }

    /**
     * The keys here must match the column names that SkuItemDao.readSkuItems reads back. A null
     * extraData is written as a null column value.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("itemGuid", itemGuid);
        cv.put("skuGuid", skuGuid);
        cv.put("isHot", isHot);
        cv.put("freeSampleUrl", freeSampleUrl);
        cv.put("shoppingUrl", shoppingUrl);
        cv.put("moreInfoUrl", moreInfoUrl);
        cv.put("itemDescription", itemDescription);
        cv.put("customerInfo", customerInfo);
        cv.put("isDeleted", isDeleted);
        cv.put("itemThumbnailPath", itemThumbnailPath);
        cv.put("itemThumbnailIndexedPath", itemThumbnailIndexedPath);
        cv.put("itemPaletteThumbnail", itemPaletteThumbnail);
        cv.put("displayColorList", displayColorList);
        cv.put("colorNumber", colorNumber);
        cv.put("itemName", itemName);
        cv.put("itemLongName", itemLongName);
        cv.put("isIntensitySliderHidden", isIntensitySliderHidden);
        cv.put("isRadiusSliderHidden", isRadiusSliderHidden);
        cv.put("isHiddenIntensitySliderHidden", isHiddenIntensitySliderHidden);
        cv.put("isShineIntensitySliderHidden", isShineIntensitySliderHidden);
        cv.put("extraData", extraData);
        return cv;
    }

    /**
     * Copies builder values as they are. Builder defaults mean unset string fields become "" and
     * isDeleted stays 0.
     */
    private SkuItem(@NonNull Builder builder) {
        itemGuid = builder.itemGuid;
        skuGuid = builder.skuGuid;
        isHot = builder.isHot;
        freeSampleUrl = builder.freeSampleUrl;
        shoppingUrl = builder.shoppingUrl;
        moreInfoUrl = builder.moreInfoUrl;
        itemDescription = builder.itemDescription;
        customerInfo = builder.customerInfo;
        isDeleted = builder.isDeleted;
        itemThumbnailPath = builder.itemThumbnailPath;
        itemThumbnailIndexedPath = builder.itemThumbnailIndexedPath;
        itemPaletteThumbnail = builder.itemPaletteThumbnail;
        displayColorList = builder.displayColorList;
        colorNumber = builder.colorNumber;
        itemName = builder.itemName;
        itemLongName = builder.itemLongName;
        isIntensitySliderHidden = builder.isIntensitySliderHidden;
        isRadiusSliderHidden = builder.isRadiusSliderHidden;
        isHiddenIntensitySliderHidden = builder.isHiddenIntensitySliderHidden;
        isShineIntensitySliderHidden = builder.isShineIntensitySliderHidden;
        extraData = builder.extraData;
    }

    /**
     * Builds a fresh row from downloaded product data. isDeleted starts at 0 so the row is live
     * for getBySkuGuid.
     */
    public SkuItem(@NonNull String skuGuid, @NonNull SkuRecord.ProductRecord product) {
        itemGuid = product.getItemGuid();
        this.skuGuid = skuGuid;
        isHot = product.isHot() ? 1 : 0;
        freeSampleUrl = product.getFreeSampleUrl();
        shoppingUrl = product.getShoppingUrl();
        moreInfoUrl = product.getMoreInfoUrl();
        itemDescription = product.getItemDescription();
        customerInfo = product.getCustomerInfoString();
        isDeleted = 0;
        itemThumbnailPath = product.info.itemContent.getItemThumbnail();
        itemThumbnailIndexedPath = product.info.itemContent.getItemThumbnailIndexed();
        itemPaletteThumbnail = product.info.itemContent.getItemPaletteThumbnail();
        displayColorList = product.info.itemContent.getDisplayColor();
        // colorNumber comes from the first palette only, and is "" when the palette list is null
        // or empty.
        colorNumber = MoreCollections.isCollectionNullOrEmpty(product.info.itemContent.palettes) ? "" : product.info.itemContent.palettes.get(0).attr_color_number;
        itemName = product.info.itemContent.getItemName();
        itemLongName = product.info.itemContent.getItemLongName();
        isIntensitySliderHidden = product.info.itemContent.getIntensitySlider();
        isRadiusSliderHidden = product.info.itemContent.getRadiusSlider();
        isHiddenIntensitySliderHidden = product.info.itemContent.getHiddenIntensitySlider();
        isShineIntensitySliderHidden = product.info.itemContent.getShineIntensitySlider();
        extraData = buildExtraData(product);
    }

    /**
     * Each non-default constructor sets exactly one of pattern, patternGeneral or earrings and
     * leaves the other two null. The no-argument constructor leaves all three null.
     */
    @Gsonlizable
    public static final class ExtraData {
        public final PatternData pattern;
        public final GeneralPatternData patternGeneral;
        public final EarringsData earrings;

        /*package*/ ExtraData() {
            pattern = null;
            patternGeneral = null;
            earrings = null;
        }

        /*package*/ ExtraData(@Nullable String patternGuid) {
            pattern = null;
            patternGeneral = new GeneralPatternData(patternGuid);
            earrings = null;
        }

        /*package*/ ExtraData(@NonNull MakeupItemTemplate template) {
            pattern = new PatternData(template);
            patternGeneral = null;
            earrings = null;
        }

        /*package*/ ExtraData(@NonNull List<String> patternGuid, @Nullable JsonArray wearingStyles) {
            pattern = null;
            patternGeneral = null;
            earrings = new EarringsData(patternGuid, wearingStyles);
        }

        @Gsonlizable
        public static final class EarringsData {
            /**
             * Holds the pattern guids as passed in. The no-argument constructor uses an empty
             * list.
             */
            public final List<String> patternGuids;
            public final JsonArray wearingStyles;

            /*package*/ EarringsData() {
                patternGuids = Collections.emptyList();
                wearingStyles = null;
            }

            /*package*/ EarringsData(@NonNull List<String> patternGuid, @Nullable JsonArray wearingStyles) {
                this.patternGuids = patternGuid;
                this.wearingStyles = wearingStyles;
            }

            /**
             * Converts the stored JSON array into typed wearing-style records, using the list type
             * token defined in WearingStyleListType.
             */
            @NonNull
            public List<SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord> getWearingStyles() {
                return GsonHelper.gson.fromJson(wearingStyles, new WearingStyleListType().getType());
            }
        }

        @Gsonlizable
        public static final class PatternData {
            public final String guid;

            /**
             * 3D format of mask
             */
            public final JsonObject mask;

            /*package*/ PatternData() {
                guid = "";
                mask = null;
            }

            /*package*/ PatternData(@NonNull MakeupItemTemplate template) {
                guid = template.attr_patternGuid;
                mask = template.pattern_mask_real_3D.get(0).mask.get(0);
            }

            @NonNull
            public MakeupItemTemplate.JsonAttributes createMask() {
                return new MakeupItemTemplate.JsonAttributes(mask);
            }
        }

        @Gsonlizable
        public static final class GeneralPatternData {
            public final String guid;

            /*package*/ GeneralPatternData() {
                guid = "";
            }

            /*package*/ GeneralPatternData(@Nullable String guid) {
                this.guid = guid;
            }
        }
    }

    /**
     * Every string field except extraData defaults to "", and extraData defaults to null. There is
     * no setter for isDeleted, so every built item carries 0.
     */
    public static final class Builder {
        private String itemGuid = "";
        private String skuGuid = "";
        private int isHot = 0;
        private String freeSampleUrl = "";
        private String shoppingUrl = "";
        private String moreInfoUrl = "";
        private int isDeleted = 0;
        private String itemThumbnailPath = "";
        private String itemThumbnailIndexedPath = "";
        private String itemPaletteThumbnail = "";
        private String itemDescription = "";
        private String displayColorList = "";
        private String colorNumber = "";
        private String itemName = "";
        private String itemLongName = "";
        private String isIntensitySliderHidden = "";
        private String isRadiusSliderHidden = "";
        private String isHiddenIntensitySliderHidden = "";
        private String isShineIntensitySliderHidden = "";
        private String customerInfo = "";
        private String extraData;

        @NonNull
        public Builder setItemLongName(@NonNull String itemLongName) {
            this.itemLongName = itemLongName;
            return this;
        }

        @NonNull
        public Builder setIntensitySliderHidden(@NonNull String isIntensitySliderHidden) {
            this.isIntensitySliderHidden = isIntensitySliderHidden;
            return this;
        }

        @NonNull
        public Builder setRadiusSliderHidden(@NonNull String isRadiusSliderHidden) {
            this.isRadiusSliderHidden = isRadiusSliderHidden;
            return this;
        }

        @NonNull
        public Builder setHiddenIntensitySliderHidden(@NonNull String isHiddenIntensitySliderHidden) {
            this.isHiddenIntensitySliderHidden = isHiddenIntensitySliderHidden;
            return this;
        }

        @NonNull
        public Builder setShineIntensitySliderHidden(@NonNull String isShineIntensitySliderHidden) {
            this.isShineIntensitySliderHidden = isShineIntensitySliderHidden;
            return this;
        }

        @NonNull
        public Builder setCustomerInfo(@NonNull String customerInfo) {
            this.customerInfo = customerInfo;
            return this;
        }

        @NonNull
        public Builder setExtraData(@NonNull String extraData) {
            this.extraData = extraData;
            return this;
        }

        @NonNull
        public Builder setHot(int hot) {
            // Normalises the flag so that only 1 stays 1. For example, 2 or -1 both become 0.
            this.isHot = hot == 1 ? 1 : 0;
            return this;
        }

        @NonNull
        public Builder setItemGuid(@NonNull String itemGuid) {
            this.itemGuid = itemGuid;
            return this;
        }

        @NonNull
        public SkuItem build() {
            return new SkuItem(this);
        }

        /**
         * Instances are only obtained through SkuItem.newBuilder().
         */
        private Builder() {
        }

        @NonNull
        public Builder setSkuGuid(@NonNull String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        @NonNull
        public Builder setFreeSampleUrl(@NonNull String freeSampleUrl) {
            this.freeSampleUrl = freeSampleUrl;
            return this;
        }

        @NonNull
        public Builder setShoppingUrl(@NonNull String shoppingUrl) {
            this.shoppingUrl = shoppingUrl;
            return this;
        }

        @NonNull
        public Builder setMoreInfoUrl(@NonNull String moreInfoUrl) {
            this.moreInfoUrl = moreInfoUrl;
            return this;
        }

        @NonNull
        public Builder setItemThumbnailPath(@NonNull String itemThumbnailPath) {
            this.itemThumbnailPath = itemThumbnailPath;
            return this;
        }

        @NonNull
        public Builder setItemThumbnailIndexedPath(@NonNull String itemThumbnailIndexedPath) {
            this.itemThumbnailIndexedPath = itemThumbnailIndexedPath;
            return this;
        }

        @NonNull
        public Builder setItemPaletteThumbnail(@NonNull String itemPaletteThumbnail) {
            this.itemPaletteThumbnail = itemPaletteThumbnail;
            return this;
        }

        @NonNull
        public Builder setItemDescription(@NonNull String itemDescription) {
            this.itemDescription = itemDescription;
            return this;
        }

        @NonNull
        public Builder setDisplayColorList(@NonNull String displayColorList) {
            this.displayColorList = displayColorList;
            return this;
        }

        @NonNull
        public Builder setColorNumber(@NonNull String colorNumber) {
            this.colorNumber = colorNumber;
            return this;
        }

        @NonNull
        public Builder setItemName(@NonNull String itemName) {
            this.itemName = itemName;
            return this;
        }
    }
}
