/*
 * Converts one palette record, held in the public final fields and nested list classes, into
 * entries appended to a TemplateHelper.ParseData: SKU guids, ColorInfo rows, PaletteItem styles,
 * Palette textures, PatternPaletteInfo lists, id records and one EffectTemplate. Every
 * toProcessData overload routes to buildPaletteData. That method runs behind worker-thread guards
 * and first asks shouldSkipPalette, backed by PaletteDao, whether a stored palette with this guid
 * should block reprocessing. For each nested list field, only element 0 is read. The caller may
 * pass an existing ParseData so several templates accumulate into it, or null to start a fresh
 * one.
 */
package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteItem;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ComponentMap;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.DownloadTaskSpec;
import com.renvivel.perfectlib.ph.template.EffectTemplate;
import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@com.renvivel.common.gson.Gsonlizable
public class PaletteTemplate {

    /**
     * Shared instance holding only the constructor defaults; converting it finds both guids empty,
     * so it logs the empty-guid error and adds nothing to the result.
     */
    public static final PaletteTemplate INSTANCE = new PaletteTemplate();

    public final String attr_sku_guid;
    public final String attr_guid;
    public final String attr_thumbnail;

    /**
     * List fields default to Collections.emptyList(), which is immutable, so the defaults can be
     * read and tested for emptiness but never appended to.
     */
    public final List<Localization> name = Collections.emptyList();
    public final List<EngineColorList> engine_colors = Collections.emptyList();
    public final List<ColorList> colors = Collections.emptyList();
    public final List<ShimmerIntensityList> shimmer_intensities = Collections.emptyList();
    public final List<ShimmerFlagList> color_is_shimmers = Collections.emptyList();
    public final String attr_color_number;
    public final String attr_subtype;
    /**
     * Comma-separated per-color values: entry i applies to plain color i, and a color past the end
     * of the list gets -1.
     */
    public final String attr_color_intensities;
    public final String attr_shine_intensities;
    public final String attr_hair_dye_mode;
    public final List<PatternList> supported_patterns = Collections.emptyList();
    public final List<StyleList> styles = Collections.emptyList();
    public final List<PatternGuidList> patterns = Collections.emptyList();
    public final List<TextureList> textures = Collections.emptyList();
    public final String attr_transparency;
    public final String attr_light;
    public final String attr_diffuse;


    /**
     * Private, so outside code reaches an instance only through INSTANCE; each string starts
     * empty, which the guid, SKU guid and intensity checks treat as absent.
     */
    private PaletteTemplate() {
        attr_sku_guid = "";
        attr_guid = "";
        attr_thumbnail = "";
        attr_color_number = "";
        attr_subtype = "";
        attr_color_intensities = "";
        attr_shine_intensities = "";
        attr_hair_dye_mode = "";
        attr_transparency = "";
        attr_light = "";
        attr_diffuse = "";
    }

    /**
     * Uses ComponentMap.EMPTY, so the thumbnail key is looked up in that map rather than in one
     * the caller supplies.
     */
    public Optional<TemplateHelper.ParseData> toProcessData(final TemplateHelper.ParseData data, final String type,
                                                            final YMKPrimitiveData.SourceType skuType) {
        return toProcessData(data, type, skuType, ComponentMap.EMPTY);
    }

    public Optional<TemplateHelper.ParseData> toProcessData(final TemplateHelper.ParseData data, final String type,
                                                            final YMKPrimitiveData.SourceType skuType,
                                                            final ComponentMap componentMap) {
        return buildPaletteData(this, data, type, skuType, componentMap);
    }

    /**
     * Passes null data, so buildPaletteData starts a fresh ParseData instead of appending to an
     * existing one.
     */
    public Optional<TemplateHelper.ParseData> toProcessDataForGuid(final String type,
                                                                   final YMKPrimitiveData.SourceType skuType) {
        return toProcessData(null, type, skuType, ComponentMap.EMPTY);
    }

    /**
     * Holds the color_reference entries of one supported pattern; buildPaletteData reads the
     * private field directly, which nesting in the same outer class permits.
     */
    @Gsonlizable
    public static class ColorReferenceList {
        private final List<ColorReference> color_reference = Collections.emptyList();
    }

    /**
     * One color reference; buildPaletteData joins each attribute across all references of a
     * pattern into one ", "-separated string per attribute.
     */
    @Gsonlizable
    public static class ColorReference {
        public final String attr_palette_color_index;
        public final String attr_color_intensity;
        public final String attr_shine_intensity;
		public final String attr_ombre_range;
        public final String attr_ombre_line_offset;
        public final String attr_coloring_section;

        private ColorReference() {
            attr_palette_color_index = "";
            attr_color_intensity = "";
            attr_shine_intensity = "";
            attr_ombre_range = "";
            attr_ombre_line_offset = "";
            attr_coloring_section = "";
        }
    }

    /**
     * A pattern whose attr_pattern_guid is empty is dropped; thickness and smoothness are copied
     * as-is into the pattern's extra properties.
     */
    @Gsonlizable
    public static class PatternItem {
        public final String attr_pattern_guid;
        public final List<ColorReferenceList> color_references = Collections.emptyList();
        public final String attr_thickness;
        public final String attr_smoothness;

        private PatternItem() {
            attr_pattern_guid = "";
            attr_thickness = "";
            attr_smoothness = "";
        }
    }

    @Gsonlizable
    public static class PatternList {
        public final List<PatternItem> pattern = Collections.emptyList();

        private PatternList() {
        }
    }

    /**
     * color holds plain color strings and level_color the 12-character coded entries; the larger
     * of the two sizes becomes the palette's color count.
     */
    @Gsonlizable
    public static class ColorList {
        public final List<String> level_color = Collections.emptyList();
        public final List<String> color = Collections.emptyList();

        private ColorList() {
        }
    }

    @Gsonlizable
    public static class EngineColorList {
        public final List<String> engine_color = Collections.emptyList();

        private EngineColorList() {
        }
    }

    @Gsonlizable
    public static class ShimmerIntensityList {
        public final List<String> shimmer_intensity = Collections.emptyList();

        private ShimmerIntensityList() {
        }
    }

    @Gsonlizable
    public static class ShimmerFlagList {
        public final List<String> color_is_shimmer = Collections.emptyList();

        private ShimmerFlagList() {
        }
    }

    /**
     * Both ratio and feather strength must parse as floats when the palette is built; the empty
     * defaults would make Float.parseFloat throw.
     */
    @Gsonlizable
    public static class StyleItem {
        public final String attr_inner_ratio;
        public final String attr_feather_strength;
        public final String inner_text;

        private StyleItem() {
            attr_inner_ratio = "";
            attr_feather_strength = "";
            inner_text = "";
        }
    }

    @Gsonlizable
    public static class StyleList {
        public final List<StyleItem> style_guid = Collections.emptyList();

        private StyleList() {
        }
    }

    /**
     * Raw JSON objects, read key by key through PatternWrapper rather than bound to fields.
     */
    @Gsonlizable
    public static class PatternGuidList {
        public final List<JsonObject> pattern_guid = Collections.emptyList();

        private PatternGuidList() {
        }
    }

    /**
     * Elements may be JSON objects of attributes or bare strings; buildPaletteData checks each
     * element to choose the TextureItem constructor.
     */
    @Gsonlizable
    public static class TextureList {
        public final List<JsonElement> texture = Collections.emptyList();

        private TextureList() {
        }
    }

    public static class TextureItem {
        private final JsonObject json;

        public TextureItem(final JsonObject json) {
            this.json = json;
        }

        public String getInnerText() {
            return GsonHelper.getString(json, "inner_text", "");
        }

        /**
         * Copies every key except inner_text and strips a leading "attr_", e.g.
         * {"inner_text":"t1","attr_size":"3","mode":"a"} gives {"size":"3","mode":"a"}; if
         * "attr_x" and "x" both exist, the one iterated later replaces the other, and an object
         * value makes getAsString throw.
         */
        public Palette.GlowShimmerSettings toTextureData() {
            final JsonObject advancedElements = new JsonObject();
            for (final Map.Entry<String, JsonElement> entry : json.entrySet()) {
                final String key = entry.getKey();
                if ("inner_text".equals(key)) {
                    continue;
                }

                if (key.startsWith("attr_")) {
                    advancedElements.addProperty(key.substring(5), entry.getValue().getAsString());
                } else {
                    advancedElements.addProperty(key, entry.getValue().getAsString());
                }
            }
            return new Palette.GlowShimmerSettings(advancedElements, false);
        }

        /**
         * Used for a bare-string texture: the string becomes the inner text and no other
         * attributes exist, so toTextureData yields an empty object.
         */
        public TextureItem(final String key) {
            this.json = new JsonObject();
            json.addProperty("inner_text", key);
        }
    }

    /**
     * Built from the template's three lighting strings and serialized with GsonHelper.gson into
     * the EffectTemplate.
     */
    @Gsonlizable
    public static class LightingSettings {
        public final String transparency;
        public final String light;
        public final String diffuse;

        private LightingSettings(final LightingSettingsBuilder builder) {
            this.transparency = builder.transparency;
            this.light = builder.light;
            this.diffuse = builder.diffuse;
        }

        /**
         * Fields start null until set; build copies the current values, so setter calls made
         * afterwards do not change settings already built.
         */
        public static final class LightingSettingsBuilder {
            public String transparency;
            public String light;
            public String diffuse;

            public LightingSettingsBuilder() {
            }

            public LightingSettingsBuilder(final LightingSettings item) {
                this.transparency = item.transparency;
                this.light = item.light;
                this.diffuse = item.diffuse;
            }

            public LightingSettingsBuilder setTransparency(final String transparency) {
                this.transparency = transparency;
                return this;
            }

            public LightingSettingsBuilder setLight(final String light) {
                this.light = light;
                return this;
            }

            public LightingSettingsBuilder setDiffuse(final String diffuse) {
                this.diffuse = diffuse;
                return this;
            }

            public LightingSettings build() {
                return new LightingSettings(this);
            }
        }
    }

    /**
     * Fills result in this order: SKU guid, colors, styles, textures, patterns, effect template,
     * then id records. It returns early when the guid is empty or shouldSkipPalette says so.
     */
    private static Optional<TemplateHelper.ParseData> buildPaletteData(final PaletteTemplate template, final TemplateHelper.ParseData data,
                                                                       final String type,
                                                                       final YMKPrimitiveData.SourceType skuType,
                                                                       final ComponentMap componentMap) {
        // Worker-thread guard; the palette existence check below queries the database through
        // PaletteDao.
        Threads.assertWorkerThread();

        Objects.requireNonNull(template);

        // Appending to the caller's ParseData lets one result collect entries from several
        // templates.
        final TemplateHelper.ParseData result = data == null
                ? new TemplateHelper.ParseData()
                : data;

        // Recorded before the guid and skip checks, so the SKU guid is kept even when the palette
        // itself is dropped.
        if (!TextUtils.isEmpty(template.attr_sku_guid)) {
            result.skuGuids.add(template.attr_sku_guid);
        }

        // An empty guid only logs; the result returns holding whatever it already had plus the SKU
        // guid.
        if (TextUtils.isEmpty(template.attr_guid)) {
            Log.e("IDC-Palette", "[toProcessData] palette guid is empty");
            return TemplateConverter.toOptional(result);
        }

        // An already-stored palette that shouldSkipPalette rejects contributes nothing beyond the
        // SKU guid added above.
        if (shouldSkipPalette(template.attr_guid, skuType)) {
            Log.info("IDC-Palette",
                    "[toProcessData] skip add palette guid=" + template.attr_guid);
            return TemplateConverter.toOptional(result);
        }

        // One system id per palette, shared by every ColorInfo built below and by the
        // EffectTemplate.
        final String systemId = TemplateHelper.generateSystemId();

        // Copy of the first engine color list, or null when none exists; color i takes entry i,
        // and indexes past its end pass null to formatEngineColorString.
        final List<String> engineColorList = MoreCollections.isCollectionNullOrEmpty(template.engine_colors)
                ? null
                : new ArrayList<String>(template.engine_colors.get(0).engine_color);

        final int totalColorCount;

        if (!MoreCollections.isCollectionNullOrEmpty(template.colors)) {
            // The count is the larger list size: with 3 plain colors and 5 level colors it is 5,
            // while result.colors gains 3 + 5 = 8 entries from the two loops.
            final int colorsCount = Math.max(template.colors.get(0).color.size(), template.colors.get(0).level_color.size());
            totalColorCount = colorsCount;

            final String raw_color_alphas = template.attr_color_intensities;
            // split(",") does no trimming, so "80, 60" hands " 60" to TemplateConsts.parseInt; an
            // empty attribute gives an empty array, so every color gets -1.
            final String[] color_alphas =
                    TextUtils.isEmpty(raw_color_alphas)
                            ? new String[0]
                            : raw_color_alphas.split(",");

            final String raw_shine_intensity = template.attr_shine_intensities;
            final String[] shine_intensity =
                    TextUtils.isEmpty(raw_shine_intensity)
                            ? new String[0]
                            : raw_shine_intensity.split(",");

            // A size mismatch is only logged; isShimmerAt returns false for any index past the
            // flag list.
            if (!MoreCollections.isCollectionNullOrEmpty(template.color_is_shimmers)) {
                final int isShimmerCount = template.color_is_shimmers.get(0).color_is_shimmer.size();
                if (colorsCount != isShimmerCount) {
                    Log.warn(
                            "IDC-Palette",
                            "parse() warning. colorCount("
                                    + colorsCount
                                    + ") != isShimmerCount("
                                    + isShimmerCount
                                    + ") (paletteGuid="
                                    + template.attr_guid
                                    + ")");
                }
            }

            // Plain colors are appended first, then level colors, so result.colors keeps that
            // order.
            for (int i = 0; i < template.colors.get(0).color.size(); i++) {
                final boolean isShimmer = isShimmerAt(template.color_is_shimmers, i);
                // -1 when the intensity list is absent or shorter than the color list.
                final int shimmerIntensity =
                        MoreCollections.isCollectionNullOrEmpty(template.shimmer_intensities)
                                || i >= template.shimmer_intensities.get(0).shimmer_intensity.size()
                                ? -1
                                : TemplateConsts.parseInt(template.shimmer_intensities.get(0).shimmer_intensity.get(i));
                // Example: intensities "80,60" with three colors give index 0 the parsed "80",
                // index 1 the parsed "60" and index 2 the value -1.
                final int colorAlphas = i < color_alphas.length ? TemplateConsts.parseInt(color_alphas[i]) : -1;
                final int shineIntensity = shine_intensity.length > i ? TemplateConsts.parseInt(shine_intensity[i]) : -1;
                final String engineColor = YMKPrimitiveData.MakeupColor.ExtraData.formatEngineColorString((engineColorList != null && engineColorList.size() > i) ? engineColorList.get(i)
                        : null);

                // The config text comes from createJsonObject(...).toString(); the hair dye mode
                // is passed through unchanged, even when empty.
                final String configXml = YMKPrimitiveData.MakeupColor.ExtraData.createJsonObject("", "",
                        String.valueOf(isShimmer),
                        String.valueOf(shimmerIntensity), engineColor,
                        String.valueOf(shineIntensity), template.attr_hair_dye_mode, "", "", "").toString();

                // Trimmed before normalizeColor; the alpha goes into ColorInfo as a string, "-1"
                // when no intensity was given.
                final String colorName = TemplateHelper.normalizeColor(template.colors.get(0).color.get(i).trim());

                final ColorInfo colorInfo = new ColorInfo(systemId, type, colorName, String.valueOf(colorAlphas),
                        skuType.name(), configXml, "", "");
                result.colors.add(colorInfo);
            }

            // Shimmer flag i applies both to plain color i above and to level color i here.
            for (int i = 0; i < template.colors.get(0).level_color.size(); i++) {
                final String levelColor = template.colors.get(0).level_color.get(i).trim();

                final ColorInfo colorInfoV2;

                // A level color is 12 hex digits: two 2-digit values followed by a 6-digit color
                if (levelColor.length() != 12) {
                    // A malformed entry still adds a ColorInfo, as "000000" with an empty JSON
                    // config and alpha -1, so result.colors gains one entry per level color.
                    colorInfoV2 = new ColorInfo(systemId, type, "000000", String.valueOf(-1),
                            skuType.name(), "{}", "", "");
                } else {
                    // Only characters 0-1, 2-3 and 6-11 are read. For "1E5000FF8040" the pairs
                    // give 30 and 80, characters 4-5 are unread, and the color is "FF8040".
                    final String colorName = levelColor.substring(6).toUpperCase(Locale.getDefault());
                    final boolean isShimmer = isShimmerAt(template.color_is_shimmers, i);
                    // Integer.parseInt with radix 16 throws NumberFormatException if either pair
                    // is not hex; only the length is checked beforehand.
                    final String configXml = YMKPrimitiveData.MakeupColor.ExtraData.buildColorJson(Integer.parseInt(levelColor.substring(0, 2), 16), Integer.parseInt(levelColor.substring(2, 4), 16),
                            isShimmer,
                            0, "", 0,
                            "", -1000, -1, -1000).toString();
                    colorInfoV2 = new ColorInfo(systemId, type, colorName, String.valueOf(-1),
                            skuType.name(), configXml, "", "");
                }

                result.colors.add(colorInfoV2);
            }

        } else {
            totalColorCount = 0;
        }

        // Each style becomes a PaletteItem under the palette guid, with its inner text trimmed.
        if (!MoreCollections.isCollectionNullOrEmpty(template.styles)) {
            for (final StyleItem styleItem : template.styles.get(0).style_guid) {
                final String raw_inner_ratio = styleItem.attr_inner_ratio;
                final String raw_feather_strength = styleItem.attr_feather_strength;
                final String inner_text = styleItem.inner_text;

                // The casts truncate toward zero: "35.7" becomes 35 and "-0.9" becomes 0; an empty
                // or non-numeric string makes parseFloat throw.
                final int innerRatio = (int) Float.parseFloat(raw_inner_ratio);
                final int featherStrength = (int) Float.parseFloat(raw_feather_strength);
                // Always 100; the value is parsed from a constant string.
                final int ratioScale = (int) Float.parseFloat("100");

                final PaletteItem item = new PaletteItem(template.attr_guid,
                        inner_text.trim(), innerRatio, featherStrength, ratioScale);
                result.paletteItems.add(item);
            }
        }

        if (!MoreCollections.isCollectionNullOrEmpty(template.textures)) {
            for (final JsonElement jelement : template.textures.get(0).texture) {
                // An object element keeps all its attributes; any other element is read with
                // getAsString and becomes the inner text alone.
                final TextureItem textureItem = jelement.isJsonObject()
                        ? new TextureItem(jelement.getAsJsonObject())
                        : new TextureItem(jelement.getAsString());
                final Palette palette = new Palette(
                        template.attr_guid,
                        textureItem.getInnerText(),
                        textureItem.toTextureData());
                result.palettes.add(palette);
            }
        }

        final List<PatternPaletteInfo> patternPaletteInfoList = new ArrayList<>();
        // Registered under the palette guid before it is filled, so both pattern loops below add
        // to the list the map already holds; the entry exists even when no patterns are present.
        result.paletteComponents.put(template.attr_guid, patternPaletteInfoList);

        // Each object's inner text, color intensities and hidden intensity become arguments; every
        // remaining key goes into the extra data through toPatternData.
        if (!MoreCollections.isCollectionNullOrEmpty(template.patterns)) {
            for (final JsonObject patternGuid : template.patterns.get(0).pattern_guid) {
                final PatternWrapper pw = new PatternWrapper(patternGuid);
                final String inner_text = pw.getInnerText();
                final String attr_color_intensities = pw.getColorIntensities();
                final String hiddenIntensity = pw.getHiddenIntensity();
                final PatternPaletteInfo patternPaletteInfo = new PatternPaletteInfo(inner_text, template.attr_guid,
                        skuType.name(), totalColorCount, attr_color_intensities, "", hiddenIntensity, pw.toPatternData());
                patternPaletteInfoList.add(patternPaletteInfo);
            }
        }

        // Each supported pattern needs at least one color_references entry, because get(0) on the
        // empty default list throws.
        if (!MoreCollections.isCollectionNullOrEmpty(template.supported_patterns)) {
            for (final PatternItem patternItem : template.supported_patterns.get(0).pattern) {
                if (TextUtils.isEmpty(patternItem.attr_pattern_guid)) {
                    continue;
                }

                String attr_palette_color_index = "";
                String attr_color_intensity = "";
                String attr_shine_intensity = "";
				String attr_ombre_range = "";
                String attr_ombre_line_offset = "";
                String attr_coloring_section = "";
                for (final ColorReference colorReference : patternItem.color_references.get(0).color_reference) {
                    // The separator is added only once the accumulator is non-empty: indexes "0"
                    // and "2" give "0, 2". An empty first value adds no separator, so the next
                    // value stands alone, and an empty later value leaves a trailing ", ".
                    attr_palette_color_index += (TextUtils.isEmpty(attr_palette_color_index) ? "" : ", ") + colorReference.attr_palette_color_index;
                    attr_color_intensity += (TextUtils.isEmpty(attr_color_intensity) ? "" : ", ") + colorReference.attr_color_intensity;
                    attr_shine_intensity += (TextUtils.isEmpty(attr_shine_intensity) ? "" : ", ") + colorReference.attr_shine_intensity;
                    attr_ombre_range += (TextUtils.isEmpty(attr_ombre_range) ? "" : ", ") + colorReference.attr_ombre_range;
                    attr_ombre_line_offset += (TextUtils.isEmpty(attr_ombre_line_offset) ? "" : ", ") + colorReference.attr_ombre_line_offset;
                    attr_coloring_section += (TextUtils.isEmpty(attr_coloring_section) ? "" : ", ") + colorReference.attr_coloring_section;
                }

                // Thickness, smoothness and four joined strings travel in the extra params; the
                // joined color indexes and color intensities are passed as constructor arguments
                // instead.
                final JsonObject properties = new JsonObject();
                properties.addProperty("thickness", patternItem.attr_thickness);
                properties.addProperty("smoothness", patternItem.attr_smoothness);
                properties.addProperty("shine_intensities", attr_shine_intensity);
                properties.addProperty("ombre_range", attr_ombre_range);
                properties.addProperty("ombre_line_offset", attr_ombre_line_offset);
                properties.addProperty("coloring_section", attr_coloring_section);
                final PatternPaletteInfo.ExtraParams extra = new PatternPaletteInfo.ExtraParams(properties, false);

                final PatternPaletteInfo item = new PatternPaletteInfo(patternItem.attr_pattern_guid, template.attr_guid, attr_palette_color_index,
                        skuType.name(), totalColorCount, attr_color_intensity, "", "", extra);
                patternPaletteInfoList.add(item);
            }
        }

        // Only the first localization entry is serialized; with none, the name is the empty
        // string.
        final String localizedName = MoreCollections.isCollectionNullOrEmpty(template.name)
                ? ""
                : Localization.toJson(template.name.get(0)).toString();

        // The thumbnail attribute is the lookup key into the component map, and the spec found is
        // resolved together with the palette guid.
        final DownloadTaskSpec iconUri = componentMap.components.get(template.attr_thumbnail);
        final String thumbnailPath = DownloadTaskSpec.resolvePath(template.attr_guid, iconUri);

        // Lighting strings are copied as they are, including empty ones.
        final LightingSettings lightingSettings = new LightingSettings
                .LightingSettingsBuilder()
                .setTransparency(template.attr_transparency)
                .setLight(template.attr_light)
                .setDiffuse(template.attr_diffuse)
                .build();

        // The download flag is true only for SourceType.DOWNLOAD; the color count matches the
        // value given to every PatternPaletteInfo above.
        final EffectTemplate effectTemplate = new EffectTemplate(template.attr_guid, systemId, totalColorCount,
                localizedName, thumbnailPath, skuType.name(), TemplateHelper.DEFAULT_VERSION,
                skuType == YMKPrimitiveData.SourceType.DOWNLOAD, template.attr_sku_guid, type, template.attr_color_number, template.attr_subtype,
                GsonHelper.gson.toJson(lightingSettings));
        result.effectTemplates.add(effectTemplate);

        // Every pattern listed for this palette gets an ID_SYSTEM record keyed by its pattern
        // guid; addSystemId skips empty guids.
        for (final PatternPaletteInfo item : patternPaletteInfoList) {
            addSystemId(result, item.getPatternGuid(), type, skuType);
        }

        // Iterates all of result.palettes, so with a reused ParseData, textures from earlier
        // templates are recorded here too.
        for (final Palette item : result.palettes) {
            // For the BLUSH feature type, textures get no id records.
            if (!SkuBeautyMode.FeatureType.BLUSH.toString().equals(type)) {
                addSystemId(result, item.getTextureId(), type, skuType);
            }
        }

        return TemplateConverter.toOptional(result);
    }

    /**
     * Records one ID_SYSTEM lookup for a non-empty id, keyed by that id, with the type converted
     * through TemplateConsts.fromTemplateName.
     */
    private static void addSystemId(final TemplateHelper.ParseData params, final String idc,
                                    final String type, final YMKPrimitiveData.SourceType skuType) {
        if (TextUtils.isEmpty(idc)) {
            return;
        }
        params.idRecords.put(idc, new TemplateHelper.IdRecord(idc, TemplateHelper.IdRecord.LookupType.ID_SYSTEM,
                TemplateConsts.fromTemplateName(type), skuType));
    }

    /**
     * True means skip: (DEFAULT, SKU) gives true, (null, SKU) false, (DOWNLOAD, DOWNLOAD) true and
     * (DOWNLOAD, SKU) false.
     */
    private static boolean isSourceAllowed(final YMKPrimitiveData.SourceType source, final YMKPrimitiveData.SourceType newSource) {
        return source == YMKPrimitiveData.SourceType.DEFAULT || newSource != YMKPrimitiveData.SourceType.SKU;
    }

    /**
     * An empty id returns false without opening the database.
     */
    private static boolean existsInDatabase(final String systemIdOrGuid) {
        Threads.assertWorkerThread();
        return !TextUtils.isEmpty(systemIdOrGuid)
                && PaletteDao.exists(YMKDatabase.getReadableDatabase2(), systemIdOrGuid);
    }

    /**
     * Returns false whenever no row exists for the guid, so a palette not yet stored is processed;
     * for a stored one, the result of isSourceAllowed on the stored and incoming sources decides.
     */
    public static boolean shouldSkipPalette(final String guid, final YMKPrimitiveData.SourceType newSource) {
        Threads.assertWorkerThread();

        if (existsInDatabase(guid)) {
            final String currentSourceStr = PaletteDao.getSourceById(YMKDatabase.getReadableDatabase2(), guid, true);

            // An empty stored source maps to null, which isSourceAllowed treats as not DEFAULT; a
            // non-empty string that is not a SourceType constant name makes valueOf throw
            // IllegalArgumentException.
            final YMKPrimitiveData.SourceType currentSource =
                    TextUtils.isEmpty(currentSourceStr) ? null : YMKPrimitiveData.SourceType.valueOf(currentSourceStr);

            // An existing palette is skipped when it is a default one or the new source is not a SKU
            return isSourceAllowed(currentSource, newSource);
        }

        return false;
    }

    /**
     * False when the flag list is absent or shorter than position; otherwise the flag string is
     * parsed with TemplateHelper.parseBoolean.
     */
    private static boolean isShimmerAt(final List<ShimmerFlagList> isShimmerList, final int position) {
        return !MoreCollections.isCollectionNullOrEmpty(isShimmerList) && position < isShimmerList.get(0).color_is_shimmer.size()
                && TemplateHelper.parseBoolean(isShimmerList.get(0).color_is_shimmer.get(position));
    }

    /**
     * Reads pattern attributes by raw JSON key, passing "" as the fallback argument of each
     * getString call.
     */
    static class PatternWrapper {
        private final JsonObject json;

        PatternWrapper(JsonObject json) {
            this.json = json;
        }

        String getInnerText() {
            return GsonHelper.getString(json, "inner_text", "");
        }

        String getColorIntensities() {
            return GsonHelper.getString(json, "attr_color_intensities", "");
        }

        String getHiddenIntensity() {
            return GsonHelper.getString(json, "attr_hidden_intensity", "");
        }

        /**
         * Drops the three keys already read by the getters and strips a leading "attr_", e.g.
         * {"inner_text":"p1","attr_color_intensities":"50","attr_width":"2","scale":"1"} gives
         * {"width":"2","scale":"1"}.
         */
        PatternPaletteInfo.ExtraParams toPatternData() {
            final JsonObject advancedElements = new JsonObject();
            for (final Map.Entry<String, JsonElement> entry : json.entrySet()) {
                final String key = entry.getKey();
                if ("inner_text".equals(key) || "attr_color_intensities".equals(key) || "attr_hidden_intensity".equals(key)) {
                    continue;
                }

                if (key.startsWith("attr_")) {
                    advancedElements.addProperty(key.substring(5), entry.getValue().getAsString());
                } else {
                    advancedElements.addProperty(key, entry.getValue().getAsString());
                }
            }
            return new PatternPaletteInfo.ExtraParams(advancedElements, false);
        }
    }
}
