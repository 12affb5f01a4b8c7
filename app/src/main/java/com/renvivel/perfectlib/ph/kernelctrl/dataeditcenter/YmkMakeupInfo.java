/*
 * Gathers the makeup of one edit into a single mutable holder: the outer class keeps three
 * intensities and one setting object per feature, each filled through its setter. The nested
 * setting types take their values in their constructors; the only exceptions are the face
 * contour's mode and the face art project ids, which have setters. Most features share
 * MakeupSetting, and lipstick, foundation, eyebrow, contact, face contour and hair dye extend it
 * with their own extra values. Eye shadow and lip liner instead hold a SKU plus a list of palette
 * items, and eyewear and earrings hold only a SKU and its guid with a palette guid or a payload.
 */
package com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.Collections;
import java.util.List;

/**
 * The makeup of one edit, one setting per feature: what the live settings hold when they are
 * saved or handed on.
 */
public final class YmkMakeupInfo {

    /**
     * Starts at -1 rather than the int default 0, so a holder whose setter was never called
     * carries -1 here, while the other two intensities start at 0.
     */
    private int globalIntensity = -1;
    private int faceReshapeIntensity;
    private int eyeSizeIntensity;
    /**
     * Each feature setting stays null until its setter runs, and the setters accept null as well.
     */
    private FoundationSetting foundationSetting;
    private HairDyeSetting hairDyeSetting;
    private EyeShadowSetting eyeShadowSetting;
    /**
     * Eye liner, lashes and blush need no values beyond the base ones, so they use MakeupSetting
     * directly.
     */
    private MakeupSetting eyeLinerSetting;
    private MakeupSetting eyeLashesSetting;
    private MakeupSetting blushSetting;
    private LipstickSetting lipstickSetting;
    private EyebrowSetting eyebrowSetting;
    private EyeContactSetting eyeContactSetting;
    private EyewearSetting eyewearSetting;
    private EarringsSetting earringsSetting;
    /**
     * Face contour has two slots of the same type, each set on its own.
     */
    private FaceContourSetting faceContourPrimarySetting;
    private FaceContourSetting faceContourSecondarySetting;
    private LipLinerSetting lipLinerSetting;

    /**
     * Each setter stores the given object as is, with no copy or check, and a later call replaces
     * the earlier value.
     */
    public void setGlobalIntensity(int globalIntensity) { this.globalIntensity = globalIntensity; }
    public void setFaceReshapeIntensity(int intensity) { this.faceReshapeIntensity = intensity; }
    public void setEyeSizeIntensity(int intensity) { this.eyeSizeIntensity = intensity; }
    public void setFoundationSetting(FoundationSetting setting) { this.foundationSetting = setting; }
    public void setHairDyeSetting(HairDyeSetting setting) { this.hairDyeSetting = setting; }
    public void setEyeShadowSetting(EyeShadowSetting setting) { this.eyeShadowSetting = setting; }
    public void setEyeLinerSetting(MakeupSetting setting) { this.eyeLinerSetting = setting; }
    public void setEyeLashesSetting(MakeupSetting setting) { this.eyeLashesSetting = setting; }
    public void setBlushSetting(MakeupSetting setting) { this.blushSetting = setting; }
    public void setLipstickSetting(LipstickSetting setting) { this.lipstickSetting = setting; }
    public void setEyebrowSetting(EyebrowSetting setting) { this.eyebrowSetting = setting; }
    public void setEyeContactSetting(EyeContactSetting setting) { this.eyeContactSetting = setting; }
    public void setEyewearSetting(EyewearSetting setting) { this.eyewearSetting = setting; }
    public void setEarringsSetting(EarringsSetting setting) { this.earringsSetting = setting; }
    public void setFaceContourPrimarySetting(FaceContourSetting setting) { this.faceContourPrimarySetting = setting; }
    public void setFaceContourSecondarySetting(FaceContourSetting setting) { this.faceContourSecondarySetting = setting; }
    public void setLipLinerSetting(LipLinerSetting setting) { this.lipLinerSetting = setting; }

    /** The SKU, palette, pattern and colours one feature is applied with. */
    public static class MakeupSetting {
        private final SkuEntity sku;
        private final String skuGuid;
        private final String paletteGuid;
        private final String patternGuid;
        private final String skuItemGuid;
        private final String lipstickStyle;
        /**
         * Never null after construction, because a null colour list is replaced by an empty one.
         */
        private final List<YMKPrimitiveData.MakeupColor> colors;
        /**
         * Selects one of the colours; the constructor doesn't check it against the size of the
         * list.
         */
        private final int colorIndex;

        public MakeupSetting(SkuEntity sku, String skuGuid, String paletteGuid, String patternGuid, String skuItemGuid,
                             String lipstickStyle, List<YMKPrimitiveData.MakeupColor> colors, int colorIndex) {
            this.sku = sku;
            this.skuGuid = skuGuid;
            this.paletteGuid = paletteGuid;
            this.patternGuid = patternGuid;
            this.skuItemGuid = skuItemGuid;
            this.lipstickStyle = lipstickStyle;
            // A non-null list is kept by reference, so changes the caller makes to it afterwards
            // show here too.
            this.colors = colors == null ? Collections.<YMKPrimitiveData.MakeupColor>emptyList() : colors;
            this.colorIndex = colorIndex;
        }

        /**
         * Copies every field of another setting, and the colour list is shared with it rather than
         * copied; HairDyeSetting uses this to build a hair dye setting from a plain one.
         */
        MakeupSetting(MakeupSetting other) {
            this(other.sku, other.skuGuid, other.paletteGuid, other.patternGuid, other.skuItemGuid, other.lipstickStyle,
                    other.colors, other.colorIndex);
        }

        public SkuEntity getSku() { return sku; }
        public String getSkuGuid() { return skuGuid; }
        public String getPaletteGuid() { return paletteGuid; }
        public String getPatternGuid() { return patternGuid; }
        public String getSkuItemGuid() { return skuItemGuid; }
        public String getLipstickStyle() { return lipstickStyle; }
        public List<YMKPrimitiveData.MakeupColor> getColors() { return colors; }
        public int getColorIndex() { return colorIndex; }
    }

    /** One palette of a multi-palette feature (eye shadow, lip liner). */
    public static class PaletteItem {
        private final String skuGuid;
        private final String paletteGuid;
        private final String patternGuid;
        /**
         * Typed Object, so any value is accepted and nothing here checks its kind.
         */
        private final Object color;
        private final int intensity;
        private final int colorIndex;

        public PaletteItem(String skuGuid, String paletteGuid, String patternGuid, Object color, int intensity, int colorIndex) {
            this.skuGuid = skuGuid;
            this.paletteGuid = paletteGuid;
            this.patternGuid = patternGuid;
            this.color = color;
            this.intensity = intensity;
            this.colorIndex = colorIndex;
        }
    }

    /**
     * Eye shadow is not a MakeupSetting: it keeps one SKU and a list of palette items, one per
     * palette it uses.
     */
    public static final class EyeShadowSetting {
        /**
         * A separate subtype per feature makes the two palette lists distinct types, so eye shadow
         * items can't be passed where lip liner items are expected, even though both carry the
         * same fields.
         */
        public static final class PaletteItem extends YmkMakeupInfo.PaletteItem {
            public PaletteItem(String skuGuid, String paletteGuid, String patternGuid, Object color, int intensity, int colorIndex) {
                super(skuGuid, paletteGuid, patternGuid, color, intensity, colorIndex);
            }
        }

        private final SkuEntity sku;
        private final List<PaletteItem> paletteItems;

        public EyeShadowSetting(SkuEntity sku, List<PaletteItem> paletteItems) {
            this.sku = sku;
            // The list is kept as given, so unlike the MakeupSetting colours it can be null.
            this.paletteItems = paletteItems;
        }
    }

    /**
     * Has the same shape as EyeShadowSetting, with its own PaletteItem subtype.
     */
    public static final class LipLinerSetting {
        public static final class PaletteItem extends YmkMakeupInfo.PaletteItem {
            public PaletteItem(String skuGuid, String paletteGuid, String patternGuid, Object color, int intensity, int colorIndex) {
                super(skuGuid, paletteGuid, patternGuid, color, intensity, colorIndex);
            }
        }

        private final SkuEntity sku;
        private final List<PaletteItem> paletteItems;

        public LipLinerSetting(SkuEntity sku, List<PaletteItem> paletteItems) {
            this.sku = sku;
            this.paletteItems = paletteItems;
        }
    }

    /**
     * Keeps an overall intensity beside separate contour and highlight intensities; the base gets
     * a null SKU guid and a null lipstick style.
     */
    public static final class FaceContourSetting extends MakeupSetting {
        private final int intensity;
        private final int contourIntensity;
        private final int highlightIntensity;
        /**
         * The only non-final field here: it is set after construction through setMode and is null
         * until then.
         */
        private Object mode;

        public FaceContourSetting(SkuEntity sku, String paletteGuid, String patternGuid, String skuItemGuid,
                                  List<YMKPrimitiveData.MakeupColor> colors, int colorIndex, int intensity,
                                  int contourIntensity, int highlightIntensity) {
            super(sku, null, paletteGuid, patternGuid, skuItemGuid, null, colors, colorIndex);
            this.intensity = intensity;
            this.contourIntensity = contourIntensity;
            this.highlightIntensity = highlightIntensity;
        }

        public void setMode(Object mode) { this.mode = mode; }
    }

    /**
     * Eyewear carries only the SKU, its guid and a palette guid, with no pattern or colours.
     */
    public static final class EyewearSetting {
        private final SkuEntity sku;
        private final String skuGuid;
        private final String paletteGuid;

        public EyewearSetting(SkuEntity sku, String skuGuid, String paletteGuid) {
            this.sku = sku;
            this.skuGuid = skuGuid;
            this.paletteGuid = paletteGuid;
        }
    }

    /**
     * The four texture values are stored exactly as the caller gives them; no range is checked.
     */
    public static final class LipstickTextureSetting {
        private final int gloss;
        private final int shimmer;
        private final int shimmerDensity;
        private final int shimmerGranularity;

        public LipstickTextureSetting(int gloss, int shimmer, int shimmerDensity, int shimmerGranularity) {
            this.gloss = gloss;
            this.shimmer = shimmer;
            this.shimmerDensity = shimmerDensity;
            this.shimmerGranularity = shimmerGranularity;
        }
    }

    /**
     * The style argument becomes the base's lipstickStyle and the SKU guid passed up is null;
     * intensity, texture and transparency are kept beside the base values.
     */
    public static final class LipstickSetting extends MakeupSetting {
        private final int intensity;
        private final LipstickTextureSetting texture;
        private final int transparency;

        public LipstickSetting(SkuEntity sku, String paletteGuid, String patternGuid, String skuItemGuid, String style,
                               List<YMKPrimitiveData.MakeupColor> colors, int colorIndex, int intensity,
                               LipstickTextureSetting texture, int transparency) {
            super(sku, null, paletteGuid, patternGuid, skuItemGuid, style, colors, colorIndex);
            this.intensity = intensity;
            this.texture = texture;
            this.transparency = transparency;
        }
    }

    /**
     * Adds one option of type Object to the base values; the SKU guid and lipstick style passed up
     * are null.
     */
    public static final class EyebrowSetting extends MakeupSetting {
        private final Object option;

        public EyebrowSetting(SkuEntity sku, String paletteGuid, String patternGuid, String skuItemGuid,
                              List<YMKPrimitiveData.MakeupColor> colors, int colorIndex, Object option) {
            super(sku, null, paletteGuid, patternGuid, skuItemGuid, null, colors, colorIndex);
            this.option = option;
        }
    }

    /**
     * Same shape as EyebrowSetting: the base values plus one untyped option.
     */
    public static final class EyeContactSetting extends MakeupSetting {
        private final Object option;

        public EyeContactSetting(SkuEntity sku, String paletteGuid, String patternGuid, String skuItemGuid,
                                 List<YMKPrimitiveData.MakeupColor> colors, int colorIndex, Object option) {
            super(sku, null, paletteGuid, patternGuid, skuItemGuid, null, colors, colorIndex);
            this.option = option;
        }
    }

    /**
     * Earrings keep a SKU, its guid and an EarringsPayload instead of palette and colour values.
     */
    public static final class EarringsSetting {
        private final SkuEntity sku;
        private final String skuGuid;
        private final EarringsPayload payload;

        public EarringsSetting(SkuEntity sku, String skuGuid, EarringsPayload payload) {
            this.sku = sku;
            this.skuGuid = skuGuid;
            this.payload = payload;
        }
    }

    public static final class FoundationSetting extends MakeupSetting {
        private final YMKPrimitiveData.FoundationIntensityMode intensityMode;

        public FoundationSetting(SkuEntity sku, String patternGuid, String skuItemGuid,
                                 List<YMKPrimitiveData.MakeupColor> colors, int colorIndex,
                                 YMKPrimitiveData.FoundationIntensityMode intensityMode) {
            // Foundation has no palette guid, so the base gets null for the SKU guid, the palette
            // guid and the lipstick style; the intensity mode is kept here instead.
            super(sku, null, null, patternGuid, skuItemGuid, null, colors, colorIndex);
            this.intensityMode = intensityMode;
        }
    }

    public static final class FaceArtSetting {
        /**
         * Starts as an empty list; setProjectIds replaces it with whatever it is given, including
         * null.
         */
        private List<String> projectIds = Collections.emptyList();

        public void setProjectIds(List<String> projectIds) { this.projectIds = projectIds; }
    }

    public static final class HairDyeSetting extends MakeupSetting {
        private final HairDyePayload payload;

        /**
         * Every base field is copied through the copy constructor, including the shared colour
         * list, and the payload is added alongside them.
         */
        public HairDyeSetting(MakeupSetting base, HairDyePayload payload) {
            super(base);
            this.payload = payload;
        }

        /**
         * Without a payload argument, the payload field stays null.
         */
        public HairDyeSetting(MakeupSetting base) {
            this(base, null);
        }
    }
}
