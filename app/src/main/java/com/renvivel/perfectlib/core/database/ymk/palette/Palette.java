/*
 * Holds one row of the PaletteTextureInfo table: a palette id, a texture id and glow/shimmer
 * settings kept as a JSON object. parseExtraData turns the stored ExtraData string into
 * GlowShimmerSettings. toContentValues writes the three values back as columns and serializes a
 * deep copy of the settings JSON. Getters on GlowShimmerSettings each read one key from that JSON
 * and fall back to a default when the key is missing.
 */
package com.renvivel.perfectlib.core.database.ymk.palette;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

/**
 * Corresponded to 'PaletteTextureInfo' table.
 */

public class Palette {
    /**
     * Shared by every palette whose ExtraData is null or empty, so its getters return only their
     * defaults: getIntensity gives -1 and getGlowStrength gives 0.
     */
    public static final GlowShimmerSettings EMPTY = new GlowShimmerSettings(new JsonObject(), false);
    private final String paletteId;
    private final String textureId;
    private final GlowShimmerSettings extraData;

    public static final class GlowShimmerSettings {
        private final JsonObject json;

        /**
         * With copy true the settings keep a deep copy, so later edits to the caller's object do
         * not reach them. With false they keep the given object itself. A null json throws from
         * requireNonNull.
         */
        public GlowShimmerSettings(JsonObject json, boolean copy) {
            Objects.requireNonNull(json);
            this.json = copy ? json.deepCopy() : json;
        }

        /**
         * toContentValues serializes this copy, not the held object.
         */
        JsonObject copyJson() {
            return this.json.deepCopy();
        }

        public int getGlowStrength() {
            return GsonHelper.getInt(this.json, "glow_strength", 0);
        }

        public int getShimmerColor() {
            // Reads the raw string with an empty-string fallback and leaves the conversion to an
            // int color to TemplateHelper.parseColor.
            return TemplateHelper.parseColor(GsonHelper.getString(this.json, "shimmer_color", ""));
        }

        public int getShimmerDensity() {
            return GsonHelper.getInt(this.json, "shimmer_density", 0);
        }

        /** The texture's intensity, radius and offset; -1 when absent. */
        public int getIntensity() {
            return GsonHelper.getInt(this.json, "intensity", -1);
        }

        public int getRadius() {
            return GsonHelper.getInt(this.json, "radius", -1);
        }

        public int getOffset() {
            return GsonHelper.getInt(this.json, "offset", -1);
        }

        public String getRawGlowStrength() {
            // Unlike getGlowStrength, this returns the stored value as text, and null rather than
            // a default when the key is absent, so a missing value can be told apart from zero.
            JsonElement element = this.json.get("glow_strength");
            return element != null ? element.getAsString() : null;
        }

        public String getRawShimmerColor() {
            JsonElement element = this.json.get("shimmer_color");
            return element != null ? element.getAsString() : null;
        }

        public String getRawShimmerDensity() {
            JsonElement element = this.json.get("shimmer_density");
            return element != null ? element.getAsString() : null;
        }
    }


    /**
     * @param paletteId Corresponded to <code>PaletteID</code> of <code>PaletteTextureInfo</code> table.
     * @param textureId Corresponded to <code>TextureID</code> of <code>PaletteTextureInfo</code> table.
     * @param extraData The glow / shimmer config.
     */
    public Palette(String paletteId, String textureId, GlowShimmerSettings extraData) {
        this.paletteId = paletteId;
        this.textureId = textureId;
        this.extraData = extraData;
    }

    /**
     * Null or empty input yields the shared EMPTY instance. Otherwise the freshly parsed object is
     * kept without copying.
     */
    public static GlowShimmerSettings parseExtraData(String extraDataJson) {
        if (TextUtils.isEmpty(extraDataJson)) {
            return EMPTY;
        }
        return new GlowShimmerSettings(GsonHelper.gson.fromJson(extraDataJson, JsonObject.class), false);
    }

    /**
     * Corresponded to <code>PaletteID</code> of <code>PaletteTextureInfo</code> table.
     */
    public String getPaletteId() {
        return this.paletteId;
    }

    /**
     * Corresponded to <code>TextureID</code> of <code>PaletteTextureInfo</code> table.
     */
    public String getTextureId() {
        return this.textureId;
    }

    /**
     * @see GlowShimmerSettings
     */
    public GlowShimmerSettings getExtraData() {
        return this.extraData;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("PaletteID", this.paletteId);
        contentValues.put("TextureID", this.textureId);
        // A null extraData becomes a NULL ExtraData column. Otherwise the JSON text is stored,
        // which parseExtraData can read back.
        contentValues.put("ExtraData", this.extraData != null ? GsonHelper.gson.toJson(this.extraData.copyJson(), JsonObject.class) : null);
        return contentValues;
    }
}
