package com.renvivel.perfectlib.ph.template;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.util.Pair;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteQuery;
import com.renvivel.perfectlib.core.database.ymk.texture.TextureDao;
import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizationDao;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizationEntry;
import com.renvivel.perfectlib.ph.database.ymk.look.LookCategoryDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookEffectDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookItem;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteItem;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteStyleDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleDao;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleEntry;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.common.downloader.UnzipHelper;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.Maybe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Helpers the template parsers share: reading values from template JSON and XML attributes,
 * normalising colours and making the ids of parsed entries.
 */
public final class TemplateHelper {

    private static final String TAG = "TemplateHelper";

    /** Version of the content format this SDK reads, sent with content requests. */
    public static final float CONTENT_VERSION = 1.0f;

    /** Version of the makeup data this SDK reads, sent with SKU requests. */
    public static final float MAKEUP_VERSION = 3.0f;

    /** Scale of a pattern whose template names none. */
    public static final float DEFAULT_SCALE = 1.0f;

    private static final AtomicLong colorGroupCounter = new AtomicLong();

    private TemplateHelper() {
    }

    /**
     * A new unique id for a parsed entry (effect, palette colour, style).
     */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A new unique id for an entry the system makes itself rather than reads from a template.
     */
    public static String generateSystemId() {
        return "system_" + generateId();
    }

    /**
     * A new id linking the colours of one coloured mask, unique within this process.
     */
    public static String newColorGroupId() {
        return "color_group_" + colorGroupCounter.incrementAndGet() + "_" + System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds, as text.
     */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Whether a path names an existing file.
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * A template colour in the 8-digit upper-case ARGB hex form ("FF0000" becomes "FFFF0000");
     * a leading '#' is dropped.
     */
    public static String normalizeColor(String color) {
        if (color == null) {
            return "";
        }
        String hex = color.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 6) {
            hex = "FF" + hex;
        }
        return hex.toUpperCase(Locale.US);
    }

    /**
     * A template colour as an ARGB int; 0 for an empty or malformed colour.
     */
    public static int parseColor(String color) {
        return parseColor(color, 0);
    }

    /**
     * A template colour as an ARGB int, or the fallback for an empty or malformed colour.
     */
    public static int parseColor(String color, int fallback) {
        final String hex = normalizeColor(color);
        if (TextUtils.isEmpty(hex)) {
            return fallback;
        }
        try {
            return (int) Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            Log.error(TAG, "[parseColor] bad color=" + color, e);
            return fallback;
        }
    }

    /**
     * Same as {@link #parseColor(String)}.
     */
    public static int toColor(String color) {
        return parseColor(color);
    }

    /**
     * "true" or "1" (any case, surrounding blanks ignored) is true; anything else false.
     */
    public static boolean parseBoolean(String value) {
        return parseBoolean(value, false);
    }

    /**
     * "true"/"1" is true, "false"/"0" false, and an empty or other value gives the fallback.
     */
    public static boolean parseBoolean(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        final String v = value.trim();
        if ("true".equalsIgnoreCase(v) || "1".equals(v)) {
            return true;
        }
        if ("false".equalsIgnoreCase(v) || "0".equals(v)) {
            return false;
        }
        return fallback;
    }

    /**
     * A number attribute, or the fallback when it is empty or not a number.
     */
    public static float parseFloat(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Same as {@link #parseFloat(String, float)}.
     */
    public static float toFloat(String value, float fallback) {
        return parseFloat(value, fallback);
    }

    /**
     * A vector attribute of comma-separated numbers ("1,2,3"), or the fallback when it is empty
     * or hasn't the given size.
     */
    public static float[] parseVector(String value, int size, float[] fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        final String[] parts = value.split(",");
        if (parts.length != size) {
            return fallback;
        }
        final float[] vector = new float[size];
        try {
            for (int i = 0; i < size; ++i) {
                vector[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return fallback;
        }
        return vector;
    }

    /**
     * Whether the colour at the index is shimmer, by the "color_is_shimmer" nodes of its palette;
     * false when there is no such node.
     */
    public static boolean isColorShimmer(NodeList colorIsShimmerNodes, int index) {
        if (colorIsShimmerNodes == null || index < 0 || index >= colorIsShimmerNodes.getLength()) {
            return false;
        }
        final Node node = colorIsShimmerNodes.item(index);
        return node != null && parseBoolean(node.getTextContent());
    }

    /**
     * A number of the template JSON, or the fallback when the key is missing or not a number.
     */
    public static float readFloat(String key, JSONObject json, float fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        final double value = json.optDouble(key, Double.NaN);
        return Double.isNaN(value) ? fallback : (float) value;
    }

    /**
     * A boolean of the template JSON (true/false, 1/0 or their text), or the fallback.
     */
    public static boolean readBoolean(String key, JSONObject json, boolean fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        return parseBoolean(json.optString(key), fallback);
    }

    /**
     * A colour of the template JSON (hex text), or the fallback.
     */
    public static int readColor(String key, JSONObject json, int fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        return parseColor(json.optString(key), fallback);
    }

    /**
     * An anchor of the template JSON: an array of the given size of numbers, or the fallback when
     * the key is missing or the array has another size.
     */
    public static float[] readAnchor(String key, JSONObject json, int size, float[] fallback) {
        if (json == null) {
            return fallback;
        }
        final JSONArray array = json.optJSONArray(key);
        if (array == null || array.length() != size) {
            return fallback;
        }
        final float[] anchor = new float[size];
        for (int i = 0; i < size; ++i) {
            final double value = array.optDouble(i, Double.NaN);
            if (Double.isNaN(value)) {
                return fallback;
            }
            anchor[i] = (float) value;
        }
        return anchor;
    }

    /**
     * What one template parse gathers, table by table, before it is saved.
     */
    public static final class ParseData {
        public final Set<String> skuGuids = new LinkedHashSet<>();
        public final List<EffectTemplate> effectTemplates = new ArrayList<>();
        public final List<ColorInfo> colors = new ArrayList<>();
        public final Map<String, List<ColorInfo>> effectColors = new LinkedHashMap<>();
        public final List<EffectInfo> effectInfos = new ArrayList<>();
        public final List<Palette> palettes = new ArrayList<>();
        public final Map<String, List<PatternPaletteInfo>> paletteComponents = new LinkedHashMap<>();
        public final Map<String, List<PatternPaletteInfo>> patternPalettes = new LinkedHashMap<>();
        public final List<PatternTemplate> patterns = new ArrayList<>();
        public final List<MaskInfo> masks = new ArrayList<>();
        public final List<TattooMaskEntry> tattooMasks = new ArrayList<>();
        public final List<TextureInfo> textures = new ArrayList<>();
        public final List<StyleEntry> styleEntries = new ArrayList<>();
        public final List<PaletteItem> paletteItems = new ArrayList<>();
        public final List<LocalizationEntry> localizationEntries = new ArrayList<>();
        public final List<LookItem> lookItems = new ArrayList<>();
        public final List<LookInfo> lookInfos = new ArrayList<>();
        public final Map<String, IdRecord> idRecords = new LinkedHashMap<>();
    }

    /**
     * One parse: its data and the error that stopped it, if any.
     */
    public static final class ParseContext {
        public final ParseData data;
        public Throwable error;

        public ParseContext() {
            this(new ParseData());
        }

        public ParseContext(ParseData data) {
            this.data = data;
        }

        public ParseData getTemplate() {
            return data;
        }

        public Map<String, IdRecord> getIdRecords() {
            return data.idRecords;
        }

        public List<LookInfo> getLookList() {
            return data.lookInfos;
        }

        public Throwable getError() {
            return error;
        }
    }

    /**
     * Where a template file is and what source its entries get.
     */
    public static final class ParseInput {
        public final String baseDir;
        public final String fileName;
        public final SourceType sourceType;

        public ParseInput(String baseDir, String fileName, SourceType sourceType) {
            this.baseDir = baseDir.endsWith("/") ? baseDir : baseDir + "/";
            this.fileName = fileName;
            this.sourceType = sourceType;
        }
    }

    /**
     * A component a template names and the SDK must fetch by its id.
     */
    public static final class IdRecord {
        public enum LookupType {
            ID_SYSTEM
        }

        private final String id;
        private final LookupType lookupType;
        private final BeautyMode beautyMode;
        private final SourceType sourceType;

        public IdRecord(String id, LookupType lookupType, BeautyMode beautyMode, SourceType sourceType) {
            this.id = id;
            this.lookupType = lookupType;
            this.beautyMode = beautyMode;
            this.sourceType = sourceType;
        }

        public String getId() {
            return id;
        }

        public LookupType getLookupType() {
            return lookupType;
        }

        public BeautyMode getBeautyMode() {
            return beautyMode;
        }

        public SourceType getSourceType() {
            return sourceType;
        }

        /**
         * Downloads and parses this component through the ID system; empty when it is stored already.
         */
        public Maybe<Pair<IdSystemInfo, ParseContext>> getDownloadMaybe(String modeName, NetworkTaskManager.TaskPriority priority,
                                                                       DownloadTaskCancelable cancelable) {
            return IdSystemDataHelper.getIdSystemData2(Collections.singletonList(id), modeName, beautyMode, sourceType, -1, priority, cancelable)
                    .map(pair -> new Pair<>(pair.first.isEmpty() ? new IdSystemInfo(id) : pair.first.get(0), pair.second));
        }
    }

    /**
     * Parses the template file of a folder.
     */
    public static ParseContext parseTemplate(String folder, String fileName, SourceType sourceType) {
        final ParseContext context = new ParseContext();
        new TemplateParser(YMKDatabase.getReadableDatabase2(), new ParseInput(folder, fileName, sourceType), context).parse3();
        return context;
    }

    /**
     * Writes a parse to the database; a parse that failed writes nothing.
     */
    public static void save(ParseContext context) {
        writeToDatabase(YMKDatabase.getWritableDatabase2(), context);
    }

    public static void writeToDatabase(SQLiteDatabase db, ParseContext context) {
        if (context.error != null) {
            Log.error(TAG, "[writeToDatabase] parse failed", context.error);
            return;
        }
        final ParseData data = context.data;
        for (ColorInfo color : data.colors) {
            ColorDao.insert(db, color);
        }
        for (List<ColorInfo> colors : data.effectColors.values()) {
            for (ColorInfo color : colors) {
                ColorDao.insert(db, color);
            }
        }
        for (EffectTemplate palette : data.effectTemplates) {
            final List<PatternPaletteInfo> components = data.paletteComponents.get(palette.getGuid());
            PaletteDao.insert(db, palette, components != null ? components : Collections.<PatternPaletteInfo>emptyList());
        }
        for (Palette palette : data.palettes) {
            PaletteQuery.insert(db, palette);
        }
        for (TextureInfo texture : data.textures) {
            TextureDao.insert(db, texture);
        }
        for (PatternTemplate pattern : data.patterns) {
            final List<PatternPaletteInfo> palettes = data.patternPalettes.get(pattern.getGuid());
            PatternInfoDao.insertPattern(db, pattern, palettes != null ? palettes : Collections.<PatternPaletteInfo>emptyList());
        }
        final List<Pair<String, ContentValues>> rows = new ArrayList<>();
        for (MaskInfo mask : data.masks) {
            rows.add(new Pair<>("MaskInfo", toContentValues(mask)));
        }
        for (TattooMaskEntry mask : data.tattooMasks) {
            rows.add(new Pair<>("TattooMaskInfo", toContentValues(mask)));
        }
        Collections.sort(rows, PairComparator.instance());
        for (Pair<String, ContentValues> row : rows) {
            db.insert(YMKDatabase.readString(db, row.first), null, row.second);
        }
        for (EffectInfo effect : data.effectInfos) {
            LookEffectDao.insert(db, effect);
        }
        for (StyleEntry style : data.styleEntries) {
            StyleDao.insert(db, style);
        }
        for (PaletteItem item : data.paletteItems) {
            PaletteStyleDao.insert(db, item);
        }
        for (LocalizationEntry entry : data.localizationEntries) {
            LocalizationDao.insert(db, entry);
        }
        for (LookItem item : data.lookItems) {
            LookCategoryDao.insert(db, item);
        }
        for (LookInfo look : data.lookInfos) {
            LookDao.insert(db, look);
        }
    }

    public static ContentValues toContentValues(MaskInfo mask) {
        final ContentValues values = new ContentValues();
        values.put("PatternId", mask.getPatternId());
        values.put("MaskOrder", mask.getMaskOrder());
        values.put("MaskPath", TemplatePaths.toJson(mask.getPatternPaths()));
        values.put("ExtraData", mask.getExtra());
        values.put("Ext_1", TemplatePaths.toJson(mask.getColorPaths()));
        values.put("Ext_2", mask.getColorGuid());
        values.put("ObbPath", TemplatePaths.toJson(mask.getMetalLutPaths()));
        values.put("OccluderPath", TemplatePaths.toJson(mask.getWarmLutPaths()));
        values.put("HairWarpingStrength", mask.getHairWarpingStrength());
        return values;
    }

    public static ContentValues toContentValues(TattooMaskEntry mask) {
        return mask.toContentValues();
    }

    /** The sticker features the SDK's engine supports. */
    public static final Set<FunStickerTemplate.SupportedFeature> DEFAULT_ENTRIES =
            Collections.unmodifiableSet(EnumSet.allOf(FunStickerTemplate.SupportedFeature.class));

    /** Version of a template entry made by the SDK rather than read from a template. */
    public static final float DEFAULT_VERSION = 1.0f;

    /**
     * The palette of a guid with its colour set, or {@link YMKPrimitiveData.Palette#EMPTY} when none is stored.
     */
    public static YMKPrimitiveData.Palette getPalette(String guid) {
        final EffectTemplate template = TextUtils.isEmpty(guid) ? null : PaletteDao.getById(YMKDatabase.getReadableDatabase2(), guid);
        if (template == null) {
            return YMKPrimitiveData.Palette.EMPTY;
        }
        return new YMKPrimitiveData.Palette(template.getGuid(), template.getPaletteId(), template.getColorCount(),
                new LocalizedString(template.getName()), "", "", toSourceType(template.getSource()), template.getVersion(),
                template.isNew(), template.getSkuGuid(), "", template.getThumbnail(),
                TemplateConsts.fromTemplateName(TextUtils.isEmpty(template.getType()) ? "" : template.getType()));
    }

    /**
     * The pattern of a guid, or null when none is stored.
     */
    public static YMKPrimitiveData.Pattern getPattern(String guid) {
        final PatternTemplate template = TextUtils.isEmpty(guid) ? null : PatternInfoDao.getById(YMKDatabase.getReadableDatabase2(), guid);
        if (template == null) {
            return null;
        }
        final PatternTemplate.LookTemplateParts parts = template.getExtraData() != null
                ? template.getExtraData() : PatternTemplate.parseExtraData("");
        final YMKPrimitiveData.EyebrowMode eyebrowMode = YMKPrimitiveData.EyebrowMode.fromName(parts.eyebrowMode);
        return new YMKPrimitiveData.Pattern(template.getGuid(), template.getVersion(), TemplateConsts.fromTemplateName(template.getPatternType()),
                toSourceType(template.getSource()), template.isNew(), template.getThumbPath(), template.getSkuGuid(),
                new YMKPrimitiveData.LipstickProfile(YMKPrimitiveData.LipstickType.fromValue(parts.lipstickType)),
                new LocalizedString(template.getName()), eyebrowMode, "",
                YMKPrimitiveData.TextureSupportedMode.fromString(template.getTextureSupportedMode()),
                YMKPrimitiveData.HiddenInRoom.fromString(template.getHiddenInRoom()), Boolean.FALSE,
                YMKPrimitiveData.WigColoringMode.fromString(parts.wigColoringMode),
                "true".equalsIgnoreCase(parts.faceArtLayer2) ? YMKPrimitiveData.FaceArtLayer2.YES : YMKPrimitiveData.FaceArtLayer2.NO,
                YMKPrimitiveData.WigModelMode.fromString(parts.wigModelMode),
                YMKPrimitiveData.EyebrowMode.fromName(parts.eyebrowMode3D), -1, -1, -1,
                YMKPrimitiveData.HairDyePatternType.fromString(parts.hairDyePatternType),
                parseFloat(parts.ombreRange, -1), parseFloat(parts.ombreLineOffset, -1));
    }

    /**
     * The look of a guid, or null when none is stored.
     */
    public static YMKPrimitiveData.Look getLook(String guid) {
        final LookInfo info = TextUtils.isEmpty(guid) ? null : LookDao.findByGuid(YMKDatabase.getReadableDatabase2(), guid);
        if (info == null) {
            return null;
        }
        return new YMKPrimitiveData.Look(info.getGuid(), info.getThumbnailPath(), "", info.getVersion(),
                new LocalizedString(info.getName()), new LocalizedString(info.getDescription()), toSourceType(info.getSource()), info.getGuid());
    }

    /**
     * The masks of a pattern, in their order.
     */
    public static List<YMKPrimitiveData.Mask> getMasks(String patternGuid) {
        final List<YMKPrimitiveData.Mask> masks = new ArrayList<>();
        for (MaskInfo info : MaskDao.getMasks(YMKDatabase.getReadableDatabase2(), patternGuid)) {
            masks.add(toMask(info));
        }
        return masks;
    }

    /**
     * The guids of the patterns of a mode stored from a source.
     */
    public static List<String> getPatternGuids(BeautyMode mode, SourceType sourceType) {
        return new ArrayList<>(PatternInfoDao.getIdsByType(YMKDatabase.getReadableDatabase2(),
                TemplateConsts.toTemplateName(mode), sourceType.name(), false));
    }

    /**
     * The colours of a colour set, in their stored order.
     */
    public static List<YMKPrimitiveData.MakeupColor> makeMakeupColors(String colorSetGuid) {
        final List<YMKPrimitiveData.MakeupColor> colors = new ArrayList<>();
        if (TextUtils.isEmpty(colorSetGuid)) {
            return colors;
        }
        for (ColorInfo info : ColorDao.getColors(YMKDatabase.getReadableDatabase2(), colorSetGuid)) {
            colors.add(toMakeupColor(info));
        }
        return colors;
    }

    private static YMKPrimitiveData.MakeupColor toMakeupColor(ColorInfo info) {
        JSONObject extra;
        try {
            extra = new JSONObject(TextUtils.isEmpty(info.getExtraData()) ? "{}" : info.getExtraData());
        } catch (JSONException e) {
            extra = new JSONObject();
        }
        return new YMKPrimitiveData.MakeupColor(parseColor(info.getColor()), TemplateConsts.parseIntOr(info.getIntensity(), -1),
                info.getColorGuid(), extra.optInt("level_max", -1), extra.optInt("level_default", -1),
                parseBoolean(extra.optString("is_shimmer")), extra.optInt("shine_intensity", -1),
                YMKPrimitiveData.MakeupColor.ExtraData.parseEngineColor(extra.optString("engine_color")),
                extra.optInt("shimmer_intensity", -1), extra.optString("hair_dye_mode", null),
                extra.optInt("glow_intensity", -1000), extra.optInt("coverage_intensity", -1),
                extra.optInt("skin_smooth_intensity", -1000));
    }

    /**
     * The lipstick style of a style guid, or null when none is stored.
     */
    public static YMKPrimitiveData.LipstickStyle findStyleByGuid(String styleGuid) {
        final StyleEntry style = TextUtils.isEmpty(styleGuid) ? null : StyleDao.getByGuid(YMKDatabase.getReadableDatabase2(), styleGuid);
        if (style == null) {
            return null;
        }
        return new YMKPrimitiveData.LipstickStyle(style.getGuid(), TemplateConsts.parseIntOr(style.getInnerRatio(), 50),
                TemplateConsts.parseIntOr(style.getFeatherStrength(), 50));
    }

    /**
     * The lipstick style a lipstick pattern names, or null for another pattern.
     */
    public static YMKPrimitiveData.LipstickStyle findLipstickStyle(String patternGuid) {
        final PatternTemplate template = TextUtils.isEmpty(patternGuid) ? null : PatternInfoDao.getById(YMKDatabase.getReadableDatabase2(), patternGuid);
        if (template == null || template.getExtraData() == null || TextUtils.isEmpty(template.getExtraData().lipstickType)) {
            return null;
        }
        return new YMKPrimitiveData.LipstickStyle(template.getExtraData().lipstickType, 50, 50);
    }

    /**
     * The extra parameters a pattern gives a palette; empty ones when it gives none.
     */
    public static PatternPaletteInfo.ExtraParams getPatternPaletteExtras(String patternGuid, String paletteGuid) {
        return PatternPaletteInfoDao.getExtra(YMKDatabase.getReadableDatabase2(), patternGuid, paletteGuid);
    }

    /**
     * The colour intensities a pattern gives a palette; empty when none are stored.
     */
    public static List<Integer> getColorIntensities(String patternGuid, String paletteGuid) {
        final Optional<PatternPaletteInfo> info = PatternPaletteInfoDao.findByPaletteAndPattern(YMKDatabase.getReadableDatabase2(), paletteGuid, patternGuid);
        return info.isPresent() ? info.get().getColorIntensities() : Collections.<Integer>emptyList();
    }

    /**
     * The hidden intensity (offset) a pattern gives a palette, or -1 when none is stored.
     */
    public static int getOffset(String patternGuid, String paletteGuid) {
        return TemplateConsts.parseIntOr(PatternPaletteInfoDao.getHiddenIntensity(YMKDatabase.getReadableDatabase2(), patternGuid, paletteGuid), -1);
    }

    /**
     * The radius a pattern gives a palette, or -1 when none is stored.
     */
    public static int getRadiusIntensity(String patternGuid, String paletteGuid) {
        return TemplateConsts.parseIntOr(PatternPaletteInfoDao.getRadius(YMKDatabase.getReadableDatabase2(), patternGuid, paletteGuid), -1);
    }

    /**
     * The first colour intensity a style or pattern gives a palette, or -1 when none is stored.
     */
    public static int getIntensity(String guid, String paletteGuid) {
        final List<Integer> intensities = getColorIntensities(guid, paletteGuid);
        return intensities.isEmpty() ? -1 : intensities.get(0);
    }

    /**
     * A template colour text as the 8-digit ARGB hex the colour tables keep.
     */
    public static String convertColor(String color) {
        return normalizeColor(color);
    }

    /**
     * Parses and stores the template of every folder under a directory (the built-in and
     * downloaded makeup).
     */
    public static void applyTemplates(SQLiteDatabase db, String dir) {
        final File[] folders = new File(dir).listFiles();
        if (folders == null) {
            return;
        }
        for (File folder : folders) {
            if (new File(folder, "makeup_template.xml").exists()) {
                final ParseContext context = new ParseContext();
                new TemplateParser(db, new ParseInput(folder.getAbsolutePath(), "makeup_template.xml", SourceType.DOWNLOAD), context).parse3();
                writeToDatabase(db, context);
            }
        }
    }

    /**
     * Unzips a template and stores what it holds.
     */
    public static void importTemplate(String guid, SQLiteDatabase db, File templateZip, String owner) {
        try {
            final File folder = new File(templateZip.getParentFile(), guid);
            UnzipHelper.unzip(templateZip, folder);
            final ParseContext context = new ParseContext();
            new TemplateParser(db, new ParseInput(folder.getAbsolutePath(), "makeup_template.xml", SourceType.DOWNLOAD), context).parse3();
            writeToDatabase(db, context);
        } catch (Throwable e) {
            Log.error(TAG, "[importTemplate] guid=" + guid + ", owner=" + owner, e);
        }
    }

    private static SourceType toSourceType(String source) {
        for (SourceType type : SourceType.values()) {
            if (type.name().equals(source)) {
                return type;
            }
        }
        return SourceType.DEFAULT;
    }

    /**
     * A stored mask as the engine takes it: its images, and its anchors and brow settings from
     * its attributes.
     */
    public static YMKPrimitiveData.Mask toMask(MaskInfo info) {
        JSONObject json;
        try {
            json = new JSONObject(TextUtils.isEmpty(info.getExtra()) ? "{}" : info.getExtra());
        } catch (JSONException e) {
            Log.error(TAG, "[toMask] bad extra, patternId=" + info.getPatternId(), e);
            json = new JSONObject();
        }
        final String obbPath = first(info.getMetalLutPaths());
        return new YMKPrimitiveData.Mask(info.getPatternId(), first(info.getPatternPaths()),
                TemplatePaths.firstString(json.optJSONArray("shapesrc")), TemplatePaths.firstString(json.optJSONArray("imagesrc")),
                TemplatePaths.firstString(json.optJSONArray("secondsrc")),
                YMKPrimitiveData.Mask.parsePosition(json.optString("position")),
                point(json, "eyeleft"), point(json, "eyetop"), point(json, "eyeright"), point(json, "eyebottom"),
                YMKPrimitiveData.Mask.parseEyeShadowSide(json.optString("eyeshadowside")),
                point(json, "browhead"), point(json, "browtop"), point(json, "browtail"),
                point(json, "basicbrowhead"), point(json, "basicbrowtop"), point(json, "basicbrowtail"),
                point(json, "basiceyehead"), point(json, "basiceyetop"), point(json, "basiceyetail"),
                point(json, "modelanchorleft"), point(json, "modelanchorright"),
                point(json, "modelanchorlefttop"), point(json, "modelanchorleftbottom"),
                point(json, "modelanchorrighttop"), point(json, "modelanchorrightbottom"),
                json.optString("eyewearwidth"), TemplateConsts.parseIntOr(info.getMaskOrder(), 0), first(info.getColorPaths()),
                info.getColorGuid(), null, null, null, null,
                TemplatePaths.firstString(json.optJSONArray("shapesrc3d")), obbPath, json.optString("left_obb_path"),
                json.optString("right_obb_path"), first(info.getWarmLutPaths()), info.getHairWarpingStrength(), "",
                point(json, "browhead3d"), point(json, "browtop3d"), point(json, "browtail3d"),
                json.optInt("browpositionx", 999), json.optInt("browpositiony", 999), json.optInt("browthickness", 999),
                json.optInt("browcurvature", 999), json.optInt("browdefinition", 999), json.optInt("oversizedratio", -1),
                point(json, "upperhead3d"), point(json, "uppermiddle3d"), point(json, "uppertail3d"),
                point(json, "lowerhead3d"), point(json, "lowermiddle3d"), point(json, "lowertail3d"),
                json.optString("feathersrc3d"), parseBoolean(json.optString("browgoldenratio")),
                parseBoolean(json.optString("browmatchthickness")), json.optInt("browheadlocation", -1000),
                json.optInt("browtaillocation", -1000), json.optString("object_distance_ratio"),
                parseBoolean(json.optString("is_rigid_body")), json.optString("object_distance_ratio_back"),
                json.optString("object_distance_ratio_palm"));
    }

    private static String first(List<String> paths) {
        return paths == null || paths.isEmpty() ? "" : paths.get(0);
    }

    /**
     * A point attribute ("x,y"), or null when it is missing or malformed.
     */
    private static Point point(JSONObject json, String key) {
        final float[] xy = parseVector(json.optString(key), 2, null);
        return xy == null ? null : new Point((int) xy[0], (int) xy[1]);
    }
}
