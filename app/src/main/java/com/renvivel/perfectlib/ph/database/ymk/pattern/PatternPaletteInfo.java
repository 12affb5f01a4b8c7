/*
 * Holds one pattern's palette assignment as immutable fields and turns it into ContentValues for a
 * database row; PatternInfoDao.insertPattern passes lists of these to
 * PatternPaletteInfoDao.insert. Comma-separated text fields are kept exactly as stored and are
 * parsed into integer lists only when the list getters are called, so the text is the only state.
 * The free-form extra JSON is wrapped in ExtraParams, whose getters each read one key and pass a
 * per-key fallback to GsonHelper. parseExtra turns JSON text into ExtraParams, and toContentValues
 * writes it back as JSON text under the "extra" key.
 */
package com.renvivel.perfectlib.ph.database.ymk.pattern;

import android.content.ContentValues;
import android.graphics.Color;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.Lists;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One palette assignment for a pattern, mapped to a row through toContentValues.
 */
public final class PatternPaletteInfo {
    /**
     * The pattern's GUID; PatternInfoDao uses pattern GUIDs to mark palette rows deleted or delete
     * them, so this must match the owning PatternInfo row.
     */
    private final String patternGuid;
    private final String paletteGuid;
    /**
     * Comma-separated indexes kept as text; getPaletteColorIndexes parses it again on every call.
     */
    private final String paletteColorIndex;
    private final String source;
    private final int colorCount;
    /**
     * Comma-separated text that getColorIntensities parses lazily, unlike the index field.
     */
    private final String colorIntensities;
    private final String radius;
    private final String hiddenIntensity;
    /**
     * Neither constructor checks this for null; toContentValues copes with null, but getExtra
     * returns it as is.
     */
    private final ExtraParams extra;
    /**
     * Shared instance for an absent or empty extra; it is not copied, so its JSON must never be
     * mutated.
     */
    public static final ExtraParams EMPTY_EXTRA = new ExtraParams(new JsonObject(), false);

    public static final class ExtraParams {

        /**
         * Only getJson hands this out, and always as a deep copy.
         */
        private final JsonObject json;

        /**
         * With copyBeforeStored false the caller's object is kept, so later edits to it show
         * through.
         */
        public ExtraParams(JsonObject json, boolean copyBeforeStored) {
            Objects.requireNonNull(json);
            // A deep copy here cuts the link to the caller's object, so later edits to it no
            // longer change this instance.
            this.json = copyBeforeStored ? json.deepCopy() : json;
        }

        JsonObject getJson() {
            // Returns a copy so callers cannot change the stored JSON.
            return json.deepCopy();
        }

        public int getShimmerColor() {
            try {
                // A missing key yields "", which falls to the catch and gives white when
                // conversion throws.
                return TemplateHelper.toColor(GsonHelper.getString(json, "shimmer_color", ""));
            } catch (Throwable ignore) {
                return Color.WHITE;
            }
        }

        public int getGloss() {
            // Gloss falls back to -1, while transparency below falls back to 0, so an unset
            // transparency cannot be told apart from an explicit 0.
            return GsonHelper.getInt(json, "gloss", -1);
        }

        public int getTransparency() {
            return GsonHelper.getInt(json, "transparency", 0);
        }

        public int getShimmerIntensity() {
            return GsonHelper.getInt(json, "shimmer_intensity", -1);
        }

        public int getShimmerDensity() {
            return GsonHelper.getInt(json, "shimmer_density", -1);
        }

        public int getShimmerGranularity() {
            return GsonHelper.getInt(json, "shimmer_granularity", -1);
        }

        /**
         * Brow and ombre values use -1000 as the missing marker, as 0 and -1 may be real values.
         */
        public int getBrowCurvature() {
            return GsonHelper.getInt(json, "browcurvature", -1000);
        }

        public int getBrowThickness() {
            return GsonHelper.getInt(json, "browthickness", -1000);
        }

        public int getBrowPositionX() {
            return GsonHelper.getInt(json, "browpositionx", -1000);
        }

        public int getBrowPositionY() {
            return GsonHelper.getInt(json, "browpositiony", -1000);
        }

        /**
         * Definition uses -1 as its fallback, unlike the other brow keys, which use -1000.
         */
        public int getBrowDefinition() {
            return GsonHelper.getInt(json, "browdefinition", -1);
        }

        public int getBrowHeadLocation() {
            return GsonHelper.getInt(json, "browheadlocation", -1000);
        }

        public int getBrowTailLocation() {
            return GsonHelper.getInt(json, "browtaillocation", -1000);
        }

        public int getThickness() {
            return GsonHelper.getInt(json, "thickness", -1);
        }

        public int getSmoothness() {
            return GsonHelper.getInt(json, "smoothness", -1);
        }

        public float getOmbreRange() {
            return GsonHelper.getFloat(json, "ombre_range", -1000F);
        }

        public float getOmbreLineOffset() {
            return GsonHelper.getFloat(json, "ombre_line_offset", -1000F);
        }

        /**
         * Falls back to "" rather than null, so callers can test for emptiness without a null
         * check.
         */
        public String getColoringSection() {
            return GsonHelper.getString(json, "coloring_section", "");
        }

        /** Where the mask sits in the face model; -1000 (-1 for the type) when the record does not set it. */
        public float getMaskOffsetX() {
            return GsonHelper.getFloat(json, "mask_offset_x", -1000F);
        }

        public float getMaskOffsetY() {
            return GsonHelper.getFloat(json, "mask_offset_y", -1000F);
        }

        public float getMaskScale() {
            return GsonHelper.getFloat(json, "mask_scale", -1000F);
        }

        public float getMaskAngle() {
            return GsonHelper.getFloat(json, "mask_angle", -1000F);
        }

        public float getMaskCenterX() {
            return GsonHelper.getFloat(json, "mask_center_x", -1000F);
        }

        public float getMaskCenterY() {
            return GsonHelper.getFloat(json, "mask_center_y", -1000F);
        }

        public int getMaskType() {
            return GsonHelper.getInt(json, "mask_type", -1);
        }

        /** The ombre hair dye's top and bottom intensities; -1000 when not set. */
        public float getTopHairDyeIntensity() {
            return GsonHelper.getFloat(json, "top_intensity", -1000F);
        }

        public float getBottomHairDyeIntensity() {
            return GsonHelper.getFloat(json, "bottom_intensity", -1000F);
        }

        public int getLipLinerThickness() {
            return GsonHelper.getInt(json, "lipliner_thickness", -1);
        }

        public int getLipLinerFeather() {
            return GsonHelper.getInt(json, "lipliner_feather", -1);
        }

    }

    /**
     * Each constant carries a lowercase label that getLabel returns.
     */
    public enum Side {
        TOP("top"),
        BOTTOM("bottom");

        final String label;
        Side(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public PatternPaletteInfo(String patternGuid,
                              String paletteGuid,
                              String source,
                              int colorCount,
                              String colorIntensities,
                              String radius,
                              String hiddenIntensity,
                              ExtraParams extra) {
        // Delegates with "" as the index text, so getPaletteColorIndexes parses the single empty
        // piece that "".split(",") yields.
        this(patternGuid, paletteGuid, "", source, colorCount, colorIntensities, radius, hiddenIntensity, extra);
    }

    public PatternPaletteInfo(String patternGuid,
                              String paletteGuid,
                              String paletteColorIndex,
                              String source,
                              int colorCount,
                              String colorIntensities,
                              String radius,
                              String hiddenIntensity,
                              ExtraParams extra) {
        // No argument is checked; a null index or intensity string makes split throw inside the
        // list getters' try blocks, which then return an empty list.
        this.patternGuid = patternGuid;
        this.paletteGuid = paletteGuid;
        this.paletteColorIndex = paletteColorIndex;
        this.source = source;
        this.colorCount = colorCount;
        this.colorIntensities = colorIntensities;
        this.radius = radius;
        this.hiddenIntensity = hiddenIntensity;
        this.extra = extra;
    }

    /**
     * Trims each piece, e.g. " 1, 2" gives [1, 2]; any bad or empty piece makes the whole result
     * empty, including a null input.
     */
    public static List<Integer> parseIntList(String intsInString) {
        try {
            // FluentIterable.toList builds the list eagerly, so any parse error is raised and
            // caught here; for example "3,x" gives an empty list, not [3].
            return FluentIterable.from(Arrays.asList(intsInString.split(",")))
                    .transform(TrimToIntFunction.getInstance())
                    .toList();
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    public static ExtraParams parseExtra(String json) {
        // isEmpty is true for both null and "", and both return the shared EMPTY_EXTRA instance.
        if (TextUtils.isEmpty(json)) {
            return EMPTY_EXTRA;
        }
        // Malformed JSON throws from the parser; a JSON null literal gives null and fails the
        // non-null check.
        return new ExtraParams(GsonHelper.gson.fromJson(json, JsonObject.class), false);
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    /**
     * Raw stored text; the two-arg-shorter constructor sets it to "".
     */
    public String getPaletteColorIndexText() {
        return paletteColorIndex;
    }

    /**
     * Parses on each call, so a caller reading this in a loop repeats the work every time.
     */
    public List<Integer> getPaletteColorIndexes() {
        return parseIntList(paletteColorIndex);
    }

    public String getSource() {
        return source;
    }

    public int getColorCount() {
        return colorCount;
    }

    public String getColorIntensitiesText() {
        return colorIntensities;
    }

    /**
     * Unlike getPaletteColorIndexes, a bad piece such as the "a" in "10,a" is not turned into an
     * empty list; the error only appears when get(1) is called.
     */
    public List<Integer> getColorIntensities() {
        return splitIntList(getColorIntensitiesText());
    }

    /**
     * Lists.transform is lazy, so parse errors surface when elements are read, not inside this
     * try.
     */
    private List<Integer> splitIntList(String commaSeparatedIntList) {
        try {
            // The returned view applies the function again on every get, so values are never
            // cached.
            return Lists.transform(Arrays.asList(commaSeparatedIntList.split(",")), ParseIntFunction.getInstance());
        } catch (Throwable e) {
            return Collections.emptyList();
        }
    }

    public String getRadius() {
        return radius;
    }

    public String getHiddenIntensity() {
        return hiddenIntensity;
    }

    /**
     * Returns the stored instance itself, not a copy; its JSON stays protected because getJson
     * copies.
     */
    public ExtraParams getExtra() {
        return extra;
    }

    /**
     * Keys are the column names; all nine fields are always put, so a null String field stores
     * NULL in its column.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put("PatternGUID", patternGuid);
        values.put("PaletteGUID", paletteGuid);
        values.put("PaletteColorIndex", paletteColorIndex);
        values.put("Source", source);
        values.put("ColorCount", colorCount);
        values.put("ColorIntensities", colorIntensities);
        values.put("Radius", radius);
        values.put("HiddenIntensity", hiddenIntensity);
        // A null extra stores SQL NULL rather than "{}".
        values.put("extra", extra != null ? GsonHelper.gson.toJson(extra.getJson(), JsonObject.class) : null);

        return values;
    }
}
