/*
 * Holds an immutable link between a SKU set and a pattern, plus its settings. The settings are
 * stored as JSON text in the Metadata column. Objects are made only through the nested builder,
 * which either takes settings directly or parses them from JSON. PatternSettings and SkuSetRecord
 * keep their values as strings from the JSON and convert them to numbers only in their getters,
 * using fallback values.
 */
package com.renvivel.perfectlib.ph.database.ymk.skuset;

import android.content.ContentValues;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.ValueChecker;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class SkuSetSupportedPattern
{
    private final String skuSetId;
    private final String patternGuid;
    private final PatternSettings metadata;

    public SkuSetSupportedPattern(SkuSetSupportedPatternBuilder builder)
    {
        skuSetId = builder.skuSetId;
        patternGuid = builder.patternGuid;
        metadata = builder.metadata;
    }

    /**
     * These keys are the same column names that SkuSetLinkTable reads back when it rebuilds an
     * entity.
     */
    public ContentValues toContentValues()
    {
        final ContentValues CV = new ContentValues();
        CV.put("SkuSetId", skuSetId);
        CV.put("PatternGuid", patternGuid);
        // Metadata is serialized with GsonHelper.gson but read back with GsonBaseResponse.GSON in
        // setMetadataJson; both must map fields the same way for a round trip.
        CV.put("Metadata", GsonHelper.gson.toJson(metadata));
        return CV;
    }

    public PatternSettings getMetadata()
    {
        return metadata;
    }

    /**
     * These initial values apply whenever an instance is built through its no-arg constructor. The
     * empty colorReferences list is immutable, so code must replace it rather than add to it.
     */
    @Gsonlizable
    public static final class PatternSettings
    {
        public String thumbnail = "";
        public List<SkuSetRecord> colorReferences = Collections.emptyList();
        @SuppressWarnings("WeakerAccess")
        public String ombreRange = "";

        @SuppressWarnings("WeakerAccess")
        public String ombreLineOffset = "";

        /**
         * Text becomes a number only here. -1000 is the fallback passed to
         * TemplateConsts.parseFloatOr, and the result then goes through ValueChecker.clampUnit.
         */
        public float getOmbreRange()
        {
            return ValueChecker.clampUnit(TemplateConsts.parseFloatOr(ombreRange, -1000.0F));
        }

        /**
         * Same as getOmbreRange, but the parsed or fallback value goes through
         * ValueChecker.clampSignedUnit instead.
         */
        public float getOmbreLineOffset()
        {
            return ValueChecker.clampSignedUnit(TemplateConsts.parseFloatOr(ombreLineOffset, -1000.0F));
        }
    }

    /**
     * One colour entry from the metadata JSON. SerializedName maps the snake_case keys, such as
     * palette_guid, to these fields.
     */
    @Gsonlizable
    public static final class SkuSetRecord
    {
        @SerializedName("palette_guid")
        public final String paletteGuid;
        @SerializedName("palette_color_index")
        public final String paletteColorIndex;
        @SerializedName("color_intensity")
        public final String colorIntensity;
        @SerializedName("shine_intensity")
        public final String shineIntensity;

        /**
         * Sets every field to an empty string. Gson can still fill these final fields by
         * reflection after this constructor runs.
         */
        SkuSetRecord()
        {
            paletteGuid = "";
            paletteColorIndex = "";
            colorIntensity = "";
            shineIntensity = "";
        }

        @SuppressWarnings("WeakerAccess")
        public String getPaletteGuid()
        {
            return paletteGuid;
        }

        /**
         * Returns -1, the fallback given to parseIntOr, when the stored text is not used as a
         * number. The two intensity getters below follow the same rule.
         */
        @SuppressWarnings("WeakerAccess")
        public int getPaletteColorIndex()
        {
            return TemplateConsts.parseIntOr(paletteColorIndex, -1);
        }

        @SuppressWarnings("WeakerAccess")
        public int getColorIntensity()
        {
            return TemplateConsts.parseIntOr(colorIntensity, -1);
        }

        @SuppressWarnings("WeakerAccess")
        public int getShineIntensity()
        {
            return TemplateConsts.parseIntOr(shineIntensity, -1);
        }

    }

    /**
     * The set id is fixed when the builder is made. patternGuid and metadata stay null unless they
     * are set.
     */
    public static class SkuSetSupportedPatternBuilder
    {
        private final String skuSetId;
        private String patternGuid;
        private PatternSettings metadata;

        public SkuSetSupportedPatternBuilder(String skuSetId)
        {
            this.skuSetId = skuSetId;
        }

        public SkuSetSupportedPatternBuilder setMetadata(PatternSettings metadata)
        {
            this.metadata = metadata;
            return this;
        }

        public SkuSetSupportedPatternBuilder setMetadataJson(String metadataJson)
        {
            // This assigns the same field as setMetadata, so whichever of the two is called last
            // wins. Malformed JSON throws from fromJson.
            this.metadata = GsonBaseResponse.GSON.fromJson(metadataJson, PatternSettings.class);
            return this;
        }

        public SkuSetSupportedPatternBuilder setPatternGuid(String patternGuid)
        {
            this.patternGuid = patternGuid;
            return this;
        }

        public SkuSetSupportedPattern build()
        {
            // The constructor copies the builder's fields, so changing the builder later does not
            // affect objects already built.
            return new SkuSetSupportedPattern(this);
        }
    }
}
