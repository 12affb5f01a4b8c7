/*
 * Holds one look effect as an EffectInfo table row: an immutable EffectInfo made only through its
 * Builder, with the intensities and the extras kept as JSON text. Intensities and Extras are the
 * typed forms of those two texts. Their builders produce values, toJson() writes them, and
 * fromJson() reads the text back, falling back to defaults on empty or bad JSON. The EffectInfo
 * builder takes the texts as plain strings, so Intensities.toJson().toString() and
 * Extras.toJson().toString() are the forms setIntensities() and setExtras() expect.
 */
package com.renvivel.perfectlib.ymk.template;

import com.renvivel.common.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * One effect of a look as the EffectInfo table keeps it: its preset and pattern, the colour set
 * it paints with, and its intensities and extra settings stored as JSON text.
 */
public final class EffectInfo {

    /**
     * Every field is set once from the builder; left unset, the optional strings hold "" and
     * colorCount holds 0.
     */
    private final String guid;
    private final String presetGuid;
    private final String patternGuid;
    private final String effectType;
    private final String colorSetGuid;
    private final int colorCount;
    private final String intensities;
    private final String order;
    private final String extras;
    private final String styleId;

    /**
     * Private, so the Builder is the only way to make one; the builder's values are copied here,
     * and later builder calls do not change a built EffectInfo.
     */
    private EffectInfo(Builder builder) {
        guid = builder.guid;
        presetGuid = builder.presetGuid;
        patternGuid = builder.patternGuid;
        effectType = builder.effectType;
        colorSetGuid = builder.colorSetGuid;
        colorCount = builder.colorCount;
        intensities = builder.intensities;
        order = builder.order;
        extras = builder.extras;
        styleId = builder.styleId;
    }

    public String getGuid() {
        return guid;
    }

    public String getPresetGuid() {
        return presetGuid;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getEffectType() {
        return effectType;
    }

    public String getColorSetGuid() {
        return colorSetGuid;
    }

    public int getColorCount() {
        return colorCount;
    }

    /** The intensities as JSON text ({@link Intensities#toJson()}). */
    public String getIntensities() {
        return intensities;
    }

    public String getOrder() {
        return order;
    }

    /** The extra settings as JSON text ({@link Extras#toJson()}). */
    public String getExtras() {
        return extras;
    }

    public String getStyleId() {
        return styleId;
    }

    public static final class Builder {
        /**
         * The four identifying values are required by the constructor and cannot change
         * afterwards; the rest start empty or 0, and each setter overwrites them.
         */
        final String guid;
        final String presetGuid;
        final String patternGuid;
        final String effectType;
        String colorSetGuid = "";
        int colorCount;
        String intensities = "";
        String order = "";
        String extras = "";
        String styleId = "";

        public Builder(String guid, String presetGuid, String patternGuid, String effectType) {
            this.guid = guid;
            this.presetGuid = presetGuid;
            this.patternGuid = patternGuid;
            this.effectType = effectType;
        }

        /** The colour set (palette) the effect paints with and how many colours it has. */
        public Builder setPalette(String colorSetGuid, int colorCount) {
            // Both values are set together, so the count always refers to the palette just given.
            this.colorSetGuid = colorSetGuid;
            this.colorCount = colorCount;
            return this;
        }

        /** Same as {@link #setPalette(String, int)}. */
        public Builder setColor(String colorSetGuid, int colorCount) {
            return setPalette(colorSetGuid, colorCount);
        }

        public Builder setIntensities(String intensities) {
            this.intensities = intensities;
            return this;
        }

        public Builder setOrder(String order) {
            this.order = order;
            return this;
        }

        public Builder setExtras(String extras) {
            this.extras = extras;
            return this;
        }

        public Builder setStyleId(String styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new EffectInfo from the current values.
         */
        public EffectInfo build() {
            return new EffectInfo(this);
        }
    }

    /**
     * Intensities of an effect; the brow values are those of eyebrow effects, -1000 where the
     * template leaves one out.
     */
    public static final class Intensities {
        /**
         * No range check is made here or in the builder, so a value outside 0 to 100 is kept as
         * given.
         */
        public final int intensity;
        public final int shineIntensity;
        public final int hiddenIntensity;
        public final int radius;
        public final int browDefinition;
        public final int browCurvature;
        public final int browThickness;
        public final int browPositionX;
        public final int browPositionY;
        public final int browHeadLocation;
        public final int browTailLocation;

        private Intensities(Builder builder) {
            intensity = builder.intensity;
            shineIntensity = builder.shineIntensity;
            hiddenIntensity = builder.hiddenIntensity;
            radius = builder.radius;
            browDefinition = builder.browDefinition;
            browCurvature = builder.browCurvature;
            browThickness = builder.browThickness;
            browPositionX = builder.browPositionX;
            browPositionY = builder.browPositionY;
            browHeadLocation = builder.browHeadLocation;
            browTailLocation = builder.browTailLocation;
        }

        /** Intensities run from 0 to 100. */
        public int getMaxLevel() {
            // A fixed 100 for every effect, unlike Extras.getMaxLevel(), which reads max_level
            // from the extras.
            return 100;
        }

        /** The level the effect starts at: its intensity. */
        public int getDefaultLevel() {
            // Reads the intensity field, so it follows whatever fromJson() or setIntensity() gave;
            // e.g. intensity 60 starts the level at 60.
            return intensity;
        }

        /** Intensities as {@link #toJson()} writes them; a key left out keeps the builder's default. */
        public static Intensities fromJson(String text) {
            JSONObject json;
            try {
                // Null or empty text is parsed as an empty object, so every intensity comes out 0,
                // brow definition 0 and the other brow values -1000.
                json = new JSONObject(text == null || text.isEmpty() ? "{}" : text);
            } catch (JSONException e) {
                Log.error("EffectInfo", "[Intensities.fromJson] bad json", e);
                // Malformed text is logged and treated like empty text rather than thrown.
                json = new JSONObject();
            }
            // Example: {"intensity":60,"brow_curvature":20} gives intensity 60, shine, hidden and
            // radius 0, brow definition 0, curvature 20 and the other five brow values -1000. The
            // keys match toJson(), so fromJson(toJson().toString()) gives back the same values.
            return new Builder().setIntensity(json.optInt("intensity"))
                    .setShineIntensity(json.optInt("shine_intensity"))
                    .setHiddenIntensity(json.optInt("hidden_intensity"))
                    .setRadius(json.optInt("radius"))
                    .setBrowParameters(json.optInt("brow_definition"), json.optInt("brow_curvature", -1000),
                            json.optInt("brow_thickness", -1000), json.optInt("brow_position_x", -1000),
                            json.optInt("brow_position_y", -1000), json.optInt("brow_head_location", -1000),
                            json.optInt("brow_tail_location", -1000))
                    .build();
        }

        public JSONObject toJson() {
            // Writes all eleven keys, the -1000 brow values included, so the text read back by
            // fromJson() never falls to a missing-key default.
            final JSONObject json = new JSONObject();
            try {
                json.put("intensity", intensity);
                json.put("shine_intensity", shineIntensity);
                json.put("hidden_intensity", hiddenIntensity);
                json.put("radius", radius);
                json.put("brow_definition", browDefinition);
                json.put("brow_curvature", browCurvature);
                json.put("brow_thickness", browThickness);
                json.put("brow_position_x", browPositionX);
                json.put("brow_position_y", browPositionY);
                json.put("brow_head_location", browHeadLocation);
                json.put("brow_tail_location", browTailLocation);
            } catch (JSONException e) {
                // On failure the object is returned with whatever keys were put before the error.
                Log.error("EffectInfo", "[Intensities.toJson] failed", e);
            }
            return json;
        }

        public static final class Builder {
            /**
             * Intensity, shine, hidden, radius and brow definition start at 0; the six other brow
             * values start at -1000.
             */
            int intensity;
            int shineIntensity;
            int hiddenIntensity;
            int radius;
            int browDefinition;
            int browCurvature = -1000;
            int browThickness = -1000;
            int browPositionX = -1000;
            int browPositionY = -1000;
            int browHeadLocation = -1000;
            int browTailLocation = -1000;

            public Builder setIntensity(int intensity) {
                this.intensity = intensity;
                return this;
            }

            public Builder setShineIntensity(int shineIntensity) {
                this.shineIntensity = shineIntensity;
                return this;
            }

            public Builder setHiddenIntensity(int hiddenIntensity) {
                this.hiddenIntensity = hiddenIntensity;
                return this;
            }

            public Builder setRadius(int radius) {
                this.radius = radius;
                return this;
            }

            public Builder setBrowParameters(int definition, int curvature, int thickness, int positionX,
                                             int positionY, int headLocation, int tailLocation) {
                // All seven brow values are replaced together; there is no setter for a single
                // one, so a caller keeping the rest must pass -1000 or their current values.
                browDefinition = definition;
                browCurvature = curvature;
                browThickness = thickness;
                browPositionX = positionX;
                browPositionY = positionY;
                browHeadLocation = headLocation;
                browTailLocation = tailLocation;
                return this;
            }

            /** Same as {@link #setBrowParameters}. */
            public Builder setBrowSettings(int definition, int curvature, int thickness, int positionX,
                                           int positionY, int headLocation, int tailLocation) {
                return setBrowParameters(definition, curvature, thickness, positionX, positionY, headLocation, tailLocation);
            }

            public Intensities build() {
                // Values are copied into the new Intensities, so reusing the builder does not
                // affect it.
                return new Intensities(this);
            }
        }
    }

    /**
     * The other settings of an effect: its palette and template version, mask and colour
     * indexes, nail, ombre and lighting settings.
     */
    public static final class Extras {
        /**
         * The backing object; toJson() returns it as is, so a caller that edits the returned
         * object changes these extras too.
         */
        private final JSONObject json;

        private Extras(JSONObject json) {
            this.json = json;
        }

        /** Extras as {@link #toJson()} writes them; empty ones for empty or bad text. */
        public static Extras fromJson(String text) {
            try {
                // Null or empty text gives empty extras, where every getter returns its default:
                // version 1, palette colour index -1, max level 100, default level -1, value 0 and
                // empty strings.
                return new Extras(new JSONObject(text == null || text.isEmpty() ? "{}" : text));
            } catch (JSONException e) {
                Log.error("EffectInfo", "[Extras.fromJson] bad json", e);
                return new Extras(new JSONObject());
            }
        }

        public JSONObject toJson() {
            return json;
        }

        /** The palette the effect paints with; empty unless the extras give one. */
        public String getPaletteGuid() {
            // Read as text; a non-string stored value comes back converted to its string form.
            return json.optString("palette_guid", "");
        }

        /** Version of the template the effect came from; 1 unless the extras give one. */
        public float getVersion() {
            // Stored as a double and narrowed here; e.g. a stored 2.5 reads as 2.5f.
            return (float) json.optDouble("version", 1.0);
        }

        /** Nail the effect paints, as the look names it; empty unless the extras give one. */
        public String getNailPosition() {
            return json.optString("nail_position", "");
        }

        /** Lighting of the effect; each empty unless the extras give it. */
        public String getTransparency() {
            return json.optString("transparency", "");
        }

        public String getLight() {
            return json.optString("light", "");
        }

        public String getDiffuse() {
            return json.optString("diffuse", "");
        }

        /** Index of the effect's colour in its palette; -1 unless the extras give one. */
        public int getPaletteColorIndex() {
            return json.optInt("palette_color_index", -1);
        }

        /** Highest level of the effect's slider; 100 unless the extras give one. */
        public int getMaxLevel() {
            return json.optInt("max_level", 100);
        }

        /** Level the effect starts at; -1 unless the extras give one. */
        public int getDefaultLevel() {
            return json.optInt("default_level", -1);
        }

        /** Colour the engine paints with, as hex text; empty unless the extras give one. */
        public String getEngineColor() {
            return json.optString("engine_color", "");
        }

        /** The effect's own value (global intensity); 0 unless the extras give one. */
        public int getValue() {
            return json.optInt("global_intensity", 0);
        }

        public static final class Builder {
            /**
             * Each setter writes one key into this object and returns the builder for chaining;
             * setting the same key twice keeps the last value.
             */
            private final JSONObject json = new JSONObject();

            private Builder put(String key, Object value) {
                try {
                    // A null value is stored as "" so the key is still written; a JSON error, such
                    // as a NaN or infinite number, is logged and leaves the key as it was.
                    json.put(key, value == null ? "" : value);
                } catch (JSONException e) {
                    Log.error("EffectInfo", "[Extras] put " + key + " failed", e);
                }
                return this;
            }

            public Builder setPaletteGuid(String paletteGuid) {
                return put("palette_guid", paletteGuid);
            }

            public Builder setVersion(float version) {
                // Widened to double, which getVersion() reads back; e.g. setVersion(3f) stores
                // 3.0. Float.NaN is rejected by JSONObject, so the key keeps its earlier state and
                // getVersion() returns 1 if it was never set.
                return put("version", (double) version);
            }

            /** Same as {@link #setVersion(float)}. */
            public Builder setTemplateVersion(float version) {
                return setVersion(version);
            }

            public Builder setGlobalIntensity(int globalIntensity) {
                // getValue() reads this same global_intensity key, giving 0 when it was never set.
                return put("global_intensity", globalIntensity);
            }

            public Builder setColoredMaskIndex(int coloredMaskIndex) {
                return put("colored_mask_index", coloredMaskIndex);
            }

            public Builder setPosition(String position) {
                return put("position", position);
            }

            public Builder setFoundationIntensityMode(String mode) {
                return put("foundation_intensity_mode", mode);
            }

            public Builder setColoringSection(String coloringSection) {
                return put("coloring_section", coloringSection);
            }

            public Builder setPatternMaskIndex(int patternMaskIndex) {
                return put("pattern_mask_index", patternMaskIndex);
            }

            public Builder setPaletteColorIndex(int paletteColorIndex) {
                // getPaletteColorIndex() reads this back; leaving it unset gives -1 there.
                return put("palette_color_index", paletteColorIndex);
            }

            public Builder setSkuSet(String skuSet) {
                return put("sku_set", skuSet);
            }

            public Builder setOmbreRange(String ombreRange) {
                return put("ombre_range", ombreRange);
            }

            public Builder setOmbreLineOffset(String ombreLineOffset) {
                return put("ombre_line_offset", ombreLineOffset);
            }

            public Builder setTextureGuids(List<String> textureGuids) {
                // A null list is written as an empty array [], so the key is always present; the
                // list's entries are copied into a new JSONArray.
                return put("texture_guids", new JSONArray(textureGuids == null ? Collections.<String>emptyList() : textureGuids));
            }

            /** Same as {@link #setTextureGuids(List)}. */
            public Builder setTextures(List<String> textureGuids) {
                return setTextureGuids(textureGuids);
            }

            public Builder setThickness(int thickness) {
                // Nail thickness and smoothness are kept under keys prefixed with nail_, not under
                // the setter names.
                return put("nail_thickness", thickness);
            }

            public Builder setSmoothness(int smoothness) {
                return put("nail_smoothness", smoothness);
            }

            public Builder setNailPosition(String nailPosition) {
                // Read back by getNailPosition(), which gives "" when unset; a null here is stored
                // as "" too.
                return put("nail_position", nailPosition);
            }

            /** The texture a blush paints with, and its intensity, radius and offset. */
            public Builder setTextureGuid(String textureGuid) {
                return put("texture_guid", textureGuid);
            }

            public Builder setTextureIntensity(int intensity) {
                return put("texture_intensity", intensity);
            }

            public Builder setTextureRadius(int radius) {
                return put("texture_radius", radius);
            }

            public Builder setTextureOffset(int offset) {
                return put("texture_offset", offset);
            }

            public Builder setTransparency(String transparency) {
                return put("transparency", transparency);
            }

            public Builder setLight(String light) {
                return put("light", light);
            }

            public Builder setDiffuse(String diffuse) {
                return put("diffuse", diffuse);
            }

            public Extras build() {
                // The builder's own object is handed over, not copied, so setters called after
                // build() also change the Extras already built, and a second build() shares the
                // same object.
                return new Extras(json);
            }
        }
    }
}
