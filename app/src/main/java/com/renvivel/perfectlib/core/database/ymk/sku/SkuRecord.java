/*
 * Holds one SKU parsed from JSON by Gson, with nested records for its products, each product's
 * item content, its room document and eyewear extras. Gson runs each nested class's no-argument
 * constructor first, so a key missing from the JSON keeps the default set there: an empty string,
 * -1, an empty list, a shared DEFAULT object, or null for a few fields. ItemContent's lookups
 * search the image, text, input and display-color lists and fall back to an empty string when
 * nothing matches or the lookup throws. statusCode becomes a Status2 on demand, and toJson writes
 * the record back out.
 */
package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.template.TemplateSkuResolver;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.TemplateColor;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.gson.JsonArray;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class SkuRecord {

    public final long skuId;
    public final String type;
    public final String subType;
    public final String skuName;
    public final String skuLongName;
    public final String skuGUID;
    public final String vendor;
    public final long startDate;
    public final long endDate;
    public final long lastModified;
    /**
     * Products of this SKU; an empty list, not null, when the key is absent.
     */
    public final List<ProductRecord> items;
    /**
     * The element type is Object, so Gson fills this with its generic maps, lists, strings and
     * numbers.
     */
    public final List<Object> subItems;
    /**
     * Raw status; getStatus maps it, and the -1 default maps to UNKNOWN.
     */
    public final int statusCode;
    public final long customerId;
    public final String sourceCustomerId;
    public final String sourceVendor;
    public final String productId;
    public final boolean hide;
    /**
     * Defaults to the shared RoomDocument.DEFAULT, so records without this key share one instance.
     */
    public final RoomDocument info;
    /**
     * Unlike info, this stays null when the JSON has no extraInfo, so readers must check it.
     */
    public final SkuExtras extraInfo;
    /**
     * The JSON key is default, a Java keyword, so the field has another name and SerializedName
     * maps it.
     */
    @SerializedName("default")
    public final boolean isDefault;
    public final String content_zip;
    public final String sku_images_room_zip;
    public final String sku_images_dfp_zip;
    public final String content_zip_md5;
    public final String sku_images_room_zip_md5;
    public final String sku_images_dfp_zip_md5;
    public final String hidden;
    /**
     * Transient, so Gson skips it on both read and write; isLoaded exposes it.
     */
    private transient boolean loaded;

    /**
     * Gson calls this before filling fields, so these values survive for any key the JSON lacks;
     * for example, a payload holding only skuGUID gives skuId -1 and an empty items list.
     */
    private SkuRecord() {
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
        info = RoomDocument.DEFAULT;
        extraInfo = null;
        isDefault = false;
        content_zip = "";
        sku_images_room_zip = "";
        sku_images_dfp_zip = "";
        content_zip_md5 = "";
        sku_images_room_zip_md5 = "";
        sku_images_dfp_zip_md5 = "";
        hidden = "";
    }

    /**
     * Parses with GsonHelper.gson, while toJson writes with gsonWithStringSerializer, a separate
     * instance.
     */
    public static SkuRecord fromJson(String json) {
        return GsonHelper.gson.fromJson(json, SkuRecord.class);
    }

    //==============================================================================================
    // helpers
    //==============================================================================================
    public Status2 getStatus() {
        // For example, statusCode 1 gives NOT_FOUND, while 5 or the -1 default gives UNKNOWN.
        return Status2.fromCode(statusCode);
    }

    //==============================================================================================
    // getters
    //==============================================================================================
    public long getSkuId() {
        return skuId;
    }

    public String getSkuGuid() {
        return skuGUID;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getSkuImagesRoomZip() {
        return sku_images_room_zip;
    }

    public String getContentZip() {
        return content_zip;
    }

    public String getSkuImagesRoomZipMd5() {
        return sku_images_room_zip_md5;
    }

    public String getContentZipMd5() {
        return content_zip_md5;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String toJson() {
        return GsonHelper.gsonWithStringSerializer.toJson(this);
    }

    public SkuEntity toBuilder() {
        return new SkuEntity(this);
    }

    //==============================================================================================
    // override
    //==============================================================================================
    @Override
    public String toString() {
        // Returns only the GUID, so a printed record shows just its GUID.
        return skuGUID;
    }

    @Gsonlizable
    public static final class SkuExtras {
        /**
         * Stays null when the JSON has no eyewearInfo; Gson sets it only when the key is present.
         */
        public final EyewearInfo eyewearInfo = null;

        SkuExtras() {
        }

        @Gsonlizable
        public static final class EyewearInfo {
            /**
             * Both default to empty values, so a present but sparse eyewearInfo still yields an
             * empty item list and an attributes object with no frames.
             */
            public final List<EyewearItem> eyewear_items = Collections.emptyList();
            public final EyewearAttributes eyewear_attributes = new EyewearAttributes();

            EyewearInfo() {
            }

            @Gsonlizable
            public static final class EyewearItem {
                public final String item_guid;
                public final String frame_id;

                // Assigned here rather than inline so values set by Gson are not replaced by inlined constants.
                EyewearItem() {
                    item_guid = "";
                    frame_id = "";
                }
            }

            @Gsonlizable
            public static final class EyewearAttributes {
                public final List<EyewearFrame> frames = Collections.emptyList();

                EyewearAttributes() {
                }

                @Gsonlizable
                public static final class EyewearFrame {
                    public final String frame_id;
                    public final String frame_thumbnail;

                    EyewearFrame() {
                        frame_id = "";
                        frame_thumbnail = "";
                    }
                }
            }
        }
    }

    @Gsonlizable
    public static final class RoomDocument {
        /**
         * One shared instance used as SkuRecord.info's default; it holds TemplateRoom.EMPTY and
         * ExtraSkuInfo.DEFAULT.
         */
        static final RoomDocument DEFAULT = new RoomDocument();

        public final TemplateSkuResolver.TemplateRoom room = TemplateSkuResolver.TemplateRoom.EMPTY;
        public final ExtraSkuInfo extraskuinfo = ExtraSkuInfo.DEFAULT;

        private RoomDocument() {
        }

        @Gsonlizable
        private static final class ExtraSkuInfo {
            static final ExtraSkuInfo DEFAULT = new ExtraSkuInfo();

            public final boolean editMode;
            public final boolean liveMode;

            /**
             * When the JSON omits these keys, edit mode defaults to on and live mode to off.
             */
            private ExtraSkuInfo() {
                editMode = true;
                liveMode = false;
            }
        }
    }

    @Gsonlizable
    public static class ProductRecord {

        public final String itemGUID;
        public final String freeSampleURL;
        public final String shoppingURL;
        public final String moreInfoURL;
        public final boolean hot;
        public final String shadeId;
        public final ItemRecord info;
        /**
         * Kept as a raw JSON tree, so any shape is accepted; getCustomerInfoString turns it back
         * into text.
         */
        public final JsonElement customerInfo;
        public final String itemThumbnailURL;
        public final String itemDescription;

        /**
         * Gson runs this too: info falls back to the shared ItemRecord.DEFAULT and customerInfo to
         * null.
         */
        public ProductRecord() {
            itemGUID = "";
            freeSampleURL = "";
            shoppingURL = "";
            moreInfoURL = "";
            hot = false;
            shadeId = "";
            info = ItemRecord.DEFAULT;
            itemThumbnailURL = "";
            itemDescription = "";
            customerInfo = null;
        }

        //==============================================================================================
        // getters
        //==============================================================================================
        public String getItemGuid() {
            return itemGUID;
        }

        public String getShoppingUrl() {
            return shoppingURL;
        }

        public String getItemDescription() {
            return itemDescription;
        }

        public String getFreeSampleUrl() {
            return freeSampleURL;
        }

        public String getMoreInfoUrl() {
            return moreInfoURL;
        }

        public boolean isHot() {
            return hot;
        }

        public String getCustomerInfoString() {
            // A missing key leaves null, which is returned as an empty string; otherwise the
            // element's compact JSON is returned, for example an object with key a and value 1
            // comes back as {"a":1}.
            return customerInfo == null ? "" : customerInfo.toString();
        }

        @Gsonlizable
        public static final class ItemRecord {

            /**
             * Shared by every ProductRecord whose JSON lacks info; its itemContent is the shared
             * ItemContent.DEFAULT, whose lists are all empty, so every lookup on it returns an
             * empty string.
             */
            public static final ItemRecord DEFAULT = new ItemRecord();

            public final ItemContent itemContent = ItemContent.DEFAULT;
            /**
             * Left as a raw JSON array, and null when absent.
             */
            public final JsonArray wearingStyle = null;
            public final List<String> pattern = Collections.emptyList();

            private ItemRecord() {

            }

            @Gsonlizable
            public static final class WearingStyleRecord {
                public final String guid;
                public final List<PiercedPattern> pattern;

                /**
                 * Defaults for an entry missing guid or pattern: an empty string and an empty
                 * list.
                 */
                private WearingStyleRecord() {
                    guid = "";
                    pattern = Collections.emptyList();
                }

                @Gsonlizable
                public static final class PiercedPattern {
                    public final String patternGUID;
                    public final String side;
                    public final int piercedPosition;

                    /**
                     * piercedPosition stays 0 when the entry lacks it.
                     */
                    private PiercedPattern() {
                        patternGUID = "";
                        side = "";
                        piercedPosition = 0;
                    }
                }
            }

            @Gsonlizable
            public static final class ItemContent {
                /**
                 * Shared default content; since all its lists are empty, each getter below returns
                 * an empty string for it.
                 */
                static final ItemContent DEFAULT = new ItemContent();

                public final List<Object> button = Collections.emptyList();
                public final List<TemplateSkuResolver.TemplateImage> image = Collections.emptyList();
                public final List<TemplateSkuResolver.TemplateText> text = Collections.emptyList();
                public final List<TemplateSkuResolver.TemplateDisplayColor> display_color = Collections.emptyList();
                public final List<TemplateSkuResolver.TemplateInput> input = Collections.emptyList();
                /**
                 * The JSON keys are singular (palette, color, pattern) while the fields are
                 * plural.
                 */
                @SerializedName("palette")
                public final List<PaletteTemplate> palettes = Collections.emptyList();
                @SerializedName("color")
                public final List<TemplateColor> colors = Collections.emptyList();
                @SerializedName("pattern")
                public final List<MakeupItemTemplate> patterns = Collections.emptyList();

                private ItemContent() {
                }

                /**
                 * Takes the first image whose attr_name matches and returns its attr_path, or an
                 * empty string when none match. Any Throwable, such as from a null list left by an
                 * explicit JSON null, is logged at debug level and also yields an empty string.
                 */
                private String findImagePath(final String attrName) {
                    try {
                        final Optional<TemplateSkuResolver.TemplateImage> optional = FluentIterable
                                .from(image)
                                .filter(ImageAttrPredicate.create(attrName))
                                .first();
                        return optional.isPresent() ? optional.get().attr_path : "";
                    } catch (Throwable e) {
                        Log.d("SkuMetadata", "[getImagePath]", e);
                        return "";
                    }
                }

                /**
                 * Same pattern over the text list, returning attr_value; for example, getItemName
                 * reads the value of the entry named item_name.
                 */
                private String findTextValue(final String attrName) {
                    try {
                        final Optional<TemplateSkuResolver.TemplateText> optional = FluentIterable
                                .from(text)
                                .filter(TextAttrPredicate.create(attrName))
                                .first();
                        return optional.isPresent() ? optional.get().attr_value : "";
                    } catch (Throwable e) {
                        Log.d("SkuMetadata", "[getTextValue]", e);
                        return "";
                    }
                }

                /**
                 * Same pattern over the input list, but it matches through the predicate
                 * ProductSkuMatchPredicate creates and returns attr_hidden.
                 */
                private String findInputHidden(final String attrName) {
                    try {
                        final Optional<TemplateSkuResolver.TemplateInput> optional = FluentIterable
                                .from(input)
                                .filter(ProductSkuMatchPredicate.create(attrName))
                                .first();
                        return optional.isPresent() ? optional.get().attr_hidden : "";
                    } catch (Throwable e) {
                        Log.d("SkuMetadata", "[getInputHidden]", e);
                        return "";
                    }
                }

                /**
                 * Each getter below passes one fixed attribute name to one of the three finders;
                 * for example, item_thumbnail goes to the image search.
                 */
                public String getItemThumbnail() {
                    return findImagePath("item_thumbnail");
                }

                public String getItemThumbnailIndexed() {
                    return findImagePath("item_thumbnail_indexed");
                }

                public String getItemPaletteThumbnail() {
                    return findImagePath("item_palette_thumbnail");
                }

                public String getItemName() {
                    return findTextValue("item_name");
                }

                public String getItemLongName() {
                    return findTextValue("item_long_name");
                }

                /**
                 * Takes the first display_color entry with no name filter, so later entries are
                 * ignored; an empty list or any error gives an empty string.
                 */
                public String getDisplayColor() {
                    try {
                        final Optional<TemplateSkuResolver.TemplateDisplayColor> o = FluentIterable
                                .from(display_color)
                                .first();
                        return o.isPresent() ? o.get().attr_color_list : "";
                    } catch (Throwable e) {
                        Log.d("SkuMetadata", "[getDisplayColor]", e);
                        return "";
                    }
                }

                /**
                 * Slider values come back as the attr_hidden string and are not parsed into
                 * numbers.
                 */
                public String getIntensitySlider() {
                    return findInputHidden("item_intensity_slider");
                }

                public String getRadiusSlider() {
                    return findInputHidden("item_radius_slider");
                }

                public String getHiddenIntensitySlider() {
                    return findInputHidden("item_hidden_intensity_slider");
                }

                public String getShineIntensitySlider() {
                    return findInputHidden("item_shine_intensity_slider");
                }
            }
        }
    }

    public enum Status2 {
        UNKNOWN(-1),
        OK(0),
        NOT_FOUND(1),
        NOT_SUPPORT(2);

        private final int code;

        Status2(int code) {
            this.code = code;
        }

        /**
         * Linear search over the four constants; a code with no constant maps to UNKNOWN rather
         * than throwing.
         */
        public static Status2 fromCode(int code) {
            for (Status2 status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }
}
