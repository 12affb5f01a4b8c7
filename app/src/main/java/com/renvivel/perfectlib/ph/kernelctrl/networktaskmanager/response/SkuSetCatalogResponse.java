/*
 * Models the JSON reply of a SKU-set catalog request, which Gson deserializes into nested
 * read-only objects. The top level holds a list of envelopes. Each envelope wraps one SkuSet plus
 * its guid, type, expiry text and modification time. Each SkuSet lists item references and
 * supported patterns, and each pattern carries color records from the database layer. Gson builds
 * each object through its no-arg constructor and overwrites only the fields whose keys are
 * present, so a key the JSON omits leaves the constructor or initializer default in place.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** skuset json. <br/>
 */
@Gsonlizable
public final class SkuSetCatalogResponse extends GsonBaseResponse
{
    /**
     * Stays an empty list when the reply has no result key; when the key is present, Gson replaces
     * this final field reflectively.
     */
    private final List<SkuSetEnvelope> result = Collections.emptyList();

    public List<SkuSetEnvelope> getResult()
    {
        return Collections.unmodifiableList(result);
    }

    /**
     * Copies each envelope's payload, in order, into a new mutable list, so two envelopes give a
     * two-element list. An envelope whose JSON lacked a payload key contributes null, its
     * constructor default.
     */
    public List<SkuSet> getPayloads()
    {
        final List<SkuSet> list = new ArrayList<>();
        for (SkuSetEnvelope envelope : result)
        {
            list.add(envelope.payload);
        }
        return list;
    }

    @Gsonlizable
    public static final class SkuSetEnvelope
    {
        public final String guid;

        public final String type;

        public final SkuSet payload;

        public final String expiredDate;

        public final long lastModified;

        /**
         * Callers see empty strings and zero for any key missing from the JSON. Assigning them in
         * the constructor rather than at the field keeps Gson's values visible instead of inlined
         * constants.
         */
        public SkuSetEnvelope()
        {
            guid = "";
            type = "";
            payload = null;
            expiredDate = "";
            lastModified = 0L;
        }
    }

    @Gsonlizable
    public static final class SkuSet
    {
        @SerializedName("skuset_id")
        public final String skuSetId;

        public final String type;

        public final String name;

        public final String thumbnail;

        @SerializedName("shopping_url")
        public final String shoppingUrl;

        public final String vendor;

        @SerializedName("customer_id")
        public final String customerId;

        @SerializedName("makeup_version")
        public final String makeupVersion;

        /**
         * Returns makeupVersion as a float via TemplateConsts.parseFloat; Gson fills the raw
         * string field from makeup_version.
         */
        public float getMakeupVersionValue()
        {
            return TemplateConsts.parseFloat(makeupVersion);
        }

        public final long lastModified;

        /**
         * Kept private and exposed only through unmodifiable views, so callers cannot alter the
         * deserialized lists.
         */
        private final List<SkuItemRef> items;

        @SerializedName("supported_patterns")
        private final List<SupportedPattern> supportedPatterns;

        SkuSet()
        {
            skuSetId = "";
            type = "";
            name = "";
            thumbnail = "";
            shoppingUrl = "";
            vendor = "";
            customerId = "";
            makeupVersion = "";
            lastModified = 0L;
            items = Collections.emptyList();
            supportedPatterns = Collections.emptyList();
        }

        public List<SkuItemRef> getItems()
        {
            return Collections.unmodifiableList(items);
        }

        public List<SupportedPattern> getSupportedPatterns()
        {
            return Collections.unmodifiableList(supportedPatterns);
        }
    }

    @Gsonlizable
    public static final class SkuItemRef
    {
        @SerializedName("sku_guid")
        public final String skuGuid;

        @SerializedName("item_guid")
        public final String itemGuid;

        SkuItemRef()
        {
            skuGuid = "";
            itemGuid = "";
        }
    }

    @Gsonlizable
    public static final class SupportedPattern
    {
        @SerializedName("pattern_guid")
        public final String patternGuid;

        public final String thumbnail;

        /**
         * The element type comes from the database layer, so Gson fills those records directly
         * from the color_references entries.
         */
        @SerializedName("color_references")
        private final List<SkuSetSupportedPattern.SkuSetRecord> colorReferences;

        public List<SkuSetSupportedPattern.SkuSetRecord> getColorReferences()
        {
            return Collections.unmodifiableList(colorReferences);
        }

        /**
         * ombreRange and ombreLineOffset arrive as strings and are kept unparsed; an absent key
         * leaves an empty string.
         */
        @SerializedName("ombre_range")
        public final String ombreRange;

        @SerializedName("ombre_line_offset")
        public final String ombreLineOffset;

        SupportedPattern()
        {
            patternGuid = "";
            thumbnail = "";
            colorReferences = Collections.emptyList();
            ombreRange = "";
            ombreLineOffset = "";
        }
    }
}
