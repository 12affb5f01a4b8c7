/*
 * Converts a makeup template tree, read through Gson into the nested @Gsonlizable classes below,
 * into a ParseData bundle of look, localization, palette, style, color and effect records. process
 * hands the parser's root MakeupData to toProcessData. That method reads only the first look of
 * the first preset. It turns each look category into localization entries and a look item, passes
 * every palette template of each makeup category to PaletteTemplate.toProcessData, and then builds
 * effect records through addEffect, one per effect or one per pattern palette entry. It adds a
 * LookInfo last. The same ParseData is passed through every helper and fills up as they run, and
 * both entry paths assert that they are on a worker thread.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizationEntry;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookItem;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteItem;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteQuery;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.template.EffectTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.template.TemplateHelper.ParseData;
import com.renvivel.perfectlib.ph.template.TemplateParser;
import com.renvivel.perfectlib.ph.template.idc.Localization;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate.LightingSettings;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor.ExtraData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.EffectInfo.Extras;
import com.renvivel.perfectlib.ymk.template.EffectInfo.Intensities;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.thirdparty.com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Holds the root of a parsed makeup template and converts it into ParseData on demand; the class
 * keeps no state other than the makeup field.
 */
@Gsonlizable
public final class MakeupDataParser {

    /**
     * Root of the template that toProcessData reads from. It starts as the shared
     * MakeupData.Instance, whose lists are empty and whose version strings are "".
     */
    public final MakeupData makeup = MakeupData.Instance;

    /**
     * Shared parser whose makeup is the empty MakeupData.Instance; processing it as is returns
     * Optional.absent() because presets is empty.
     */
    public static final MakeupDataParser Instance = new MakeupDataParser();

    private MakeupDataParser() {
    }

    /**
     * Root element of a makeup template: version attributes, the look presets, and one list of
     * palette groups per makeup category.
     */
    @Gsonlizable
    public static final class MakeupData {
        /**
         * Empty root: every list is empty and both version attributes are "".
         */
        public static final MakeupData Instance = new MakeupData();

        /**
         * Read twice in toProcessData: parsed as a float for the template version that each effect
         * carries, and parsed as an int for the LookInfo version.
         */
        public final String attr_version;
        public final String attr_content_version;
        /**
         * Only presets.get(0).preset.get(0) is read; any further presets or looks are ignored.
         */
        public final List<Preset> presets = Collections.emptyList();
        /**
         * Each of these category lists is passed to addPaletteItems with a group name equal to the
         * field name, such as "eye_line".
         */
        public final List<PaletteGroup> eye_line = Collections.emptyList();
        public final List<PaletteGroup> eye_lash = Collections.emptyList();
        public final List<PaletteGroup> eye_shadow = Collections.emptyList();
        public final List<PaletteGroup> eye_brow = Collections.emptyList();
        public final List<PaletteGroup> eye_contact = Collections.emptyList();
        public final List<PaletteGroup> skin_toner = Collections.emptyList();
        public final List<PaletteGroup> blush = Collections.emptyList();
        public final List<PaletteGroup> skin_smooth = Collections.emptyList();
        public final List<PaletteGroup> lipstick = Collections.emptyList();
        public final List<PaletteGroup> eye_wear = Collections.emptyList();
        public final List<PaletteGroup> hair_band = Collections.emptyList();
        public final List<PaletteGroup> hair_dye = Collections.emptyList();
        public final List<PaletteGroup> face_art = Collections.emptyList();
        public final List<PaletteGroup> lip_liner = Collections.emptyList();
        public final List<PaletteGroup> face_contour_pattern = Collections.emptyList();
        public final List<PaletteGroup> nail = Collections.emptyList();

        private MakeupData() {
            attr_version = "";
            attr_content_version = "";
        }

        /**
         * One palette group of a makeup category; addPaletteItems walks group, list and template
         * in order.
         */
        @Gsonlizable
        public static final class PaletteGroup {

            /**
             * Each PaletteList holds the PaletteTemplate entries that are converted with
             * SourceType.DOWNLOAD.
             */
            public final List<PaletteList> palettes = Collections.emptyList();

            private PaletteGroup() {
            }

            @Gsonlizable
            public static final class PaletteList {

                public final List<PaletteTemplate> palette = Collections.emptyList();

                private PaletteList() {
                }

            }

        }

        /**
         * Wrapper around the looks of one preset; only the first Look is converted.
         */
        @Gsonlizable
        public static final class Preset {

            public final List<Look> preset = Collections.emptyList();

            private Preset() {
            }

        }

        /**
         * A single look: its attributes feed the final LookInfo, and attr_guid becomes the preset
         * GUID on every look item and effect record built from it.
         */
        @Gsonlizable
        public static final class Look {
            public final String attr_thumbnail;
            public final String attr_preview_image;
            public final String attr_supported_mode;
            public final String attr_look_type;
            public final String attr_guid;
            /**
             * Each entry yields at least one EffectInfo, except a patterned entry whose patterns
             * have no palettes. An entry at index n is given order n + 1.
             */
            public final List<Effect> effect = Collections.emptyList();
            /**
             * Only the first localization is used, serialized with toJsonString as the look name;
             * an empty or null list gives "".
             */
            public final List<Localization> name = Collections.emptyList();
            public final List<Localization> description = Collections.emptyList();
            /**
             * Each category whose look_category list is non-empty yields 21 localization entries
             * and one LookItem.
             */
            public final List<LookCategory> look_categories = Collections.emptyList();

            private Look() {
                attr_thumbnail = "";
                attr_preview_image = "";
                attr_supported_mode = "";
                attr_look_type = "";
                attr_guid = "";
            }

            /**
             * One makeup effect. Scalar settings are lists whose first trimmed element is the
             * value. The color and intensity lists are read per color index.
             */
            @Gsonlizable
            public static final class Effect {

                /**
                 * First value becomes the effect type; it is null when absent. The value "blush"
                 * triggers the texture lookup in addEffect.
                 */
                public final List<String> effect_type = Collections.emptyList();

                /**
                 * Read only when the effect has no patterns; a patterned effect takes the GUID
                 * from each Pattern2 instead.
                 */
                public final List<String> pattern_guid = Collections.emptyList();
                /**
                 * Fallback palette GUID. A non-empty color GUID or a pattern palette entry takes
                 * its place.
                 */
                public final List<String> palette_guid = Collections.emptyList();
                /**
                 * Only the first ColorList is read: its color entries set the color count and its
                 * level_color strings set the level count.
                 */
                public final List<ColorList> colors = Collections.emptyList();
                /**
                 * Parallel to colors by index; an index beyond the first list's length gives -1
                 * for that color's intensity.
                 */
                public final List<ColorIntensityList> color_intensities = Collections.emptyList();
                /**
                 * Parallel to colors by index; a shorter list only logs a warning, and missing
                 * indexes count as non-shimmer.
                 */
                public final List<ColorShimmerList> color_is_shimmers = Collections.emptyList();
                public final List<ShimmerIntensityList> shimmer_intensities = Collections.emptyList();
                public final List<ShineIntensityList> shine_intensities = Collections.emptyList();

                /**
                 * Only the first PatternList is read. Each Pattern2 in it gets its own sublist of
                 * mask index pairs.
                 */
                public final List<PatternList> patterns = Collections.emptyList();
                public final List<TextureList> textures = Collections.emptyList();

                public final List<String> hidden_intensity = Collections.emptyList();
                /**
                 * The brow values other than browdefinition fall back to -1000 when they do not
                 * parse; see the Intensities builder in addEffect.
                 */
                public final List<String> browdefinition = Collections.emptyList();
                public final List<String> browcurvature = Collections.emptyList();
                public final List<String> browthickness = Collections.emptyList();
                public final List<String> browpositionx = Collections.emptyList();
                public final List<String> browpositiony = Collections.emptyList();
                public final List<String> browheadlocation = Collections.emptyList();
                public final List<String> browtaillocation = Collections.emptyList();
                public final List<String> radius = Collections.emptyList();
                /**
                 * A style entry and palette item are created only when both feather_strength and
                 * inner_ratio are non-empty.
                 */
                public final List<String> feather_strength = Collections.emptyList();
                public final List<String> inner_ratio = Collections.emptyList();
                public final List<String> foundation_intensity_mode = Collections.emptyList();

                public final List<String> global_intensity = Collections.emptyList();
                public final List<String> colored_mask_index = Collections.emptyList();
                public final List<String> position = Collections.emptyList();

                public final List<String> sku_set = Collections.emptyList();

                public final List<String> ombre_range = Collections.emptyList();
                public final List<String> ombre_line_offset = Collections.emptyList();
                public final List<String> coloring_section = Collections.emptyList();
                public final List<String> thickness = Collections.emptyList();
                public final List<String> smoothness = Collections.emptyList();
                public final List<String> intensity = Collections.emptyList();

                /**
                 * The first values of transparency, light and diffuse go both into the
                 * LightingSettings JSON of any EffectTemplate and into the effect extras.
                 */
                public final List<String> nail_position = Collections.emptyList();
                public final List<String> transparency = Collections.emptyList();
                public final List<String> light = Collections.emptyList();
                public final List<String> diffuse = Collections.emptyList();

                private Effect() {
                }

                @Gsonlizable
                public static final class PatternList {

                    public final List<Pattern2> pattern = Collections.emptyList();

                    private PatternList() {
                    }

                    /**
                     * One pattern of an effect. Its palette entries each yield a separate
                     * EffectInfo carrying this pattern's GUID.
                     */
                    @Gsonlizable
                    public static final class Pattern2 {

                        public final String attr_pattern_guid;

                        /**
                         * Parsed as an int and paired with a PatternPaletteInfo, but only when
                         * both this value and the entry's palette color index are non-empty.
                         */
                        public final String attr_pattern_mask_index;

                        public final List<PatternPaletteList> palettes = Collections.emptyList();

                        private Pattern2() {
                            attr_pattern_guid = "";
                            attr_pattern_mask_index = "";
                        }

                        @Gsonlizable
                        public static final class PatternPaletteList {

                            public final List<PatternPaletteEntry> palette = Collections.emptyList();

                            private PatternPaletteList() {
                            }

                            /**
                             * A palette reference inside a pattern. Its GUID replaces
                             * effect.palette_guid for the EffectInfo built from it.
                             */
                            @Gsonlizable
                            public static final class PatternPaletteEntry {

                                public final String attr_palette_guid;

                                /**
                                 * Passed as a string into PatternPaletteInfo and parsed as an int
                                 * for the palette color index in the extras.
                                 */
                                public final String attr_palette_color_index;

                                private PatternPaletteEntry() {
                                    attr_palette_guid = "";
                                    attr_palette_color_index = "";
                                }

                            }

                        }

                    }

                }

                @Gsonlizable
                public static final class TextureList {

                    public final List<String> texture = Collections.emptyList();

                    private TextureList() {
                    }

                }

                /**
                 * Colors of an effect: explicit color entries are read first, then level_color
                 * strings, and both go into the same color list.
                 */
                @Gsonlizable
                public static final class ColorList {

                    public final List<ColorEntry> color = Collections.emptyList();
                    /**
                     * Entries must be 12 characters after trimming or they become a black "000000"
                     * chip. For "1A2B00FF8800", characters 0–1 and 2–3 parse as hex 26 and 43 for
                     * the color JSON. Characters 6–11 give the chip "FF8800", and characters 4–5
                     * are not read.
                     */
                    public final List<String> level_color = Collections.emptyList();

                    private ColorList() {
                    }

                    /**
                     * One color: inner_text, trimmed, is the chip. A non-empty trimmed attr_guid
                     * is stored as the color GUID and replaces the effect's palette GUID.
                     */
                    @Gsonlizable
                    public static final class ColorEntry {
                        public final String attr_guid;
                        public final String inner_text;

                        private ColorEntry() {
                            attr_guid = "";
                            inner_text = "";
                        }

                        /**
                         * Builds an entry directly from a GUID and a chip string rather than
                         * through deserialization.
                         */
                        public ColorEntry(String attr_guid, String inner_text) {
                            this.attr_guid = attr_guid;
                            this.inner_text = inner_text;
                        }

                    }

                }

                @Gsonlizable
                public static final class ColorIntensityList {
                    public final List<String> color_intensity = Collections.emptyList();

                    private ColorIntensityList() {
                    }

                }

                @Gsonlizable
                public static final class ColorShimmerList {
                    public final List<String> color_is_shimmer = Collections.emptyList();

                    private ColorShimmerList() {
                    }

                }

                @Gsonlizable
                public static final class ShimmerIntensityList {
                    public final List<String> shimmer_intensity = Collections.emptyList();

                    private ShimmerIntensityList() {
                    }

                }

                @Gsonlizable
                public static final class ShineIntensityList {
                    public final List<String> shine_intensity = Collections.emptyList();

                    private ShineIntensityList() {
                    }

                }

            }

            /**
             * Localized category name; only the first element is used, and its def text becomes
             * the LookItem category value.
             */
            @Gsonlizable
            public static final class LookCategory {
                List<Localization> look_category = Collections.emptyList();

                private LookCategory() {
                }

            }
        }
    }

    /**
     * Entry point; it must run on a worker thread, and makeupItem supplies only the look type for
     * the LookInfo.
     */
    public Optional<ParseData> process(MakeupItem makeupItem, SourceType sourceType) {
        return toProcessData(this, makeupItem, sourceType);
    }

    /**
     * Returns absent when there is no preset, look or effect. Otherwise it returns the filled
     * ParseData, with the palette groups converted before the effects.
     */
    private static Optional<ParseData> toProcessData(MakeupDataParser that, MakeupItem makeupItem, SourceType sourceType) {
        // addEffect repeats this check. A blush effect may read the database there, so the whole
        // conversion is kept off the calling UI path.
        Threads.assertWorkerThread();
        Objects.requireNonNull(that);
        Objects.requireNonNull(sourceType);
        MakeupData makeupData = that.makeup;
        // An empty presets list, or a first preset with no looks, ends the conversion before any
        // data is built.
        if (MoreCollections.isCollectionNullOrEmpty(makeupData.presets) || MoreCollections.isCollectionNullOrEmpty(makeupData.presets.get(0).preset)) {
            Log.e("ZipInfo", "[toProcessData] preset is empty");
            return Optional.absent();
        }
        // The same float is passed to every addEffect call and ends up in each EffectTemplate and
        // in the extras.
        float templateVersion = TemplateConsts.parseFloat(makeupData.attr_version);
        MakeupData.Look look = makeupData.presets.get(0).preset.get(0);
        // A look with no effects is rejected as well, so a returned ParseData always has at least
        // one effect's worth of work attempted.
        if (MoreCollections.isCollectionNullOrEmpty(look.effect)) {
            Log.e("ZipInfo", "[toProcessData] effect is empty");
            return Optional.absent();
        }
        String presetGUID = look.attr_guid;
        // Collects every record from this call. It is discarded on the early returns above and
        // wrapped in the Optional at the end.
        final ParseData data = new ParseData();

        for (MakeupData.Look.LookCategory category : look.look_categories) {
            if (MoreCollections.isCollectionNullOrEmpty(category.look_category)) {
                continue;
            }
            addLocalizations(data, category.look_category.get(0));
            // The category value is the trimmed first def text, or "" when it is missing.
            data.lookItems.add(new LookItem(presetGUID, look.attr_look_type, firstValueOrEmpty(category.look_category.get(0).def), null, null, null, null));
        }

        // The palette templates run before any effect. In addEffect, hasPaletteComponent and the
        // blush lookup of that.palettes therefore see whatever these templates added.
        addPaletteItems(makeupData.eye_line, "eye_line", data);
        addPaletteItems(makeupData.eye_lash, "eye_lash", data);
        addPaletteItems(makeupData.eye_shadow, "eye_shadow", data);
        addPaletteItems(makeupData.eye_brow, "eye_brow", data);
        addPaletteItems(makeupData.eye_contact, "eye_contact", data);
        addPaletteItems(makeupData.skin_toner, "skin_toner", data);
        addPaletteItems(makeupData.blush, "blush", data);
        addPaletteItems(makeupData.skin_smooth, "skin_smooth", data);
        addPaletteItems(makeupData.lipstick, "lipstick", data);
        addPaletteItems(makeupData.eye_wear, "eye_wear", data);
        addPaletteItems(makeupData.hair_band, "hair_band", data);
        addPaletteItems(makeupData.hair_dye, "hair_dye", data);
        addPaletteItems(makeupData.face_art, "face_art", data);
        addPaletteItems(makeupData.lip_liner, "lip_liner", data);
        addPaletteItems(makeupData.face_contour_pattern, "face_contour_pattern", data);
        addPaletteItems(makeupData.nail, "nail", data);

        // The loop index is kept because addEffect stores it as the one-based order of every
        // EffectInfo built from this effect.
        for (int n = 0; n < look.effect.size(); n++) {
            MakeupData.Look.Effect effect = look.effect.get(n);

            // pattern related
            if (!MoreCollections.isCollectionNullOrEmpty(effect.patterns)) {
                // One sublist per pattern, filled by addEffect with (mask index,
                // PatternPaletteInfo) pairs. A pattern with no palettes still adds an empty
                // sublist, so there is one sublist per pattern.
                List<List<Pair<Integer, PatternPaletteInfo>>> maskIndexPatternTotalsList = new ArrayList<>();

                for (MakeupData.Look.Effect.PatternList.Pattern2 pattern : effect.patterns.get(0).pattern) {
                    List<Pair<Integer, PatternPaletteInfo>> maskIndexPatternSubList = new ArrayList<>();
                    maskIndexPatternTotalsList.add(maskIndexPatternSubList);

                    if (!MoreCollections.isCollectionNullOrEmpty(pattern.palettes)) {
                        for (MakeupData.Look.Effect.PatternList.Pattern2.PatternPaletteList.PatternPaletteEntry paletteEntry : pattern.palettes.get(0).palette) {
                            // One call per palette entry, so an effect with 2 patterns of 3
                            // entries each yields 6 EffectInfos that share the same order.
                            addEffect(sourceType, data, effect, presetGUID, templateVersion, n, pattern, paletteEntry, maskIndexPatternSubList);
                        }
                    }
                }

                // Runs once per patterned effect, after all its patterns have added their pairs.
                TemplateParser.mergePatterns(data, maskIndexPatternTotalsList);
            } else {
                // Non-patterned path: the nulls make addEffect take the pattern and palette GUIDs
                // from the effect's own lists and skip mask pairing.
                addEffect(sourceType, data, effect, presetGUID, templateVersion, n, null, null, null);
            }
        }

        // Added after all effects. The source name comes from sourceType, and downloaded is true
        // only for SourceType.DOWNLOAD.
        data.lookInfos.add(
            new LookInfo.LookBuilder(presetGUID)
                .setVersion(TemplateConsts.parseInt(makeupData.attr_version))
                .setName(MoreCollections.isCollectionNullOrEmpty(look.name) ? "" : look.name.get(0).toJsonString())
                .setDescription(MoreCollections.isCollectionNullOrEmpty(look.description) ? "" : look.description.get(0).toJsonString())
                .setThumbnail(look.attr_thumbnail)
                .setPreviewImage(look.attr_preview_image)
                .setSource(sourceType.name())
                .setSupportedMode(look.attr_supported_mode)
                .setDownloaded(sourceType == SourceType.DOWNLOAD)
                .setExtraInfo("")
                .setLookType(makeupItem.getLookType().value)
                .build());

        // Optional.of wraps the built data as the present result.
        return Optional.of(data);
    }

    /**
     * Trimmed first element, or null when the list is null or empty.
     */
    private static String firstValue(List<String> innerTextList) {
        return firstValueOrDefault(innerTextList, null);
    }

    /**
     * Shared by the other first-value helpers: it returns defaultValue for a null or empty list,
     * otherwise the first element trimmed.
     */
    private static String firstValueOrDefault(List<String> innerTextList, String defaultValue) {
        return !MoreCollections.isCollectionNullOrEmpty(innerTextList) ? innerTextList.get(0).trim() : defaultValue;
    }

    /**
     * Trimmed first element, or "" when the list is null or empty.
     */
    private static String firstValueOrEmpty(List<String> innerTextList) {
        return firstValueOrDefault(innerTextList, "");
    }

    /**
     * Adds 21 entries, one per language code. Each carries the trimmed def text as its second
     * argument and that language's text, or "" when absent, as its third.
     */
    private static void addLocalizations(ParseData that, Localization l) {
        final String def = firstValueOrEmpty(l.def);
        that.localizationEntries.add(new LocalizationEntry("def", def, firstValueOrEmpty(l.def)));
        that.localizationEntries.add(new LocalizationEntry("enu", def, firstValueOrEmpty(l.enu)));
        that.localizationEntries.add(new LocalizationEntry("cht", def, firstValueOrEmpty(l.cht)));
        that.localizationEntries.add(new LocalizationEntry("chs", def, firstValueOrEmpty(l.chs)));
        that.localizationEntries.add(new LocalizationEntry("jpn", def, firstValueOrEmpty(l.jpn)));
        that.localizationEntries.add(new LocalizationEntry("kor", def, firstValueOrEmpty(l.kor)));
        that.localizationEntries.add(new LocalizationEntry("deu", def, firstValueOrEmpty(l.deu)));
        that.localizationEntries.add(new LocalizationEntry("esp", def, firstValueOrEmpty(l.esp)));
        that.localizationEntries.add(new LocalizationEntry("fra", def, firstValueOrEmpty(l.fra)));
        that.localizationEntries.add(new LocalizationEntry("ita", def, firstValueOrEmpty(l.ita)));
        that.localizationEntries.add(new LocalizationEntry("plk", def, firstValueOrEmpty(l.plk)));
        that.localizationEntries.add(new LocalizationEntry("ptb", def, firstValueOrEmpty(l.ptb)));
        that.localizationEntries.add(new LocalizationEntry("ptg", def, firstValueOrEmpty(l.ptg)));
        that.localizationEntries.add(new LocalizationEntry("prt", def, firstValueOrEmpty(l.prt)));
        that.localizationEntries.add(new LocalizationEntry("rus", def, firstValueOrEmpty(l.rus)));
        that.localizationEntries.add(new LocalizationEntry("nld", def, firstValueOrEmpty(l.nld)));
        that.localizationEntries.add(new LocalizationEntry("idn", def, firstValueOrEmpty(l.idn)));
        that.localizationEntries.add(new LocalizationEntry("mys", def, firstValueOrEmpty(l.mys)));
        that.localizationEntries.add(new LocalizationEntry("tha", def, firstValueOrEmpty(l.tha)));
        that.localizationEntries.add(new LocalizationEntry("tur", def, firstValueOrEmpty(l.tur)));
        that.localizationEntries.add(new LocalizationEntry("fas", def, firstValueOrEmpty(l.fas)));
    }

    /**
     * Builds one EffectInfo plus its color list. When needed it also adds a style entry, a palette
     * item, an EffectTemplate and a mask index pair. The palette GUID it settles on is also used
     * for the EffectInfo extras and the cache registration.
     */
    private static void addEffect(SourceType sourceType,
                                  ParseData that,
                                  MakeupData.Look.Effect effect,
                                  String presetGuid,
                                  float templateVersion,
                                  int effectIdx,
                                  MakeupData.Look.Effect.PatternList.Pattern2 pattern,
                                  MakeupData.Look.Effect.PatternList.Pattern2.PatternPaletteList.PatternPaletteEntry paletteEntry,
                                  List<Pair<Integer, PatternPaletteInfo>> maskIndexPatternSubList) {
        Threads.assertWorkerThread();
        Objects.requireNonNull(sourceType);
        Objects.requireNonNull(that);
        Objects.requireNonNull(effect);
        // Fresh IDs on every call. effectId keys this effect's color list and its EffectInfo.
        // colorId is shared by all ColorInfo of this call and is the fallback palette key.
        String effectId = TemplateHelper.generateId();
        String colorId = TemplateHelper.generateId();

        // Pattern and palette entries take priority over the effect's own GUID lists. With no
        // pattern the pattern GUID is "" when absent, while the palette GUID can be null.
        String pattern_guid2 = pattern != null ? pattern.attr_pattern_guid : firstValueOrEmpty(effect.pattern_guid);
        String palette_guid2 = paletteEntry != null ? paletteEntry.attr_palette_guid : firstValue(effect.palette_guid);
        // Values read through firstValue stay null when absent, whereas those read through
        // firstValueOrEmpty become "".
        String effectType2 = firstValue(effect.effect_type);
        String nailPosition2 = firstValue(effect.nail_position);
        String transparency2 = firstValue(effect.transparency);
        String light2 = firstValue(effect.light);
        String diffuse2 = firstValue(effect.diffuse);
        String globalIntensity2 = firstValueOrEmpty(effect.global_intensity);
        String coloredMaskIndex2 = firstValueOrEmpty(effect.colored_mask_index);
        String position2 = firstValueOrEmpty(effect.position);
        String sku_set2 = firstValue(effect.sku_set);
        String ombreRange2 = firstValue(effect.ombre_range);
        String ombreLineOffest2 = firstValue(effect.ombre_line_offset);
        String coloringSection2 = firstValue(effect.coloring_section);
        String thickness2 = firstValueOrEmpty(effect.thickness);
        String smoothness2 = firstValueOrEmpty(effect.smoothness);
        String intensity2 = firstValueOrEmpty(effect.intensity);
        String hidden_intensity2 = firstValueOrEmpty(effect.hidden_intensity);
        String radius2 = firstValueOrEmpty(effect.radius);
        String foundationIntensityMode2 = firstValueOrEmpty(effect.foundation_intensity_mode);
        String browDefinition2 = firstValueOrEmpty(effect.browdefinition);
        String browCurvature2 = firstValueOrEmpty(effect.browcurvature);
        String browThickness2 = firstValueOrEmpty(effect.browthickness);
        String browPositionX2 = firstValueOrEmpty(effect.browpositionx);
        String browPositionY2 = firstValueOrEmpty(effect.browpositiony);
        String browHeadLocation2 = firstValueOrEmpty(effect.browheadlocation);
        String browTailLocation2 = firstValueOrEmpty(effect.browtaillocation);
        // Both counts are 0 when the effect has no ColorList.
        int colorCount = !effect.colors.isEmpty() ? effect.colors.get(0).color.size() : 0;
        int levelCount = !effect.colors.isEmpty() ? effect.colors.get(0).level_color.size() : 0;
        // Stays null when the effect has neither colors nor level colors, and the EffectInfo then
        // records a color count of 0.
        String levelCount2 = null;
        String colorIdSeries = null;
        // true when the palette is neither in the parsed data nor already downloaded
        boolean paletteMissing;

        // A length mismatch only logs a warning; isShimmer bounds-checks each index itself.
        if (!MoreCollections.isCollectionNullOrEmpty(effect.color_is_shimmers)) {
            if (effect.color_is_shimmers.get(0).color_is_shimmer.size() != colorCount) {
                Log.w("ZipInfo", "parse() warning. colorCount(" + colorCount + ") != isShimmerCount(" + effect.color_is_shimmers.get(0).color_is_shimmer.size() + ") (presetGUID=" + presetGuid + ')');
            }
        }

        final List<ColorInfo> processColors = new ArrayList<>();
        // The list is registered before it is filled, and the ColorInfo objects are added to this
        // same list object below.
        that.effectColors.put(effectId, processColors);
        if (colorCount > 0) {
            ColorInfo colorinfo;
            levelCount2 = String.valueOf(colorCount);
            for (int index = 0; index < colorCount; index++) {
                // Example: with 3 colors and color_intensity ["80", "60"], index 2 gets -1.
                // Shimmer and shine intensities follow the same rule.
                int intensity = !MoreCollections.isCollectionNullOrEmpty(effect.color_intensities) && index < effect.color_intensities.get(0).color_intensity.size()
                    ? TemplateConsts.parseInt(effect.color_intensities.get(0).color_intensity.get(index).trim()) : -1;
                boolean shimmer = isShimmer(effect.color_is_shimmers, index);
                int shimmerIntensity = !MoreCollections.isCollectionNullOrEmpty(effect.shimmer_intensities) && index < effect.shimmer_intensities.get(0).shimmer_intensity.size()
                    ? TemplateConsts.parseInt(effect.shimmer_intensities.get(0).shimmer_intensity.get(index))
                    : -1;
                int shineIntensity = !MoreCollections.isCollectionNullOrEmpty(effect.shine_intensities) && index < effect.shine_intensities.get(0).shine_intensity.size()
                    ? TemplateConsts.parseInt(effect.shine_intensities.get(0).shine_intensity.get(index))
                    : -1;
                String colorGuid = effect.colors.get(0).color.get(index).attr_guid.trim();
                // Records the shimmer flag and the shimmer and shine intensities as strings. A
                // missing intensity therefore appears as "-1".
                final String extraDataJSON = ExtraData.createJsonObject("", "", String.valueOf(shimmer), String.valueOf(shimmerIntensity), "", String.valueOf(shineIntensity), null, "", "", "").toString();
                String colorChip = effect.colors.get(0).color.get(index).inner_text.trim();
                colorinfo = new ColorInfo(colorId, effectType2, colorChip, String.valueOf(intensity), sourceType.name(), extraDataJSON, colorGuid, "");
                // Joins the getColor() values in color order with commas, such as "A,B" for two
                // colors. The result is stored in PatternPaletteInfo.
                if (colorIdSeries == null) {
                    colorIdSeries = colorinfo.getColor();
                } else {
                    colorIdSeries = colorIdSeries + "," + colorinfo.getColor();
                }

                // The last color with a non-empty GUID decides the palette GUID used for the rest
                // of this call.
                if (!colorinfo.getColorGuid().isEmpty()) {
                    palette_guid2 = colorinfo.getColorGuid();
                }
                processColors.add(colorinfo);
            }
            // Evaluated after the loop, with the final palette GUID. The palette counts as missing
            // only when neither this ParseData nor the downloaded set has it.
            paletteMissing = !IdSystemDataHelper.hasPaletteComponent(that, palette_guid2)
                && !IdSystemDataHelper.isPaletteDownloaded(palette_guid2);
        } else {
            // Without colors the palette is never treated as missing, unless the level-color
            // branch below sets it.
            levelCount2 = null;
            paletteMissing = false;
        }
        // Level colors are appended after any explicit colors, and paletteMissing is then
        // evaluated again.
        if (levelCount > 0) {
            levelCount2 = String.valueOf(colorCount);
            for (int j = 0; j < levelCount; ++j) {
                ColorInfo colorInfo;
                // Every level uses the first color_intensity value, truncated by the int cast
                // (75.9 becomes 75), but only while that list has more than j entries; past that
                // it is -1.
                int intensity = !effect.color_intensities.isEmpty() && effect.color_intensities.get(0).color_intensity.size() > j ?
                                (int) TemplateConsts.parseFloatOr(firstValueOrEmpty(effect.color_intensities.get(0).color_intensity), -1f) : -1;
                // The length check is on the trimmed text. Any other length gives a black chip
                // with empty "{}" extra data.
                if (effect.colors.get(0).level_color.get(j).trim().length() != 12) {
                    colorInfo = new ColorInfo(colorId, effectType2, "000000", String.valueOf(intensity), sourceType.name(), "{}", "", "");
                } else {
                    String levelColor = effect.colors.get(0).level_color.get(j);
                    String colorChip = levelColor.substring(6).toUpperCase(Locale.getDefault());
                    String extraDataJSON = ExtraData.buildColorJson(Integer.parseInt(levelColor.substring(0, 2), 16), Integer.parseInt(levelColor.substring(2, 4), 16), false, 0, "", 0, "", -1000, -1, -1000).toString();
                    colorInfo = new ColorInfo(colorId, effectType2, colorChip, String.valueOf(intensity), sourceType.name(), extraDataJSON, "", "");

                    if (!colorInfo.getColorGuid().isEmpty()) {
                        palette_guid2 = colorInfo.getColorGuid();
                    }
                }
                processColors.add(colorInfo);
            }
            paletteMissing = !IdSystemDataHelper.hasPaletteComponent(that, palette_guid2)
                && !IdSystemDataHelper.isPaletteDownloaded(palette_guid2);
        }
        String styleId = null;
        // Style and palette item need both lists to be non-empty. The PaletteItem is keyed by the
        // palette GUID, or by colorId when that GUID is null.
        if (!effect.feather_strength.isEmpty() && !effect.inner_ratio.isEmpty()) {
            styleId = TemplateHelper.generateId();
            String feather = firstValueOrEmpty(effect.feather_strength);
            String inner = firstValueOrEmpty(effect.inner_ratio);

            that.styleEntries.add(new StyleEntry(styleId, "", inner, feather, "", "", ""));
            that.paletteItems.add(new PaletteItem(palette_guid2 != null ? palette_guid2 : colorId, styleId, TemplateConsts.parseInt(inner), TemplateConsts.parseInt(feather), TemplateConsts.parseInt("100")));
        }
        // Only the first TextureList is used, and an empty list when there is none.
        List<String> temp = !effect.textures.isEmpty() ? effect.textures.get(0).texture : Collections.emptyList();
        boolean isDownload = sourceType == SourceType.DOWNLOAD;
        LightingSettings settings = new LightingSettings.LightingSettingsBuilder()
            .setTransparency(transparency2)
            .setLight(light2)
            .setDiffuse(diffuse2)
            .build();
        // A missing palette gets an EffectTemplate and an empty component list. When no palette
        // GUID is known, colorId becomes the GUID and default lighting settings are used, and the
        // reassignment carries into the extras and the cache registration below.
        if (paletteMissing) {
            if (palette_guid2 != null) {
                that.effectTemplates.add(new EffectTemplate(palette_guid2, colorId, colorCount, "", "", sourceType.name(), templateVersion, isDownload, "", effectType2, "", "", GsonHelper.gson.toJson(settings)));
            } else {
                LightingSettings.LightingSettingsBuilder defaultSettingsBuilder = new LightingSettings.LightingSettingsBuilder();
                that.effectTemplates.add(new EffectTemplate(colorId, colorId, colorCount, "", "", sourceType.name(), templateVersion, isDownload, "", effectType2, "", "", GsonHelper.gson.toJson(defaultSettingsBuilder.build())));
                palette_guid2 = colorId;
            }
            that.paletteComponents.put(palette_guid2, new ArrayList<>());
        }

        // Brow definition uses plain parseInt, while the other brow values default to -1000 when
        // they do not parse.
        Intensities intensities = new Intensities.Builder()
            .setIntensity(TemplateConsts.parseInt(intensity2))
            .setHiddenIntensity(TemplateConsts.parseInt(hidden_intensity2))
            .setRadius(TemplateConsts.parseInt(radius2))
            .setBrowSettings(TemplateConsts.parseInt(browDefinition2),
               TemplateConsts.parseIntOr(browCurvature2, -1000),
               TemplateConsts.parseIntOr(browThickness2, -1000),
               TemplateConsts.parseIntOr(browPositionX2, -1000),
               TemplateConsts.parseIntOr(browPositionY2, -1000),
               TemplateConsts.parseIntOr(browHeadLocation2, -1000),
               TemplateConsts.parseIntOr(browTailLocation2, -1000)).build();

        Extras.Builder builder = new Extras.Builder()
            .setPaletteGuid(palette_guid2)
            .setTemplateVersion(templateVersion)
            .setGlobalIntensity(TemplateConsts.parseInt(globalIntensity2))
            .setColoredMaskIndex(TemplateConsts.parseInt(coloredMaskIndex2))
            .setPosition(position2)
            .setFoundationIntensityMode(foundationIntensityMode2)
            .setColoringSection(coloringSection2);

        // Mask pairing happens only on the pattern path, and only when both index strings are
        // non-empty. For example, mask index "2" with color index "0" adds the pair (2, info) to
        // this pattern's sublist.
        if (pattern != null && !TextUtils.isEmpty(pattern.attr_pattern_mask_index)
            && paletteEntry != null && !TextUtils.isEmpty(paletteEntry.attr_palette_color_index)) {
            // The sublist is non-null whenever a pattern is passed, because toProcessData always
            // supplies one in that case.
            if (maskIndexPatternSubList != null) {
                builder.setPatternMaskIndex(TemplateConsts.parseInt(pattern.attr_pattern_mask_index)).setPaletteColorIndex(TemplateConsts.parseInt(paletteEntry.attr_palette_color_index));

                Integer coloredMaskIndex1 = TemplateConsts.parseInt(pattern.attr_pattern_mask_index);
                PatternPaletteInfo patternPaletteInfo = new PatternPaletteInfo(pattern_guid2, palette_guid2, paletteEntry.attr_palette_color_index, sourceType.name(), colorCount, colorIdSeries, "", "", null);
                maskIndexPatternSubList.add(new Pair<>(coloredMaskIndex1, patternPaletteInfo));
            }
        }

        builder.setSkuSet(sku_set2)
            .setOmbreRange(ombreRange2)
            .setOmbreLineOffset(ombreLineOffest2)
            .setTextures(temp)
            .setThickness(TemplateConsts.parseInt(thickness2))
            .setSmoothness(TemplateConsts.parseInt(smoothness2))
            .setNailPosition(nailPosition2)
            .setTransparency(transparency2)
            .setLight(light2)
            .setDiffuse(diffuse2);

        Palette blushPalette = null;

        // The blush texture settings come from the first palette parsed in this data if there
        // is one, and from the database by palette GUID otherwise. With neither, no blush fields
        // are set.
        if ("blush".equals(effectType2)) {
            if (!MoreCollections.isCollectionNullOrEmpty(that.palettes)) {
                blushPalette = that.palettes.get(0);
            } else {
                // This database read runs on the worker thread asserted at entry.
                List<Palette> paletteList = PaletteQuery.getByPaletteId(YMKDatabase.getReadableDatabase2(), palette_guid2);
                if (!paletteList.isEmpty()) {
                    blushPalette = paletteList.get(0);
                }
            }
            if (blushPalette != null) {
                builder.setTextureGuid(blushPalette.getTextureId())
                    .setTextureIntensity(blushPalette.getExtraData().getIntensity())
                    .setTextureRadius(blushPalette.getExtraData().getRadius())
                    .setTextureOffset(blushPalette.getExtraData().getOffset());
            }
        }


        Extras extras = builder.build();
        // The order is the effect's one-based position, so the third effect in the look gets "3".
        // The color count is the parsed levelCount2, or 0 when it is null.
        that.effectInfos.add(new EffectInfo.Builder(effectId, presetGuid, pattern_guid2, effectType2)
                       .setColor(colorId, levelCount2 == null ? 0 : TemplateConsts.parseInt(levelCount2))
                       .setIntensities(intensities.toJson().toString())
                       .setOrder(String.valueOf(effectIdx + 1))
                       .setExtras(extras.toJson().toString())
                       .setStyleId(styleId)
                       .build());
        // Registers the final pattern and palette GUIDs with IdSystemDataHelper, including colorId
        // when it replaced a missing palette GUID.
        IdSystemDataHelper.addIfAbsent(that, pattern_guid2, effectType2, sourceType);
        IdSystemDataHelper.addIfNotCached(that, palette_guid2, effectType2, sourceType);
    }

    /**
     * Walks group, list and template. Each template adds itself to the ParseData under groupName,
     * always with SourceType.DOWNLOAD whatever source was passed to process.
     */
    private static void addPaletteItems(Iterable<MakeupData.PaletteGroup> paletteGroupList, String groupName, ParseData that) {
        for (MakeupData.PaletteGroup paletteGroup : paletteGroupList) {
            for (MakeupData.PaletteGroup.PaletteList paletteList : paletteGroup.palettes) {
                for (PaletteTemplate paletteTemplate : paletteList.palette) {
                    paletteTemplate.toProcessData(that, groupName, SourceType.DOWNLOAD);
                }
            }
        }
    }

    /**
     * False when the list is null or empty, or the index is past the first list's end. Otherwise
     * the entry at that index is parsed with TemplateHelper.parseBoolean.
     */
    private static boolean isShimmer(List<MakeupData.Look.Effect.ColorShimmerList> shimmers, int index) {
        return !MoreCollections.isCollectionNullOrEmpty(shimmers) && index < shimmers.get(0).color_is_shimmer.size()
            && TemplateHelper.parseBoolean(shimmers.get(0).color_is_shimmer.get(index));
    }

}
