/*
 * Turns stored makeup data into what the live camera renderer consumes. createPayload builds a
 * payload for one effect type from pattern extras, palette rows, mask JSON or SKU extra data,
 * while the prepare methods push a pattern, its masks and an SKU item into a LiveSettingCtrl. In
 * prepareMakeupCam, prepareEarrings and prepareFaceContour, a pattern and its masks are prepared
 * before the SKU item that goes with it. Look effects are read once per look through an Rx
 * pipeline that blocks the caller, then sorted back into database order. The nested
 * SkuSetDataCenter mirrors a server catalogue of SKU sets into three local tables inside one
 * transaction.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.torletro.clgpuimage.CLMakeupLive3DFilter;
import com.torletro.clgpuimage.CLMakeupLiveCubeEyewearFilter;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.jniproxy.UIShimmer;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.BlushPayload;
import com.renvivel.perfectlib.makeupcam.camera.CubeEyewearPayload;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.EyeShadowPayload;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.FoundationPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.makeupcam.camera.LipstickPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.Real3DEyewearPayload;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteQuery;
import com.renvivel.perfectlib.ph.database.DbUtility;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookEffectDao;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfoDao;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuDbHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetTable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetAuxTable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetItem;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetLinkTable;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetSupportedPattern;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup.LiveMakeupSettings;
import com.renvivel.perfectlib.ymk.debug.DebugLog;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.LipstickStyle;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Mask;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.renvivel.thirdparty.com.google.common.base.Strings;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.Iterables;
import com.renvivel.thirdparty.com.google.common.collect.Ordering;
import com.renvivel.thirdparty.com.google.gson.JsonObject;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Every member is static. Colours and effects that get loaded are cached on the palette and look
 * objects passed in, not in this class.
 */
public final class PanelDataCenter {

    static {
        YMKPrimitiveData.EyebrowMode mode = YMKPrimitiveData.EyebrowMode.ORIGINAL;
    }

    /**
     * One thread fewer than the core count, but never below one, so a single core device still
     * gets a worker.
     */
    private static final Executor queryExecutor =
            Executors.newFixedThreadPool(
                    /*nThreads=*/ Math.max(
                            1,
                            Runtime.getRuntime().availableProcessors() - 1),
                    NamedThreadFactory.newFixedNameFactory("LOOK_DATA_QUERY_EXECUTOR")
            );

    /*package*/ static final Scheduler queryScheduler = Schedulers.from(queryExecutor);

    /**
     * Only the first mask row for the guid is parsed, even when the guid has several rows. The
     * result is the fallback attribute source in createReal3DEyewearPayload, consulted after the
     * SKU pattern attributes.
     */
    private static MakeupItemTemplate.JsonAttributes loadMaskTemplate(String maskGuid) {
        List<MaskInfo> masks = MaskDao.getMasks(YMKDatabase.getReadableDatabase2(), maskGuid);
        // With no mask row, attributes are built from an empty source, so every lookup falls back
        // to its caller default.
        if (masks == null || masks.size() <= 0) {
            return new MakeupItemTemplate.JsonAttributes(GsonHelper.gson.fromJson("", JsonObject.class));
        }

        MaskInfo info = masks.get(0);
        return new MakeupItemTemplate.JsonAttributes(GsonHelper.gson.fromJson(info.getJson(), JsonObject.class));
    }


    @Deprecated
    static class LocalizedStringHolder {

        private final LocalizedString localizedString;

        public LocalizedStringHolder() {
            this.localizedString = new LocalizedString();
        }

        @SuppressWarnings("unused")
        public JSONObject toJsonObject() {
            return localizedString.toJson();
        }
    }


    @SuppressWarnings("unused")
    @Deprecated
    public static class DeprecatedLocalizedHolderA extends LocalizedStringHolder {

    }

    @SuppressWarnings("unused")
    @Deprecated
    public static class DeprecatedLocalizedHolderB extends LocalizedStringHolder {

    }

    /**
     * The guid's download location is searched for the folder holding sticker_template.json, and
     * that template is then parsed with TemplateHelper.DEFAULT_ENTRIES. When no such folder is
     * found, the empty template is logged and returned whatever falSafe is; falSafe only decides
     * what a parse failure does.
     */
    public static FunStickerTemplate queryFunStickerTemplateByGuid(String funStickerGuid, boolean falSafe) {
        Log.d("PanelDataCenter", "[queryFunStickerTemplateByGuid] funStickerGuid=" + funStickerGuid);

        File templateFolder = findTemplateFolder(IdSystemDataHelper.getDownloadFile(funStickerGuid));
        if (templateFolder == null ||
                !templateFolder.exists() ||
                !templateFolder.isDirectory()) {
            Log.e("PanelDataCenter", "Invalid template folder. funStickerGuid=" + funStickerGuid);
            return FunStickerTemplate.EMPTY_TEMPLATE;
        }

        try {
            return FunStickerTemplate.parse(/*templateFolder=*/templateFolder.getAbsolutePath(),
                    /*templateName=*/"sticker_template.json",
                    1,
                    TemplateHelper.DEFAULT_ENTRIES);
        } catch (Throwable th) {
            // With falSafe set, any parse failure yields the empty template instead of throwing.
            if (falSafe) {
                return FunStickerTemplate.EMPTY_TEMPLATE;
            } else {
                // The result of asRuntime is thrown, so callers see an unchecked exception and
                // this method needs no throws clause.
                throw Unchecked.asRuntime(th);
            }
        }
    }

    /**
     * Searches depth first for the folder that directly holds sticker_template.json. Files in a
     * folder are checked before any subfolder, so a shallower match wins. Returns null for a file,
     * an unreadable path or an empty folder.
     */
    public static File findTemplateFolder(File file) {
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return null;
        } else {
            Collection<File> folders = new ArrayList<>();
            // Example: for a root holding subfolder a and the file sticker_template.json, the loop
            // returns root as soon as it reaches the file, and a is never searched, even if it was
            // listed first.
            for (File f : files) {
                if (f.isFile() && TextUtils.equals("sticker_template.json", f.getName())) {
                    return file;
                } else if (f.isDirectory()) {
                    folders.add(f);
                }
            }

            // Subfolders are searched in listFiles order, which is not sorted, and the first one
            // that yields a folder wins; the parameter variable is reused to hold each result.
            for (File f : folders) {
                file = findTemplateFolder(f);
                if (file != null) {
                    return file;
                }
            }

            return null;
        }
    }

    /**
     * Dispatches on params.getType() and returns a type-specific payload typed as Object, so
     * callers cast it by type; any type without a case below returns null.
     */
    public static Object createPayload(ApplyEffectCtrl.PayloadCreatorParameters params) {
        String guid = params.getGuid();
        // Without a guid no payload is built, whatever the type.
        if (guid == null) {
            return null;
        }
        // Null style and palette guids become empty strings here, so the hair dye, lip liner, eye
        // shadow, cube eyewear and blush branches work with non-null keys.
        String patternGuid = Strings.nullToEmpty(params.getStyleGuid());
        String paletteGuid = Strings.nullToEmpty(params.getPaletteGuid());
        List<MakeupColor> colors = params.getColors();

        switch (params.getType()) {
            case HAIR_DYE: {
                // Colour names are collected in the same order as the colours, so buildColors
                // receives two parallel lists; a guid with no known pattern gets
                // HairDyePatternType.NONE.
                List<String> colorNames = new ArrayList<>();
                for (MakeupColor color : colors) {
                    colorNames.add(color.getName());
                }
                YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(patternGuid);
                return new HairDyePayload.Builder()
                        .setColors(HairDyePayload.buildColors(colorNames, colors))
                        .setPattern(pattern != null ? pattern.getHairDyePatternType() : YMKPrimitiveData.HairDyePatternType.NONE)
                        .build();
            }
            case LIP_LINER: {
                // Thickness and smoothness come from the extras row keyed by pattern and palette
                // guid; the payload carries a single setting built from the same guids and
                // colours.
                PatternPaletteInfo.ExtraParams extraParams = PatternPaletteInfoDao.getExtra(YMKDatabase.getReadableDatabase2(), patternGuid, paletteGuid);
                return LipLinerPayload.newBuilder()
                        .setSettings(Collections.singletonList(new LipLinerPayload.Setting(patternGuid, guid, paletteGuid, -1, 0, colors)))
                        .setThickness(extraParams.getThickness())
                        .setSmoothness(extraParams.getSmoothness())
                        .build();
            }
            case LIP_STICK: {
                LipstickStyle specifiedStyle = null;
                if (!TextUtils.isEmpty(params.getStyleGuid())) {
                    specifiedStyle = TemplateHelper.findStyleByGuid(params.getStyleGuid());
                }
                LipstickStyle colorStyle = TemplateHelper.findStyleByGuid(params.getGuid());
                // When both are found, the shade comes from the colour while gloss and finish come
                // from the named style; with no colour style the default style is used.
                if (specifiedStyle != null && colorStyle != null) {
                    // override gloss and finish with specified style
                    colorStyle = new LipstickStyle(colorStyle.getName(), specifiedStyle.getValue(), specifiedStyle.getRatio());
                }
                // Gloss, the four shimmer values and transparency all come from one extras row
                // looked up by palette guid and colour guid. A named style found without a colour
                // style is ignored, because only colorStyle reaches the payload.
                PatternPaletteInfo.ExtraParams extraParams = PatternPaletteInfoDao.getExtra(YMKDatabase.getReadableDatabase2(), params.getPaletteGuid(), params.getGuid());
                int gloss = extraParams.getGloss();
                UIShimmer shimmer = new UIShimmer(extraParams.getShimmerColor(),
                        extraParams.getShimmerIntensity(),
                        extraParams.getShimmerDensity(),
                        extraParams.getShimmerGranularity());
                int transparency = extraParams.getTransparency();
                LipstickPayload payload = new LipstickPayload(colorStyle == null ?
                        LipstickStyle.DEFAULT : colorStyle, gloss, shimmer, transparency);
                return payload;
            }
            case EYE_SHADOW:
                // Eye shadow wraps the guids and colours in one setting and, unlike the lip liner
                // branch, reads no extras row.
                return new EyeShadowPayload.Builder()
                        .setSettings(Collections.singletonList(new EyeShadowPayload.Setting(patternGuid, guid, paletteGuid, -1, -1, colors)))
                        .build();
            case SKIN_TONER:
                // Only the first colour's coverage intensity is used, and an empty colour list
                // passes -1 instead; the first argument is always 0.
                return new FoundationPayload(0, colors.isEmpty() ? -1 : colors.get(0).getCoverageIntensity());
            case CUBE_EYEWEAR:
                // Cube eyewear textures and settings come from the mask row whose guid is the
                // palette guid.
                return createCubeEyewearPayload(paletteGuid);
            case REAL_3D_EYEWEAR:
                // 3D eyewear is keyed by the effect guid, which is looked up as an SKU item guid.
                return createReal3DEyewearPayload(guid);
            case BLUSH: {
                // Only the first palette row is read; with none, the builder's defaults are built
                // unchanged. A null texture id is passed to typeFromTextureName as an empty
                // string.
                List<Palette> textures = PaletteQuery.getByPaletteId(YMKDatabase.getReadableDatabase2(), paletteGuid);
                BlushPayload.Builder builder = new BlushPayload.Builder();
                if (!textures.isEmpty()) {
                    Palette texture = textures.get(0);
                    builder.setType(BlushPayload.typeFromTextureName(Strings.nullToEmpty(texture.getTextureId())))
                            .setStrength(texture.getExtraData().getIntensity())
                            .setRadius(texture.getExtraData().getRadius());
                }
                return builder.build();
            }

            default:
                return null;
        }
    }

    private static List<Mask> getPatternMasks(BeautyMode mode, String patternGuid) {
        // Accessory modes given no pattern fall back to the first default pattern for that mode,
        // when one exists.
        if (TextUtils.isEmpty(patternGuid) &&
                (mode == BeautyMode.WIG
                        || mode == BeautyMode.DOUBLE_EYELID
                        || mode == BeautyMode.EYE_CONTACT
                        || mode == BeautyMode.EYE_WEAR
                        || mode == BeautyMode.HAIR_BAND
                        || mode == BeautyMode.NECKLACE
                        || mode == BeautyMode.EARRINGS
                        || mode == BeautyMode.HAT
                )) {
            List<String> patterns = TemplateHelper.getPatternGuids(mode, SourceType.DEFAULT);
            if (!MoreCollections.isCollectionNullOrEmpty(patterns)) {
                return TemplateHelper.getMasks(patterns.get(0));
            }

        }
        // A non-empty guid, any other mode, or a mode with no default pattern all use the guid as
        // given, even an empty one.
        return TemplateHelper.getMasks(patternGuid);
    }


    /**
     * Maps stored look category labels to constants; unlike PanelMode, label matching here is case
     * sensitive.
     */
    @SuppressWarnings("unused")
    public enum LookCategory {
        NATURAL("Natural"),
        COSTUME("Costume"),
        USERMADE("UserMade"),
        NONE("None");

        private final String label;

        LookCategory(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public static LookCategory fromLabel(String label) {
            for (LookCategory category : values()) {
                // Example: "Natural" gives NATURAL, but "natural" gives NONE, because equals is
                // case sensitive.
                if (category.getLabel().equals(label)) {
                    return category;
                }
            }
            // Unknown or null labels map to NONE instead of failing.
            return LookCategory.NONE;
        }
    }

    @SuppressWarnings("unused")
    public enum PanelMode {
        EDIT("Edit"),
        LIVE("Live"),
        ALL("All");

        private final String label;

        PanelMode(String label) {
            this.label = label;
        }

        public static PanelMode fromLabel(String label) {
            for (PanelMode mode : values()) {
                // Example: "live" and "LIVE" both give LIVE, and a null label reaches the fallback
                // because equalsIgnoreCase returns false for null.
                if (mode.label.equalsIgnoreCase(label)) {
                    return mode;
                }
            }
            // Matching ignores case, and unknown labels fall back to EDIT.
            return PanelMode.EDIT;
        }
    }

    /**
     * On the first call for a look this blocks while its effects are queried and mapped, then
     * returns the list held by the look.
     */
    public static List<YMKPrimitiveData.Effect> getEffectsOfLook(YMKPrimitiveData.Look look) {
        fillLookEffects(look);
        return look.getEffects();
    }

    /**
     * Synchronous form of getPaletteColorsSingle: the freshly built list itself is returned, not
     * an unmodifiable view, and the database work runs on the calling thread.
     */
    public static List<MakeupColor> getPaletteColors(YMKPrimitiveData.Palette palette) {
        List<MakeupColor> colors = palette.getColors();
        // Colours are built from the palette colour guids on first use and cached on the palette.
        if (MoreCollections.isCollectionNullOrEmpty(colors)) {
            colors = TemplateHelper.makeMakeupColors(palette.getColorSetGuid());
            palette.setColors(colors);
        }
        return colors;
    }

    /**
     * Converts in iteration order, one Mask per row, so the result lines up with the input.
     */
    private static List<YMKPrimitiveData.Mask> toMasks(Iterable<MaskInfo> maskInfos) {
        List<YMKPrimitiveData.Mask> masks = new ArrayList<>();
        for (MaskInfo info : maskInfos) {
            masks.add(TemplateHelper.toMask(info));
        }
        return masks;
    }

    /**
     * Each mask row costs one extra colour query on the readable database, and the kept masks stay
     * in DAO order.
     */
    public static List<YMKPrimitiveData.Mask> queryMasks(String maskGuid) {
        Collection<MaskInfo> maskInfos = new ArrayList<>();
        Collection<MaskInfo> rawMaskInfos = MaskDao.getMasks(YMKDatabase.getReadableDatabase2(), maskGuid);
        // Keeps only masks whose colour guid has no colour rows.
        for (MaskInfo rawMaskInfo : rawMaskInfos) {
            if (ColorDao.getColors(YMKDatabase.getReadableDatabase2(), rawMaskInfo.getColorGuid()).isEmpty()) {
                maskInfos.add(rawMaskInfo);
            }
        }
        return toMasks(maskInfos);
    }

    /*package*/ static Bitmap makeBitmap(JSONObject json, String key) {
        // Used by the cube eyewear builder for its required textures. An absent or empty path
        // throws IllegalArgumentException, and a file BitmapFactory cannot decode returns null,
        // which requireNonNull turns into a NullPointerException naming the key and path.
        String path = json.optString(key);
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("No image can be found. key=" + key);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return Objects.requireNonNull(bitmap, "Image can't be decoded. key=" + key + ", path=" + path);
    }

    public static void prepareMakeupCam(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, ApplyEffectCtrl.Setting settings) {
        // The pattern and its masks are prepared before the SKU item. For an accessory mode the
        // accessory guid is chosen even when a pattern guid is also set.
        prepareMakeupCamPattern(liveSettingCtrl, mode, settings.patternGuid);

        // Accessories use the accessory guid; pattern modes use the pattern guid; every other mode
        // uses the SKU guid.
        String guid = mode.isAccessory() ?
                settings.accessoryGuid : (BeautyModeChecks.isPatternMode(mode) ? settings.patternGuid : settings.skuGuid);

        prepareSkuItem(liveSettingCtrl, mode, guid);
    }

    /*package*/ static void prepareSkuItem(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, String guid) {

        // Whatever getSkuOrDefault returns for the guid becomes the item for this mode on the
        // controller.
        LiveMakeupSettings.setItem(liveSettingCtrl,
                mode,
                SkuDbHelper.getSkuOrDefault(guid));
    }

    public static void prepareEarrings(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, EarringsPayload earrings) {

        // Sets drop duplicates, so a pattern or SKU shared by the left and right sides is prepared
        // once.
        Collection<String> patterns = new HashSet<>();
        Collection<String> skus = new HashSet<>();

        // Primary and secondary lists are walked as one; each entry supplies its pattern id for
        // pattern preparation and its palette id as the SKU guid. Hash set iteration order is
        // unspecified, so patterns and SKUs are not prepared in list order, but every pattern is
        // prepared before any SKU.
        Iterable<EarringsPayload.Pattern> iterable = Iterables.concat(
                earrings.primaryPatterns,
                earrings.secondaryPatterns);
        for (EarringsPayload.Pattern p : iterable) {
            patterns.add(p.patternId);
            skus.add(p.paletteId);
        }

        for (String pattern : patterns) {
            prepareMakeupCamPattern(liveSettingCtrl, mode, pattern);
        }

        for (String sku : skus) {
            prepareSkuItem(liveSettingCtrl, mode, sku);
        }
    }

    /**
     * The first mask row's JSON for the guid feeds everything. Required and optional textures go
     * into a map keyed by filter texture names, and every tuning value is copied into a fresh
     * filter info, each read seeded with the field's current value so that a missing key keeps the
     * filter default. Any failure, including a JSON parse error, leaves as an unchecked exception.
     */
    private static CubeEyewearPayload createCubeEyewearPayload(String maskGuid) {
        List<MaskInfo> masks = MaskDao.getMasks(YMKDatabase.getReadableDatabase2(), maskGuid);
        // Assumes at least one mask row exists for the guid; an empty result throws here.
        String rawMaskJson = masks.get(0).getJson();
        try {
            JSONObject rawJson = new JSONObject(rawMaskJson);

            // These four textures are required: makeBitmap throws when a path is missing or cannot
            // be decoded, and the catch below rethrows it unchecked.
            Function<String, Bitmap> f = key -> makeBitmap(rawJson, key);
            Map<String, Bitmap> bitmaps = new ConcurrentHashMap<>();
            // Decoding runs in this order, so the first missing or undecodable required texture
            // stops the rest from loading.
            bitmaps.put("front_texture", f.apply("front_src"));
            bitmaps.put("left_texture", f.apply("left_src"));
            bitmaps.put("right_texture", f.apply("right_src"));
            bitmaps.put("env_region_texture", f.apply("env_region_src"));

            // The environment map and frame textures are optional and added only when a path is
            // given.
            String envMapPath = rawJson.optString("env_map_src");
            if (!TextUtils.isEmpty(envMapPath)) {
                // ConcurrentHashMap accepts no null values, so an optional path that BitmapFactory
                // cannot decode ends in a NullPointerException, which the catch rethrows.
                bitmaps.put("env_map_texture", BitmapFactory.decodeFile(envMapPath));
            }

            String envFramePath = rawJson.optString("env_frame_src");
            if (!TextUtils.isEmpty(envFramePath)) {
                bitmaps.put("env_frame_texture", BitmapFactory.decodeFile(envFramePath));
            }

            CLMakeupLiveCubeEyewearFilter.LiveCubeEyewearInfo info = new CLMakeupLiveCubeEyewearFilter.LiveCubeEyewearInfo();
            // Each anchor is read as a two-number vector; passing the current array as the
            // fallback keeps the filter default when the key is absent.
            info.frontLeftAnchor = TemplateHelper.readAnchor("front_left_anchor", rawJson, 2, info.frontLeftAnchor);
            info.frontRightAnchor = TemplateHelper.readAnchor("front_right_anchor", rawJson, 2, info.frontRightAnchor);
            info.leftEarAnchor = TemplateHelper.readAnchor("left_ear_anchor", rawJson, 2, info.leftEarAnchor);
            info.leftFrontAnchor = TemplateHelper.readAnchor("left_front_anchor", rawJson, 2, info.leftFrontAnchor);
            info.rightEarAnchor = TemplateHelper.readAnchor("right_ear_anchor", rawJson, 2, info.rightEarAnchor);
            info.rightFrontAnchor = TemplateHelper.readAnchor("right_front_anchor", rawJson, 2, info.rightFrontAnchor);
            info.eyewearScale = TemplateHelper.readFloat("eyewear_scale", rawJson, info.eyewearScale);
            info.leftSideDegree = TemplateHelper.readFloat("left_side_degree", rawJson, info.leftSideDegree);
            info.rightSideDegree = TemplateHelper.readFloat("right_side_degree", rawJson, info.rightSideDegree);
            info.frontScale = TemplateHelper.readFloat("front_scale", rawJson, info.frontScale);
            info.leftScale = TemplateHelper.readFloat("left_scale", rawJson, info.leftScale);
            info.rightScale = TemplateHelper.readFloat("right_scale", rawJson, info.rightScale);
            info.depth = TemplateHelper.readFloat("depth", rawJson, info.depth);
            info.frameLength = TemplateHelper.readFloat("frame_length", rawJson, info.frameLength);
            info.bridgeLength = TemplateHelper.readFloat("bridge_length", rawJson, info.bridgeLength);
            info.templeLength = TemplateHelper.readFloat("temple_length", rawJson, info.templeLength);
            info.frameTotalWidth = TemplateHelper.readFloat("frame_total_width", rawJson, info.frameTotalWidth);
            info.envMode = TemplateHelper.readFloat("env_mode", rawJson, info.envMode);
            // The tile pair is read as a two-element vector, seeded with the current X and Y so
            // absent keys keep the defaults.
            float[] tmp = TemplateHelper.readAnchor("env_tile", rawJson, 2, new float[]{info.envTileX, info.envTileY});
            info.envTileX = tmp[0];
            info.envTileY = tmp[1];
            info.envIntensity = TemplateHelper.readFloat("env_intensity", rawJson, info.envIntensity);
            info.envFrameMode = TemplateHelper.readFloat("env_frame_mode", rawJson, info.envFrameMode);
            tmp = TemplateHelper.readAnchor("env_frame_tile", rawJson, 2, new float[]{info.envFrameTileX, info.envFrameTileY});
            info.envFrameTileX = tmp[0];
            info.envFrameTileY = tmp[1];
            info.envFrameIntensity = TemplateHelper.readFloat("env_frame_intensity", rawJson, info.envFrameIntensity);
            // Lens layers come as three colour and density pairs, followed by two gradients that
            // each have an on flag, a position and a range.
            info.lensColor1 = TemplateHelper.readColor("len_color_1", rawJson, info.lensColor1);
            info.lensDensity1 = TemplateHelper.readFloat("len_density_1", rawJson, info.lensDensity1);
            info.lensColor2 = TemplateHelper.readColor("len_color_2", rawJson, info.lensColor2);
            info.lensDensity2 = TemplateHelper.readFloat("len_density_2", rawJson, info.lensDensity2);
            info.lensColor3 = TemplateHelper.readColor("len_color_3", rawJson, info.lensColor3);
            info.lensDensity3 = TemplateHelper.readFloat("len_density_3", rawJson, info.lensDensity3);
            info.lensGradient1 = TemplateHelper.readBoolean("len_gradient_1", rawJson, info.lensGradient1);
            info.lensGradient1Position = TemplateHelper.readFloat("len_gradient_1_position", rawJson, info.lensGradient1Position);
            info.lensGradient1Range = TemplateHelper.readFloat("len_gradient_1_range", rawJson, info.lensGradient1Range);
            info.lensGradient2 = TemplateHelper.readBoolean("len_gradient_2", rawJson, info.lensGradient2);
            info.lensGradient2Position = TemplateHelper.readFloat("len_gradient_2_position", rawJson, info.lensGradient2Position);
            info.lensGradient2Range = TemplateHelper.readFloat("len_gradient_2_range", rawJson, info.lensGradient2Range);
            // A lens is drawn when any of the three densities is zero or above; a negative density
            // means that lens layer is absent.
            info.hasLens = info.lensDensity1 >= 0.0f || info.lensDensity2 >= 0.0f || info.lensDensity3 >= 0.0f;
            // A missing frame_opacity reads as -1, which falls outside 0 to 100 and so leaves
            // frame opacity disabled.
            info.frameOpacity = TemplateHelper.readFloat("frame_opacity", rawJson, -1.0f);
            info.frameOpacityEnabled = !(info.frameOpacity < 0.0f) &&
                    !(info.frameOpacity > 100);
            // Only an in-range opacity consults enable_frame_opacity, which defaults to true when
            // absent.
            if (info.frameOpacityEnabled) {
                info.frameOpacityEnabled = TemplateHelper.readBoolean("enable_frame_opacity", rawJson, true);
            }

            return new CubeEyewearPayload(bitmaps, info);
        } catch (Throwable th) {
            throw Unchecked.asRuntime(th);
        }
    }

    private static Real3DEyewearPayload createReal3DEyewearPayload(String skuGuid) {

        // An unknown SKU guid fails with IllegalStateException, and an SKU without extra data
        // fails with NullPointerException, before any attribute is read.
        Optional<SkuItem> oSkuItem = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), skuGuid);
        if (!oSkuItem.isPresent()) {
            throw new IllegalStateException("Can't find SKU '" + skuGuid + "'");
        }

        SkuItem.ExtraData ed = Objects.requireNonNull(oSkuItem.get().getExtraData(), "extra data is null for SKU '" + skuGuid + "'");

        // Each value below is taken from the SKU pattern attributes when present there and falls
        // back to the mask template JSON, then to the field default.
        MakeupItemTemplate.JsonAttributes ja = loadMaskTemplate(ed.pattern.guid);
        MakeupItemTemplate.JsonAttributes attr = ed.pattern.createMask();

        // Glass geometry holds three lengths parsed as floats and two anchor positions parsed as
        // three-component vectors.
        CLMakeupLive3DFilter.Object3DEyewearGlassInfo gi = new CLMakeupLive3DFilter.Object3DEyewearGlassInfo();
        // A key empty in both sources leaves the default already held by the field.
        gi.frameLength = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("frame_length")) ? ja.getAttr("frame_length") : attr.getAttr("frame_length"), gi.frameLength);
        // Example: with SKU bridge_length "" and mask bridge_length "18", 18 is parsed; with SKU
        // "17" the SKU value wins and the mask value is not read, since only one branch of the
        // conditional runs.
        gi.bridgeLength = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("bridge_length")) ? ja.getAttr("bridge_length") : attr.getAttr("bridge_length"), gi.bridgeLength);
        gi.frameTotalWidth = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("frame_total_width")) ? ja.getAttr("frame_total_width") : attr.getAttr("frame_total_width"), gi.frameTotalWidth);
        gi.leftAnchorPosition = TemplateHelper.parseVector(TextUtils.isEmpty(attr.getAttr("left_anchor_position")) ? ja.getAttr("left_anchor_position") : attr.getAttr("left_anchor_position"), 3, gi.leftAnchorPosition);
        gi.rightAnchorPosition = TemplateHelper.parseVector(TextUtils.isEmpty(attr.getAttr("right_anchor_position")) ? ja.getAttr("right_anchor_position") : attr.getAttr("right_anchor_position"), 3, gi.rightAnchorPosition);

        // Lens settings follow the same SKU-then-mask order, with colours, densities and gradients
        // read as in the cube eyewear builder, and hasLens uses the same non-negative density
        // rule.
        CLMakeupLive3DFilter.Object3DEyewearSetting ls = new CLMakeupLive3DFilter.Object3DEyewearSetting();
        ls.lensColor1 = TemplateHelper.parseColor(TextUtils.isEmpty(attr.getAttr("len_color_1")) ? ja.getAttr("len_color_1") : attr.getAttr("len_color_1"), ls.lensColor1);
        ls.lensDensity1 = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_density_1")) ? ja.getAttr("len_density_1") : attr.getAttr("len_density_1"), ls.lensDensity1);
        ls.lensColor2 = TemplateHelper.parseColor(TextUtils.isEmpty(attr.getAttr("len_color_2")) ? ja.getAttr("len_color_2") : attr.getAttr("len_color_2"), ls.lensColor2);
        ls.lensDensity2 = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_density_2")) ? ja.getAttr("len_density_2") : attr.getAttr("len_density_2"), ls.lensDensity2);
        ls.lensColor3 = TemplateHelper.parseColor(TextUtils.isEmpty(attr.getAttr("len_color_3")) ? ja.getAttr("len_color_3") : attr.getAttr("len_color_3"), ls.lensColor3);
        ls.lensDensity3 = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_density_3")) ? ja.getAttr("len_density_3") : attr.getAttr("len_density_3"), ls.lensDensity3);
        ls.lensGradient1 = TemplateHelper.parseBoolean(TextUtils.isEmpty(attr.getAttr("len_gradient_1")) ? ja.getAttr("len_gradient_1") : attr.getAttr("len_gradient_1"), ls.lensGradient1);
        ls.lensGradient1Position = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_gradient_1_position")) ? ja.getAttr("len_gradient_1_position") : attr.getAttr("len_gradient_1_position"), ls.lensGradient1Position);
        ls.lensGradient1Range = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_gradient_1_range")) ? ja.getAttr("len_gradient_1_range") : attr.getAttr("len_gradient_1_range"), ls.lensGradient1Range);
        ls.lensGradient2 = TemplateHelper.parseBoolean(TextUtils.isEmpty(attr.getAttr("len_gradient_2")) ? ja.getAttr("len_gradient_2") : attr.getAttr("len_gradient_2"), ls.lensGradient2);
        ls.lensGradient2Position = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_gradient_2_position")) ? ja.getAttr("len_gradient_2_position") : attr.getAttr("len_gradient_2_position"), ls.lensGradient2Position);
        ls.lensGradient2Range = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("len_gradient_2_range")) ? ja.getAttr("len_gradient_2_range") : attr.getAttr("len_gradient_2_range"), ls.lensGradient2Range);
        ls.hasLens = ls.lensDensity1 >= 0.0f || ls.lensDensity2 >= 0.0f || ls.lensDensity3 >= 0.0f;
        ls.frameOpacity = TemplateHelper.parseFloat(TextUtils.isEmpty(attr.getAttr("frame_opacity")) ? ja.getAttr("frame_opacity") : attr.getAttr("frame_opacity"), -1.0f);
        // Opacity counts only within 0 to 100 and, as with the cube eyewear, can be switched off
        // by enable_frame_opacity, which defaults to true.
        ls.frameOpacityEnabled = !(ls.frameOpacity < 0.0f) && !(ls.frameOpacity > 100);
        // Because && short-circuits, enable_frame_opacity is parsed only when the opacity has
        // passed the range check.
        ls.frameOpacityEnabled = ls.frameOpacityEnabled && TemplateHelper.parseBoolean(TextUtils.isEmpty(attr.getAttr("enable_frame_opacity")) ? ja.getAttr("enable_frame_opacity") : attr.getAttr("enable_frame_opacity"), true);

        return new Real3DEyewearPayload(ls, gi);
    }

    /**
     * Contour and highlight are prepared independently, and each is skipped when null. Each
     * prepares its pattern and masks, then an SKU with the setting's sub type, using the pattern
     * guid instead of the SKU guid in pattern modes.
     */
    public static void prepareFaceContour(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, FaceContourPayload faceContour) {
        if (faceContour.getContourSetting() != null) {
            prepareMakeupCamPattern(liveSettingCtrl, mode, faceContour.getContourSetting().getPatternGuid());
            boolean isPatternMode = BeautyModeChecks.isPatternMode(mode);
            String guid = isPatternMode ?
                    faceContour.getContourSetting().getPatternGuid() : faceContour.getContourSetting().getSkuGuid();
            ItemSubType subType = faceContour.getContourSetting().getSubType();
            prepareMakeupCamSku(liveSettingCtrl, mode, guid, subType);
        }
        if (faceContour.getHighlightSetting() != null) {
            prepareMakeupCamPattern(liveSettingCtrl, mode, faceContour.getHighlightSetting().getPatternGuid());
            boolean isPatternMode = BeautyModeChecks.isPatternMode(mode);
            String guid = isPatternMode ?
                    faceContour.getHighlightSetting().getPatternGuid() : faceContour.getHighlightSetting().getSkuGuid();
            ItemSubType subType = faceContour.getHighlightSetting().getSubType();
            prepareMakeupCamSku(liveSettingCtrl, mode, guid, subType);
        }
    }

    public static void prepareMakeupCamPattern(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, String patternGuid) {
        // A null pattern guid prepares nothing; the pattern is set before its masks.
        if (patternGuid != null) {
            // Each step has its own tracer, opened just before it and closed right after, so the
            // two durations are logged separately.
            DebugLog.Tracer tracer = DebugLog.trace("PanelDataCenter", "prepareMakeupCamPattern");
            preparePattern(liveSettingCtrl, mode, patternGuid);
            tracer.close();

            tracer = DebugLog.trace("PanelDataCenter", "prepareMakeupCamMasks");
            prepareMasks(liveSettingCtrl, mode, patternGuid);
            tracer.close();
        }
    }

    private static void fillLookEffects(YMKPrimitiveData.Look look) {
        // Effects are loaded once per look; later calls reuse the list already set on it.
        if (!look.loaded) {
            DebugLog.Tracer tracer = DebugLog.trace("PanelDataCenter", "EffectInfoDao::getIdsByLookId");
            // The same placeholder effect is given to the mapper and the smoothing filter so both
            // work against one shared reference.
            YMKPrimitiveData.Effect referenceEffect = new YMKPrimitiveData.Effect(BeautyMode.UNDEFINED, "", Collections.emptyList(), null, "", null);
            // Ids are copied into a list because that same order later drives Ordering.explicit,
            // which needs the ids to be distinct and every resulting effect guid to be among them,
            // or Guava throws.
            List<String> effectIds = new ArrayList<>(
                    LookEffectDao.getEffectIdsByLookId(YMKDatabase.getReadableDatabase2(), look.getId())
            );
            tracer.close();
            @SuppressWarnings("ConstantConditions")
            List<YMKPrimitiveData.Effect> effects = MoreFutures.getUnchecked(
                    Observable.fromIterable(effectIds)
                            .flatMap(new LookEffectMapper(look, referenceEffect))
                            .filter(new SmoothFilter(referenceEffect))
                            .toList()
                            .toFuture()
            );
            // keep the effects in the order of their ids in the database
            look.loadEffects(Ordering.explicit(effectIds).onResultOf(EffectFunctions.effectId()).sortedCopy(effects));
        }
    }

    /**
     * Passes falSafe as true, so a template that fails to parse also yields the empty template
     * instead of an exception.
     */
    public static FunStickerTemplate queryFunStickerTemplateByLook(String lookId) {
        Log.d("PanelDataCenter", "[queryFunStickerTemplateByLookGuid] lookId=" + lookId);

        LookInfo lookInfo = LookDao.findByGuid(YMKDatabase.getReadableDatabase2(), lookId);
        if (lookInfo == null ||
                TextUtils.isEmpty(lookInfo.getTemplateGuid())) {
            Log.e("PanelDataCenter", "No look info. lookId=" + lookId);
            return FunStickerTemplate.EMPTY_TEMPLATE;
        }

        return queryFunStickerTemplateByGuid(lookInfo.getTemplateGuid(), /*falSafe=*/true);
    }

    /**
     * Effects are loaded first so that EffectPreparer sees the full list; its emitted values are
     * collected only to wait for completion and are then discarded.
     */
    public static void prepareEffectsOfLook(YMKPrimitiveData.Look look, LiveSettingCtrl liveSettingCtrl) {
        DebugLog.Tracer topTracer = DebugLog.trace("PanelDataCenter", "prepareEffectsOfLook");
        fillLookEffects(look);
        topTracer.close();

        topTracer = DebugLog.trace("PanelDataCenter", "prepareMakeupCamXXX");
        // Blocks until every effect has been prepared, so the live settings are complete when this
        // returns.
        MoreFutures.getUnchecked(
                Observable.fromIterable(look.getEffects())
                        .flatMap(new EffectPreparer(liveSettingCtrl))
                        .toList()
                        .toFuture()
        );
        topTracer.close();
    }

    public static YMKPrimitiveData.Palette getPalette(String id) {
        return TemplateHelper.getPalette(id);
    }

    public static Single<List<YMKPrimitiveData.MakeupColor>> getPaletteColorsSingle(YMKPrimitiveData.Palette palette) {
        List<YMKPrimitiveData.MakeupColor> colors = palette.getColors();
        if (!MoreCollections.isCollectionNullOrEmpty(colors)) {
            // No scheduler is applied in either branch, so the lazy load runs on whichever thread
            // subscribes; an already cached list is emitted as is, without the unmodifiable
            // wrapper.
            return Single.just(colors);
        } else {
            // The colours are loaded lazily on subscription and cached on the palette; the caller
            // receives an unmodifiable view.
            return Single.fromCallable(() -> {
                List<YMKPrimitiveData.MakeupColor> loadedColors = TemplateHelper.makeMakeupColors(palette.getColorSetGuid());
                palette.setColors(loadedColors);
                return Collections.unmodifiableList(loadedColors);
            });
        }
    }

    /*package*/ static void prepareMakeupCamSku(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, String skuGuid, ItemSubType itemSubType) {
        // Same as prepareSkuItem but also passes the item sub type, which prepareFaceContour takes
        // from each of its two settings.
        LiveMakeupSettings.setItemWithSubType(liveSettingCtrl,
                mode,
                SkuDbHelper.getSkuOrDefault(skuGuid),
                itemSubType);
    }

    /**
     * Only FACE_ART, EYE_BROW, FACE_CONTOUR, HAIR_DYE and LIP_LINER hand the pattern to the
     * controller; every other mode, and a guid with no known pattern, leaves the controller's
     * pattern as it was.
     */
    private static void preparePattern(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, String patternGuid) {
        YMKPrimitiveData.Pattern pattern = TemplateHelper.getPattern(patternGuid);
        if (pattern != null) {
            switch (mode) {
                case FACE_ART:
                case EYE_BROW:
                    liveSettingCtrl.setPattern(patternGuid, pattern);
                    break;
                case FACE_CONTOUR:
                    liveSettingCtrl.setPattern(patternGuid, pattern);
                    break;
                case HAIR_DYE:
                    liveSettingCtrl.setPattern(patternGuid, pattern);
                    break;
                case LIP_LINER: {
                    liveSettingCtrl.setPattern(patternGuid, pattern);
                    break;
                }
            }
        }
    }

    private static void prepareMasks(LiveSettingCtrl liveSettingCtrl, BeautyMode mode, String patternGuid) {
        DebugLog.Tracer tracer = DebugLog.trace("PanelDataCenter", "TemplateUtils::getPatternMasks");
        // getPatternMasks may resolve an accessory mode's empty guid to a default pattern's masks;
        // those masks are still stored under the guid passed in, which is then empty.
        List<YMKPrimitiveData.Mask> masks = getPatternMasks(mode, patternGuid);
        tracer.close();
        // An empty mask list leaves the masks already on the controller untouched.
        if (!MoreCollections.isCollectionNullOrEmpty(masks)) {
            liveSettingCtrl.setMasks(patternGuid, masks);
        }
    }

    /**
     * Mirrors the server's SKU set catalogue into three tables keyed by set id: set rows, item
     * rows and supported pattern rows. The direct lookups and deleteSkuSet assert a worker thread,
     * while the Rx methods move their work to the io scheduler.
     */
    public static final class SkuSetDataCenter {

        /**
         * Only name, thumbnail and shopping URL become display metadata; type, vendor, customer id
         * and timestamps go through their own builder fields in insertSkuSet.
         */
        public static SkuSetEntity.SkuSetMetadata createSkuSetMetadata(SkuSetCatalogResponse.SkuSet skuSet) {
            SkuSetEntity.SkuSetMetadata metadata = new SkuSetEntity.SkuSetMetadata();
            metadata.name = skuSet.name;
            metadata.thumbnail = skuSet.thumbnail;
            metadata.shoppingUrl = skuSet.shoppingUrl;
            return metadata;
        }

        /**
         * The colour references copied here are what getSkuSetItemAndColorReferencePairs later
         * matches against item guids.
         */
        private static SkuSetSupportedPattern.PatternSettings createSupportedPatternMetadata(SkuSetCatalogResponse.SupportedPattern pattern) {
            SkuSetSupportedPattern.PatternSettings metadata = new SkuSetSupportedPattern.PatternSettings();
            metadata.thumbnail = pattern.thumbnail;
            metadata.colorReferences = pattern.getColorReferences();
            metadata.ombreRange = pattern.ombreRange;
            metadata.ombreLineOffset = pattern.ombreLineOffset;
            return metadata;
        }

        /**
         * Nothing runs until the Completable is subscribed, and each subscription performs a full
         * sync on the io scheduler.
         */
        public static Completable syncSkuSetsWithServer(Iterable<SkuSetCatalogResponse.SkuSet> skuSets, boolean deleteObsolete) {
            Log.d("PanelDataCenter", "Start syncSkuSetDBWithServer");
            // The whole sync runs in one transaction on the writable database, so a failure part
            // way leaves the local sets unchanged.
            return Completable.fromAction(() -> {
                // The writable database is fetched inside the action, so it is obtained on the io
                // thread at subscription time.
                SQLiteDatabase database = YMKDatabase.getWritableDatabase2();
                DbUtility.runInTransaction(database, () -> syncSkuSets(database, skuSets, deleteObsolete));
            }).subscribeOn(Schedulers.io());
        }

        /**
         * Returns the ids of sets stored under the given type key, read on the io scheduler when
         * subscribed.
         */
        public static Single<List<String>> querySkuSetIds(String key) {
            return Single.fromCallable(() -> SkuSetTable.findIdsByType(YMKDatabase.getReadableDatabase2(), key)).subscribeOn(Schedulers.io());
        }

        public static Single<List<SkuSetEntity>> queryCachedSkuSets(List<String> skuSetIds) {
            return Single.fromCallable(() -> SkuSetTable.findByIds(YMKDatabase.getReadableDatabase2(), skuSetIds)).subscribeOn(Schedulers.io());
        }

        /**
         * The temporary argument is stored as the set row's deleted flag, which syncSkuSets later
         * clears when the server lists the set. The set row is insert-or-replace while item and
         * pattern rows are plain inserts, and syncSkuSets deletes all three kinds before
         * reinserting an updated set. Item metadata is always an empty JSON object.
         */
        public static void insertSkuSet(SQLiteDatabase database, SkuSetCatalogResponse.SkuSet skuSet, boolean temporary) {
            SkuSetTable.insertOrReplace(database,
                    new SkuSetEntity.SkuSetBuilder(skuSet.skuSetId)
                            .setType(skuSet.type)
                            .setVendor(skuSet.vendor)
                            .setCustomerId(skuSet.customerId)
                            .setLastModified(skuSet.lastModified)
                            .setMakeupVersion(skuSet.makeupVersion)
                            .setMetadata(createSkuSetMetadata(skuSet))
                            .setDeleted(temporary)
                            .build());
            for (SkuSetCatalogResponse.SkuItemRef item : skuSet.getItems()) {
                SkuSetAuxTable.insert(database,
                        new SkuSetItem.SkuSetItemBuilder(skuSet.skuSetId)
                                .setSkuGuid(item.skuGuid)
                                .setItemGuid(item.itemGuid)
                                .setMetadata(GsonBaseResponse.GSON.toJson(Collections.emptyMap()))
                                .build());
            }
            for (SkuSetCatalogResponse.SupportedPattern pattern : skuSet.getSupportedPatterns()) {
                SkuSetLinkTable.insert(database,
                        new SkuSetSupportedPattern.SkuSetSupportedPatternBuilder(skuSet.skuSetId)
                                .setPatternGuid(pattern.patternGuid)
                                .setMetadata(createSupportedPatternMetadata(pattern))
                                .build());
            }
        }

        private static void syncSkuSets(SQLiteDatabase database, Iterable<SkuSetCatalogResponse.SkuSet> skuSets, boolean deleteObsolete) {
            // Maps each set id to its local row, which supplies the timestamp and temporary flag
            // compared below.
            Map<String, SkuSetEntity> localSkuSets = SkuSetTable.getUpdateInfoMap(database);
            // ids left in this view after the loop are no longer on the server
            Set<String> obsoleteIds = localSkuSets.keySet();
            for (SkuSetCatalogResponse.SkuSet skuSet : skuSets) {
                SkuSetEntity local = localSkuSets.get(skuSet.skuSetId);
                if (local == null) {
                    // A set unknown locally is inserted as permanent; its id was never in the map,
                    // so nothing needs removing.
                    insertSkuSet(database, skuSet, false);
                    continue;
                }
                // A newer server timestamp replaces the set wholesale: rows, items and supported
                // patterns are deleted, then reinserted as non-temporary. An equal or older
                // timestamp keeps the local rows.
                if (local.getLastModified() < skuSet.lastModified) {
                    // Example: local lastModified 100 and server 120 replaces the set; local 120
                    // with server 100, or both at 120, keeps the local rows.
                    deleteSkuSet(database, skuSet.skuSetId);
                    insertSkuSet(database, skuSet, false);
                    obsoleteIds.remove(skuSet.skuSetId);
                    continue;
                }
                // A temporary local set that the server also lists is kept and promoted to
                // permanent instead of being rewritten.
                if (local.isDeleted()) {
                    SkuSetTable.resetIsDeletedFlag(database, Collections.singletonList(skuSet.skuSetId));
                    obsoleteIds.remove(skuSet.skuSetId);
                    continue;
                }
                // An up to date permanent set is left untouched but is still marked as listed.
                obsoleteIds.remove(skuSet.skuSetId);
            }
            // Only sets the server did not list are candidates, and temporary ones survive even
            // then; with deleteObsolete false nothing is removed.
            if (deleteObsolete) {
                for (String skuSetId : obsoleteIds) {
                    // The entry is still in the map, since only ids the loop did not remove reach
                    // here.
                    SkuSetEntity local = localSkuSets.get(skuSetId);
                    if (!local.isDeleted()) {
                        deleteSkuSet(database, skuSetId);
                    }
                }
            }
        }

        public static void deleteSkuSet(SQLiteDatabase database, String skuSetId) {
            // The worker thread check runs before any database work, also when this is called
            // inside the sync transaction.
            Threads.assertWorkerThread();
            // The three deletes share a transaction so a set is never left without its items or
            // patterns, or the reverse; when called from syncSkuSets this nests inside the outer
            // transaction.
            DbUtility.runInTransaction(database, () -> {
                SkuSetTable.deleteById(database, skuSetId);
                SkuSetAuxTable.deleteBySkuSetId(database, skuSetId);
                SkuSetLinkTable.deleteBySkuSetId(database, skuSetId);
            });
        }

        public static Optional<SkuSetEntity> getSkuSet(String skuSetId) {
            Threads.assertWorkerThread();
            return SkuSetTable.findById(YMKDatabase.getReadableDatabase2(), skuSetId);
        }

        public static Collection<SkuSetItem> getSkuSetItems(String skuSetId) {
            Threads.assertWorkerThread();
            return SkuSetAuxTable.getBySkuSetId(YMKDatabase.getReadableDatabase2(), skuSetId);
        }

        /**
         * Only the first supported pattern of the set is consulted.
         */
        public static List<Pair<SkuSetItem, SkuSetSupportedPattern.SkuSetRecord>> getSkuSetItemAndColorReferencePairs(String skuSetId) {
            Threads.assertWorkerThread();
            List<SkuSetSupportedPattern> supportedPatterns = getSupportedPatterns(skuSetId);
            if (MoreCollections.isCollectionNullOrEmpty(supportedPatterns)) {
                Log.e("PanelDataCenter",
                        "[getSkuSetItemAndColorReferencePairs] suppotredPatterns is empty, skuSetId=" + skuSetId);
                return Collections.emptyList();
            }
            SkuSetSupportedPattern.PatternSettings metadata = supportedPatterns.get(0).getMetadata();
            if (metadata == null) {
                Log.e("PanelDataCenter",
                        "[getSkuSetItemAndColorReferencePairs] supportedPattern.getMetadata() is null, skuSetId=" + skuSetId);
                return Collections.emptyList();
            }
            // Items are read only after the pattern and metadata checks pass, so a set with no
            // supported pattern or no metadata returns before any item query.
            Collection<SkuSetItem> items = SkuSetAuxTable.getBySkuSetId(YMKDatabase.getReadableDatabase2(), skuSetId);
            ImmutableList.Builder<Pair<SkuSetItem, SkuSetSupportedPattern.SkuSetRecord>> builder = ImmutableList.builder();
            // Pairs keep the order of the first supported pattern's colour references; a reference
            // with no item of the same guid is logged and skipped.
            for (SkuSetSupportedPattern.SkuSetRecord colorReference : metadata.colorReferences) {
                SkuSetItem matchedItem = null;
                // A linear scan per reference takes the first item whose item guid equals the
                // reference's palette guid. Example: references p1, p2, p3 with items for p3 and
                // p1 give the pairs for p1 then p3, and p2 is logged.
                for (SkuSetItem item : items) {
                    if (colorReference.paletteGuid.equals(item.getItemGuid())) {
                        matchedItem = item;
                        break;
                    }
                }
                if (matchedItem == null) {
                    Log.e("PanelDataCenter",
                            "skuSetId guid=" + skuSetId + " without skuSetItem guid=" + colorReference.getPaletteGuid() + " which in supportedPattern");
                } else {
                    builder.add(Pair.create(matchedItem, colorReference));
                }
            }
            return builder.build();
        }

        public static List<SkuSetSupportedPattern> getSupportedPatterns(String skuSetId) {
            Threads.assertWorkerThread();
            return SkuSetLinkTable.getBySkuSetId(YMKDatabase.getReadableDatabase2(), skuSetId);
        }
    }

    /**
     * Key extractor for the explicit ordering in fillLookEffects: maps each effect to its guid,
     * which is compared with the effect ids read from the database.
     */
    private static final class EffectFunctions {
        public static com.renvivel.thirdparty.com.google.common.base.Function<YMKPrimitiveData.Effect, String> effectId() {
            return EffectIdFunction.INSTANCE;
        }

        /**
         * An enum with one constant gives a single shared, stateless instance.
         */
        private enum EffectIdFunction implements com.renvivel.thirdparty.com.google.common.base.Function<YMKPrimitiveData.Effect, String> {
            INSTANCE;

            @Override
            public String apply(YMKPrimitiveData.Effect effect) {
                return effect.getGuid();
            }
        }
    }
}
