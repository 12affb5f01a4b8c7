/*
 * Builds per-beauty-mode configurations and pushes them to the live engine's setting controller. A
 * ConfigurationBuilder keeps one Setting per face id, its setters fill the face-0 Setting, and
 * build() wraps that Setting in a Configuration (or several configurations in a
 * ConfigurationWrapper). A later apply() adds or removes the mode on the LiveSettingCtrl under the
 * shared effect write lock. newLookConfigurationBuilder turns a whole look into one wrapper that
 * first clears each supported mode the look leaves out and then sets the modes it contains.
 * Params, shared with the owner, decides per mode whether a feature may be applied, and
 * PayloadCreatorParameters carries the ids and style data an outside PayloadCreator turns into a
 * payload.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;

import com.torletro.clgpuimage.CLHandARFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Turns effect settings into configurations and applies them to the live makeup engine, one
 * configuration builder per beauty mode.
 */
public class ApplyEffectCtrl {
    /**
     * Configuration.apply holds this lock's write side for each change. Code in the package that
     * holds the read side keeps those changes out until it releases it.
     */
    static final ReentrantReadWriteLock EFFECT_LOCK = new ReentrantReadWriteLock();
    public static final ReentrantReadWriteLock.WriteLock effectWriteLock = EFFECT_LOCK.writeLock();
    /**
     * WRITE_LOCK and effectWriteLock are the same lock object, so locking through either name
     * excludes the other.
     */
    public static final ReentrantReadWriteLock.WriteLock WRITE_LOCK = effectWriteLock;
    public static final int DEFAULT_MODE = 0;

    /**
     * An EnumSet iterates in the enum's declaration order, and that order fixes the order of the
     * clearing configurations newLookConfigurationBuilder emits. The set holds 17 modes; the
     * unmodifiable wrapper rejects changes at run time.
     */
    public static final Set<BeautyMode> SUPPORTED_BEAUTY_MODES = Collections.unmodifiableSet(EnumSet.of(
            BeautyMode.EYE_SHADOW, BeautyMode.EYE_LASHES, BeautyMode.EYE_LINES, BeautyMode.EYE_BROW,
            BeautyMode.BLUSH, BeautyMode.LIP_STICK, BeautyMode.LIP_LINER, BeautyMode.SKIN_TONER,
            BeautyMode.FACE_CONTOUR, BeautyMode.HAIR_DYE, BeautyMode.EYE_CONTACT, BeautyMode.EYE_WEAR,
            BeautyMode.CUBE_EYEWEAR, BeautyMode.REAL_3D_EYEWEAR, BeautyMode.EARRINGS, BeautyMode.FACE_RESHAPE,
            BeautyMode.EYE_SIZE));
    /**
     * This is the same set object as SUPPORTED_BEAUTY_MODES, not a copy.
     */
    public static final Set<BeautyMode> BEAUTY_MODES = SUPPORTED_BEAUTY_MODES;

    final LiveMakeupCtrlInterface liveCtrl;
    final int maxFaceCount;
    final int mode;
    final Params params;
    /**
     * Holds one ConfigurationBuilder per beauty mode. The loader creates it on the first
     * getUnchecked for that mode, and the same instance is returned after that.
     */
    private final LoadingCache<BeautyMode, ConfigurationBuilder> builders;

    /**
     * The constructor writes maxFaceCount into the passed Params. A Params object shared by
     * several controllers therefore ends up with the count from the one built last.
     */
    public ApplyEffectCtrl(LiveMakeupCtrlInterface liveCtrl, int maxFaceCount, int mode, Params params) {
        this.liveCtrl = liveCtrl;
        this.maxFaceCount = maxFaceCount;
        this.mode = mode;
        this.params = params;
        this.params.maxFaceCount = maxFaceCount;
        this.builders = CacheBuilder.newBuilder().build(new ApplyEffectCtrl$1(this, false));
    }

    /**
     * Both tests must pass. Params fields are volatile and read on each call, so toggling a flag
     * changes later answers without rebuilding anything. Example: EYE_CONTACT with makeup set to
     * false gives false, because isEnabled maps EYE_CONTACT to the makeup flag.
     */
    public boolean isApplicable(BeautyMode beautyMode) {
        return SUPPORTED_BEAUTY_MODES.contains(beautyMode) && params.isEnabled(beautyMode);
    }

    /**
     * Each call gives a fresh builder with its own settings cache, unlike getBuilder, which hands
     * back the one builder cached per mode.
     */
    ConfigurationBuilder createConfigurationBuilder(BeautyMode beautyMode, boolean forceRefresh) {
        return new ConfigurationBuilder(this, beautyMode, forceRefresh);
    }

    public ConfigurationBuilder newConfigurationBuilder(BeautyMode beautyMode) {
        return createConfigurationBuilder(beautyMode, false);
    }

    /**
     * The configuration that brings the mode back to no effect.
     */
    public Configuration getConfiguration(BeautyMode beautyMode) {
        // Only face 0's enabled flag is cleared. When applied, the disabled branch of
        // Configuration.apply removes the mode from the active modes and pushes no colours or
        // intensity.
        return newConfigurationBuilder(beautyMode).setEnabled(false).build();
    }

    ConfigurationBuilder getBuilder(BeautyMode beautyMode) {
        // getUnchecked loads the builder on first request and returns the same instance
        // afterwards. An exception from the loader comes out unchecked, not as a checked
        // ExecutionException.
        return builders.getUnchecked(beautyMode);
    }

    /**
     * One configuration per beauty mode of the look; modes the look leaves out are cleared.
     */
    public ConfigurationBuilder newLookConfigurationBuilder(YMKPrimitiveData.Look look, PayloadCreator payloadCreator,
            SkuIdGetter skuIdGetter) {
        // Groups the look's effects by beauty mode, keeping the first-appearance order of modes
        // and the order of effects within each mode. Example: effects BLUSH, LIP_STICK, BLUSH give
        // BLUSH with the first and third effects and LIP_STICK with the second.
        final Map<BeautyMode, List<YMKPrimitiveData.Effect>> effects = new LinkedHashMap<>();
        for (YMKPrimitiveData.Effect effect : look.getEffects()) {
            if (!effects.containsKey(effect.getBeautyMode())) {
                effects.put(effect.getBeautyMode(), new ArrayList<>());
            }
            effects.get(effect.getBeautyMode()).add(effect);
        }
        final Map<BeautyMode, Configuration> modeConfigurations = new LinkedHashMap<>();
        // Clearing configurations for supported modes absent from the look go in first, in EnumSet
        // order. A look holding only BLUSH and LIP_STICK effects yields 17 - 2 = 15 clearing
        // entries.
        for (BeautyMode beautyMode : SUPPORTED_BEAUTY_MODES) {
            if (!effects.containsKey(beautyMode)) {
                modeConfigurations.put(beautyMode, getConfiguration(beautyMode));
            }
        }
        // The look's own modes follow in first-appearance order. This loop does not consult
        // SUPPORTED_BEAUTY_MODES, so a mode outside it is still included. No key is put by both
        // loops, so with LinkedHashMap order every clear comes before every set.
        for (Map.Entry<BeautyMode, List<YMKPrimitiveData.Effect>> entry : effects.entrySet()) {
            modeConfigurations.put(entry.getKey(), buildEffectConfiguration(entry.getKey(), entry.getValue(), payloadCreator, skuIdGetter));
        }
        final List<Configuration> configurations = new ArrayList<>();
        final Set<BeautyMode> appliedModes = EnumSet.noneOf(BeautyMode.class);
        // collectEntry appends each configuration in map order and records its mode in
        // appliedModes.
        for (Map.Entry<BeautyMode, Configuration> entry : modeConfigurations.entrySet()) {
            collectEntry(configurations, entry, appliedModes);
        }
        // The result has mode UNDEFINED and a wrapped list, so its build() returns a
        // ConfigurationWrapper over these configurations and ignores the builder's own face
        // settings.
        return new ConfigurationBuilder(this, BeautyMode.UNDEFINED, false).setWrapped(configurations);
    }

    private Configuration buildEffectConfiguration(BeautyMode beautyMode, List<YMKPrimitiveData.Effect> effects,
            PayloadCreator payloadCreator, SkuIdGetter skuIdGetter) {
        // The first effect supplies the ids and the pattern guid for the whole mode. The list is
        // never empty here, because each list got an effect when it was created.
        final YMKPrimitiveData.Effect effect = effects.get(0);
        final SkuIdGetter.Ids ids = skuIdGetter.getIds(effect);
        final List<MakeupColor> colors = new ArrayList<>();
        // Colours of all effects of the mode are concatenated in order. For example, two effects
        // with 2 and 1 colours give a 3-colour list.
        for (YMKPrimitiveData.Effect e : effects) {
            colors.addAll(e.getColors());
        }
        // The payload creator sees the same guids and the same colour list object that the setting
        // receives below.
        final PayloadCreatorParameters parameters = new PayloadCreatorParameters.Builder()
                .setBeautyMode(beautyMode)
                .setProductGuid(ids.productGuid)
                .setSkuGuid(ids.skuGuid)
                .setPaletteGuid(ids.subPaletteGuid)
                .setStyleGuid(effect.getExternalPatternGuid())
                .setColors(colors)
                .build();
        // The intensity is -1 when the first effect has no extras. apply() pushes intensity only
        // when it is 0 or more, so such a mode gets colours but no intensity call.
        return newConfigurationBuilder(beautyMode)
                .setProductGuid(ids.productGuid)
                .setSkuGuid(ids.skuGuid)
                .setPaletteGuid(ids.subPaletteGuid)
                .setStyleGuid(effect.getExternalPatternGuid())
                .setColors(colors)
                .setIntensity(effect.getExtras() != null ? effect.getDefaultLevel() : -1)
                .setPayload(payloadCreator.createPayload(parameters))
                .build();
    }

    /**
     * Records the mode, appends the configuration, and returns the configuration it appended.
     */
    static Object collectEntry(Collection<Configuration> configurations, Map.Entry<BeautyMode, Configuration> entry,
            Collection<BeautyMode> appliedModes) {
        appliedModes.add(entry.getKey());
        configurations.add(entry.getValue());
        return entry.getValue();
    }

    /**
     * Forwards to collectEntry with the collection arguments in a different order.
     */
    static Object collectEntryLater(Collection<Configuration> configurations, Collection<BeautyMode> appliedModes,
            Map.Entry<BeautyMode, Configuration> entry) throws Exception {
        return collectEntry(configurations, entry, appliedModes);
    }

    /**
     * ConfigurationWrapper copies the list into its own ArrayList, so later changes to the passed
     * list do not alter the result.
     */
    static Configuration wrap(List<Configuration> configurations) {
        return new ConfigurationWrapper(configurations);
    }

    /**
     * Only marks CUBE_EYEWEAR active on the setting controller; no Setting is pushed and the
     * effect lock is not taken.
     */
    void updateCubeEyewear() {
        liveCtrl.getLiveSettingCtrl().addActiveMode(BeautyMode.CUBE_EYEWEAR);
    }

    /**
     * A null eyeContact removes EYE_CONTACT from the active modes; any other value adds it.
     */
    void updateEyeContact(Object eyeContact) {
        if (eyeContact == null) {
            liveCtrl.getLiveSettingCtrl().removeActiveMode(BeautyMode.EYE_CONTACT);
        } else {
            liveCtrl.getLiveSettingCtrl().addActiveMode(BeautyMode.EYE_CONTACT);
        }
    }

    /**
     * Like updateCubeEyewear, this only adds the mode to the active set.
     */
    void applyReal3DEyewear() {
        liveCtrl.getLiveSettingCtrl().addActiveMode(BeautyMode.REAL_3D_EYEWEAR);
    }

    /** Which engine features a camera or photo session loads. */
    public static class Params {
        /**
         * The flags from makeup to earring start true, while shadeFinder, sharpenOrReshape,
         * enlargeEyeOrReshape, faceTrackingEnabled and occluderEnabled start false. A fresh Params
         * therefore lets every supported mode pass isEnabled.
         */
        public volatile boolean shadeFinder;
        public volatile boolean sharpenOrReshape;
        public volatile boolean enlargeEyeOrReshape;
        public volatile boolean makeup = true;
        public volatile boolean hairColor = true;
        public volatile boolean funSticker = true;
        public volatile boolean reshape = true;
        public volatile boolean eyewear = true;
        public volatile boolean eyewear3D = true;
        public volatile boolean earring = true;
        public volatile String label = "";
        public int maxFaceCount = 1;
        public volatile boolean faceTrackingEnabled;
        public volatile boolean occluderEnabled;
        public volatile String eyewearOccluderModelPath = "";
        public volatile String occluderModelPath = "";

        /**
         * Copies all sixteen fields one by one, strings and primitives alike. maxFaceCount is
         * included even though the ApplyEffectCtrl constructor also writes it.
         */
        public void copyFrom(Params other) {
            shadeFinder = other.shadeFinder;
            sharpenOrReshape = other.sharpenOrReshape;
            enlargeEyeOrReshape = other.enlargeEyeOrReshape;
            makeup = other.makeup;
            hairColor = other.hairColor;
            funSticker = other.funSticker;
            reshape = other.reshape;
            eyewear = other.eyewear;
            eyewear3D = other.eyewear3D;
            earring = other.earring;
            label = other.label;
            maxFaceCount = other.maxFaceCount;
            faceTrackingEnabled = other.faceTrackingEnabled;
            occluderEnabled = other.occluderEnabled;
            eyewearOccluderModelPath = other.eyewearOccluderModelPath;
            occluderModelPath = other.occluderModelPath;
        }

        /**
         * Maps each mode to one flag: HAIR_DYE to hairColor, FACE_RESHAPE and EYE_SIZE to reshape,
         * CUBE_EYEWEAR and EYE_WEAR to eyewear, REAL_3D_EYEWEAR to eyewear3D, and EARRINGS to
         * earring. Every other mode, EYE_CONTACT and EYE_BROW included, falls through to makeup.
         */
        boolean isEnabled(BeautyMode beautyMode) {
            if (beautyMode == BeautyMode.HAIR_DYE) {
                return hairColor;
            } else if (beautyMode == BeautyMode.FACE_RESHAPE || beautyMode == BeautyMode.EYE_SIZE) {
                return reshape;
            } else if (beautyMode == BeautyMode.CUBE_EYEWEAR || beautyMode == BeautyMode.EYE_WEAR) {
                return eyewear;
            } else if (beautyMode == BeautyMode.REAL_3D_EYEWEAR) {
                return eyewear3D;
            } else if (beautyMode == BeautyMode.EARRINGS) {
                return earring;
            }
            return makeup;
        }
    }

    /** What one beauty mode shows on one face. */
    public static class Setting {
        /**
         * The guid fields start as empty strings, not null, so code reading a fresh Setting gets
         * no null guid.
         */
        public String skuSetGuid = "";
        public String productGuid = "";
        public String skuGuid = "";
        public String paletteGuid = "";
        public String patternGuid = "";
        public String accessoryGuid = "";
        /**
         * The default is an immutable empty list; FeatureConfiguration.applyColor replaces the
         * list instead of adding to it.
         */
        public List<MakeupColor> colors = Collections.emptyList();
        /**
         * A value of -1 means no intensity to push: both Configuration.apply and
         * FeatureConfiguration.applySetting send intensity only when it is 0 or more.
         */
        public int intensity = -1;
        public Object payload;
        public Object eyeContact;
        /**
         * The default is true, so a configuration removes its mode only after setEnabled(false).
         */
        public boolean enabled = true;
    }

    public interface PayloadCreator {
        Object createPayload(PayloadCreatorParameters parameters);
    }

    public interface SkuIdGetter {
        Ids getIds(YMKPrimitiveData.Effect effect);

        final class Ids {
            /**
             * buildEffectConfiguration feeds these guids into both the payload parameters and the
             * Setting, with subPaletteGuid used as the palette guid.
             */
            public final String productGuid;
            public final String skuGuid;
            public final String subPaletteGuid;
            public final Object subType;

            public Ids(String productGuid, String skuGuid, String subPaletteGuid, Object subType) {
                this.productGuid = productGuid;
                this.skuGuid = skuGuid;
                this.subPaletteGuid = subPaletteGuid;
                this.subType = subType;
            }
        }
    }

    /** A ready change of one mode (or several, see ConfigurationWrapper). */
    public static class Configuration {
        /**
         * apply() reaches the LiveSettingCtrl through this controller's liveCtrl.
         */
        final ApplyEffectCtrl ctrl;
        final BeautyMode beautyMode;
        /**
         * This is the builder's face-0 Setting itself, not a copy, so builder setters called after
         * build() still change what apply() pushes.
         */
        final Setting setting;

        Configuration(ApplyEffectCtrl ctrl, BeautyMode beautyMode, Setting setting) {
            this.ctrl = ctrl;
            this.beautyMode = beautyMode;
            this.setting = setting;
        }

        public BeautyMode getBeautyMode() {
            return beautyMode;
        }

        /**
         * Only a payload that is a Payload is checked; a null payload or one of any other type
         * counts as valid. A RuntimeException from validate becomes false, while other throwables
         * propagate.
         */
        public boolean isValid() {
            if (setting.payload instanceof Payload) {
                try {
                    ((Payload) setting.payload).validate();
                } catch (RuntimeException e) {
                    return false;
                }
            }
            return true;
        }

        public void apply() {
            final LiveSettingCtrl settingCtrl = ctrl.liveCtrl.getLiveSettingCtrl();
            // The lock is taken before the enabled check, and finally releases it on the early
            // return and on an exception from the setting controller alike.
            effectWriteLock.lock();
            try {
                // A disabled configuration only removes the mode from the active set; no setting,
                // colours or intensity are sent.
                if (!setting.enabled) {
                    settingCtrl.removeActiveMode(beautyMode);
                    return;
                }
                // The order of calls is: activate the mode, pass the whole Setting, then the
                // colours, then the intensity only if it is 0 or more.
                settingCtrl.addActiveMode(beautyMode);
                settingCtrl.setSetting(beautyMode, setting);
                settingCtrl.setModeColors(beautyMode, setting.colors);
                if (setting.intensity >= 0) {
                    settingCtrl.setModeIntensity(beautyMode, setting.intensity);
                }
            } finally {
                effectWriteLock.unlock();
            }
        }
    }

    /** Applies several configurations in their order. */
    public static class ConfigurationWrapper extends Configuration {
        /**
         * This is a private copy, filled by the constructor from the passed collection.
         */
        final List<Configuration> configurations;

        public ConfigurationWrapper(Collection<Configuration> configurations) {
            // Reports UNDEFINED as its mode. The overrides below work only through the inner
            // configurations, so the null ctrl and the blank Setting are never read by them.
            super(null, BeautyMode.UNDEFINED, new Setting());
            this.configurations = new ArrayList<>(configurations);
        }

        @Override
        public boolean isValid() {
            // Stops at the first inner configuration that fails; an empty list yields true.
            for (Configuration configuration : configurations) {
                if (!configuration.isValid()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void apply() {
            // Applies in list order, and each inner apply takes and releases the write lock on its
            // own. The lock is therefore not held between two inner configurations. For a look
            // builder this runs all clears before any set.
            for (Configuration configuration : configurations) {
                configuration.apply();
            }
        }
    }

    public static class ConfigurationBuilder {
        final ApplyEffectCtrl ctrl;
        final BeautyMode beautyMode;
        final boolean forceRefresh;
        final Params params;
        /**
         * Keyed by face id, each entry is loaded on first request. Every setter below writes face
         * 0, so other faces hold only what the loader produced unless changed through getSetting
         * or FeatureConfiguration.
         */
        private final LoadingCache<Integer, Setting> settings;
        /**
         * Only newLookConfigurationBuilder sets this through setWrapped; when it is non-null,
         * build() ignores the face settings.
         */
        private List<Configuration> wrapped;

        ConfigurationBuilder(ApplyEffectCtrl ctrl, BeautyMode beautyMode, boolean forceRefresh) {
            this.ctrl = ctrl;
            this.beautyMode = beautyMode;
            this.forceRefresh = forceRefresh;
            this.params = ctrl.params;
            this.settings = CacheBuilder.newBuilder().build(new ApplyEffectCtrl$ConfigurationBuilder$1(this));
        }

        /**
         * Returns the same Setting object for a face id on every call, so changes made through it
         * show in every later build() and in configurations already built.
         */
        public Setting getSetting(int faceId) {
            return settings.getUnchecked(faceId);
        }

        public BeautyMode getBeautyMode() {
            return beautyMode;
        }

        ConfigurationBuilder setWrapped(List<Configuration> configurations) {
            this.wrapped = configurations;
            return this;
        }

        public ConfigurationBuilder setEnabled(boolean enabled) {
            getSetting(0).enabled = enabled;
            return this;
        }

        public ConfigurationBuilder setPayload(Object payload) {
            getSetting(0).payload = payload;
            return this;
        }

        public ConfigurationBuilder setSkuSetGuid(String guid) {
            getSetting(0).skuSetGuid = guid;
            return this;
        }

        public ConfigurationBuilder setProductGuid(String guid) {
            getSetting(0).productGuid = guid;
            return this;
        }

        public ConfigurationBuilder setSkuGuid(String guid) {
            getSetting(0).skuGuid = guid;
            return this;
        }

        public ConfigurationBuilder setPaletteGuid(String guid) {
            getSetting(0).paletteGuid = guid;
            return this;
        }

        /**
         * The pattern guid is always set. For modes whose isAccessory is true, the same guid also
         * becomes the accessory guid.
         */
        public ConfigurationBuilder setStyleGuid(String guid) {
            getSetting(0).patternGuid = guid;
            if (beautyMode.isAccessory()) {
                getSetting(0).accessoryGuid = guid;
            }
            return this;
        }

        public ConfigurationBuilder setColors(List<MakeupColor> colors) {
            getSetting(0).colors = colors;
            return this;
        }

        public ConfigurationBuilder setIntensity(int intensity) {
            getSetting(0).intensity = intensity;
            return this;
        }

        /**
         * Returns the cached object itself, the same one getSetting returns, not a snapshot.
         */
        public Setting toSetting(int faceId) {
            return getSetting(faceId);
        }

        /**
         * A wrapped list takes precedence. Otherwise the configuration carries only face 0's
         * Setting, and other face ids are not included.
         */
        public Configuration build() {
            if (wrapped != null) {
                return new ConfigurationWrapper(wrapped);
            }
            return new Configuration(ctrl, beautyMode, getSetting(0));
        }
    }

    /** What a payload creator reads to build the payload of one effect. */
    public static final class PayloadCreatorParameters {
        /**
         * Holds the builder itself, so setters called on that builder after build() still change
         * what these getters return.
         */
        final Builder builder;

        PayloadCreatorParameters(Builder builder) {
            this.builder = builder;
        }

        public BeautyMode getType() {
            return builder.beautyMode;
        }

        /**
         * Returns the SKU guid, the value set through setSkuGuid.
         */
        public String getGuid() {
            return builder.skuGuid;
        }

        public String getPaletteGuid() {
            return builder.paletteGuid;
        }

        public float getMaskOffsetX() {
            return builder.maskOffsetX;
        }

        public float getMaskOffsetY() {
            return builder.maskOffsetY;
        }

        public float getMaskScale() {
            return builder.maskScale;
        }

        public float getMaskAngle() {
            return builder.maskAngle;
        }

        public float getMaskCenterX() {
            return builder.maskCenterX;
        }

        public float getMaskCenterY() {
            return builder.maskCenterY;
        }

        public int getMaskType() {
            return builder.maskType;
        }

        public int getFoundationColor() {
            return builder.foundationColor;
        }

        public int getFoundationCoverage() {
            return builder.foundationCoverage;
        }

        public List<String> getHairDyePaletteGuids() {
            return builder.hairDyePaletteGuids;
        }

        public List<Integer> getHairDyeColorIntensities() {
            return builder.hairDyeColorIntensities;
        }

        public List<Integer> getHairDyeShineIntensities() {
            return builder.hairDyeShineIntensities;
        }

        public float getTopHairDyeIntensity() {
            return builder.topHairDyeIntensity;
        }

        public float getBottomHairDyeIntensity() {
            return builder.bottomHairDyeIntensity;
        }

        public YMKPrimitiveData.HairDyePatternType getHairDyePatternType() {
            return builder.hairDyePatternType;
        }

        public Object getOmbreParams() {
            return builder.ombreParams;
        }

        public FaceContourPayload.Setting getHighlightSetting() {
            return builder.highlightSetting;
        }

        public FaceContourPayload.Setting getContourSetting() {
            return builder.contourSetting;
        }

        public Object getBlushColors() {
            return builder.blushColors;
        }

        public int getBlushShimmerIntensity() {
            return builder.blushShimmerIntensity;
        }

        public int getBlushShimmerSize() {
            return builder.blushShimmerSize;
        }

        public int getBlushShimmerDensity() {
            return builder.blushShimmerDensity;
        }

        public Object getLipLinerPaletteRefs() {
            return builder.lipLinerPaletteRefs;
        }

        public int getLipLinerThickness() {
            return builder.lipLinerThickness;
        }

        public int getLipLinerFeather() {
            return builder.lipLinerFeather;
        }

        public int getLipLinerLineWidth() {
            return builder.lipLinerLineWidth;
        }

        public int getLipLinerLineSmoothness() {
            return builder.lipLinerLineSmoothness;
        }

        public int getLipLinerLineTransparency() {
            return builder.lipLinerLineTransparency;
        }

        public List<LipLinerPayload.Setting> getLipLinerSettings() {
            return builder.lipLinerSettings;
        }

        public List<EyeShadowPayload.Setting> getEyeShadowSettings() {
            return builder.eyeShadowSettings;
        }

        public String getStyleGuid() {
            return builder.styleGuid;
        }

        public List<MakeupColor> getColors() {
            return builder.colors;
        }

        public String getSkuSetGuid() {
            return builder.skuSetGuid;
        }

        public String getProductGuid() {
            return builder.productGuid;
        }

        public String getExtraGuid() {
            return builder.extraGuid;
        }

        public static final class Builder {
            BeautyMode beautyMode = BeautyMode.UNDEFINED;
            String skuSetGuid;
            String productGuid;
            String skuGuid;
            String paletteGuid;
            String styleGuid;
            String extraGuid;
            List<MakeupColor> colors = Collections.emptyList();
            /**
             * The getters return these start values unchanged when no setter ran: -1000 for the
             * mask floats and -1 for maskType. A payload creator reading them gets those numbers,
             * not zero.
             */
            float maskOffsetX = -1000;
            float maskOffsetY = -1000;
            float maskScale = -1000;
            float maskAngle = -1000;
            float maskCenterX = -1000;
            float maskCenterY = -1000;
            int maskType = -1;
            int foundationColor = 0;
            int foundationCoverage = 0;
            List<String> hairDyePaletteGuids = Collections.emptyList();
            List<Integer> hairDyeColorIntensities = Collections.emptyList();
            List<Integer> hairDyeShineIntensities = Collections.emptyList();
            float topHairDyeIntensity = 0;
            float bottomHairDyeIntensity = 0;
            YMKPrimitiveData.HairDyePatternType hairDyePatternType = YMKPrimitiveData.HairDyePatternType.NONE;
            Object ombreParams = null;
            FaceContourPayload.Setting highlightSetting = null;
            FaceContourPayload.Setting contourSetting = null;
            Object blushColors = null;
            int blushShimmerIntensity = 0;
            int blushShimmerSize = 0;
            int blushShimmerDensity = 0;
            Object lipLinerPaletteRefs = null;
            int lipLinerThickness = 0;
            int lipLinerFeather = 0;
            int lipLinerLineWidth = 0;
            int lipLinerLineSmoothness = 0;
            int lipLinerLineTransparency = 0;
            List<LipLinerPayload.Setting> lipLinerSettings = Collections.emptyList();
            List<EyeShadowPayload.Setting> eyeShadowSettings = Collections.emptyList();

            public Builder() {
            }

            /**
             * Makes a shallow copy: lists, colour objects and contour settings are shared with the
             * source, while a setter on this builder replaces the field only here.
             */
            public Builder(PayloadCreatorParameters parameters) {
                final Builder other = parameters.builder;
                beautyMode = other.beautyMode;
                skuSetGuid = other.skuSetGuid;
                productGuid = other.productGuid;
                skuGuid = other.skuGuid;
                paletteGuid = other.paletteGuid;
                styleGuid = other.styleGuid;
                extraGuid = other.extraGuid;
                colors = other.colors;
                maskOffsetX = other.maskOffsetX;
                maskOffsetY = other.maskOffsetY;
                maskScale = other.maskScale;
                maskAngle = other.maskAngle;
                maskCenterX = other.maskCenterX;
                maskCenterY = other.maskCenterY;
                maskType = other.maskType;
                foundationColor = other.foundationColor;
                foundationCoverage = other.foundationCoverage;
                hairDyePaletteGuids = other.hairDyePaletteGuids;
                hairDyeColorIntensities = other.hairDyeColorIntensities;
                hairDyeShineIntensities = other.hairDyeShineIntensities;
                topHairDyeIntensity = other.topHairDyeIntensity;
                bottomHairDyeIntensity = other.bottomHairDyeIntensity;
                hairDyePatternType = other.hairDyePatternType;
                ombreParams = other.ombreParams;
                highlightSetting = other.highlightSetting;
                contourSetting = other.contourSetting;
                blushColors = other.blushColors;
                blushShimmerIntensity = other.blushShimmerIntensity;
                blushShimmerSize = other.blushShimmerSize;
                blushShimmerDensity = other.blushShimmerDensity;
                lipLinerPaletteRefs = other.lipLinerPaletteRefs;
                lipLinerThickness = other.lipLinerThickness;
                lipLinerFeather = other.lipLinerFeather;
                lipLinerLineWidth = other.lipLinerLineWidth;
                lipLinerLineSmoothness = other.lipLinerLineSmoothness;
                lipLinerLineTransparency = other.lipLinerLineTransparency;
                lipLinerSettings = other.lipLinerSettings;
                eyeShadowSettings = other.eyeShadowSettings;
            }
            public Builder setMaskOffsetX(float maskOffsetX) {
                this.maskOffsetX = maskOffsetX;
                return this;
            }

            public Builder setMaskOffsetY(float maskOffsetY) {
                this.maskOffsetY = maskOffsetY;
                return this;
            }

            public Builder setMaskScale(float maskScale) {
                this.maskScale = maskScale;
                return this;
            }

            public Builder setMaskAngle(float maskAngle) {
                this.maskAngle = maskAngle;
                return this;
            }

            public Builder setMaskCenterX(float maskCenterX) {
                this.maskCenterX = maskCenterX;
                return this;
            }

            public Builder setMaskCenterY(float maskCenterY) {
                this.maskCenterY = maskCenterY;
                return this;
            }

            public Builder setMaskType(int maskType) {
                this.maskType = maskType;
                return this;
            }

            public Builder setFoundationColor(int foundationColor) {
                this.foundationColor = foundationColor;
                return this;
            }

            public Builder setFoundationCoverage(int foundationCoverage) {
                this.foundationCoverage = foundationCoverage;
                return this;
            }

            public Builder setHairDyePaletteGuids(List<String> hairDyePaletteGuids) {
                this.hairDyePaletteGuids = hairDyePaletteGuids;
                return this;
            }

            public Builder setHairDyeColorIntensities(List<Integer> hairDyeColorIntensities) {
                this.hairDyeColorIntensities = hairDyeColorIntensities;
                return this;
            }

            public Builder setHairDyeShineIntensities(List<Integer> hairDyeShineIntensities) {
                this.hairDyeShineIntensities = hairDyeShineIntensities;
                return this;
            }

            public Builder setTopHairDyeIntensity(float topHairDyeIntensity) {
                this.topHairDyeIntensity = topHairDyeIntensity;
                return this;
            }

            public Builder setBottomHairDyeIntensity(float bottomHairDyeIntensity) {
                this.bottomHairDyeIntensity = bottomHairDyeIntensity;
                return this;
            }

            public Builder setHairDyePatternType(YMKPrimitiveData.HairDyePatternType hairDyePatternType) {
                this.hairDyePatternType = hairDyePatternType;
                return this;
            }

            public Builder setOmbreParams(Object ombreParams) {
                this.ombreParams = ombreParams;
                return this;
            }

            public Builder setHighlightSetting(FaceContourPayload.Setting highlightSetting) {
                this.highlightSetting = highlightSetting;
                return this;
            }

            public Builder setContourSetting(FaceContourPayload.Setting contourSetting) {
                this.contourSetting = contourSetting;
                return this;
            }

            public Builder setBlushColors(Object blushColors) {
                this.blushColors = blushColors;
                return this;
            }

            public Builder setBlushShimmerIntensity(int blushShimmerIntensity) {
                this.blushShimmerIntensity = blushShimmerIntensity;
                return this;
            }

            public Builder setBlushShimmerSize(int blushShimmerSize) {
                this.blushShimmerSize = blushShimmerSize;
                return this;
            }

            public Builder setBlushShimmerDensity(int blushShimmerDensity) {
                this.blushShimmerDensity = blushShimmerDensity;
                return this;
            }

            public Builder setLipLinerPaletteRefs(Object lipLinerPaletteRefs) {
                this.lipLinerPaletteRefs = lipLinerPaletteRefs;
                return this;
            }

            public Builder setLipLinerThickness(int lipLinerThickness) {
                this.lipLinerThickness = lipLinerThickness;
                return this;
            }

            public Builder setLipLinerFeather(int lipLinerFeather) {
                this.lipLinerFeather = lipLinerFeather;
                return this;
            }

            public Builder setLipLinerLineWidth(int lipLinerLineWidth) {
                this.lipLinerLineWidth = lipLinerLineWidth;
                return this;
            }

            public Builder setLipLinerLineSmoothness(int lipLinerLineSmoothness) {
                this.lipLinerLineSmoothness = lipLinerLineSmoothness;
                return this;
            }

            public Builder setLipLinerLineTransparency(int lipLinerLineTransparency) {
                this.lipLinerLineTransparency = lipLinerLineTransparency;
                return this;
            }

            public Builder setLipLinerSettings(List<LipLinerPayload.Setting> lipLinerSettings) {
                this.lipLinerSettings = lipLinerSettings;
                return this;
            }

            public Builder setEyeShadowSettings(List<EyeShadowPayload.Setting> eyeShadowSettings) {
                this.eyeShadowSettings = eyeShadowSettings;
                return this;
            }


            public Builder setBeautyMode(BeautyMode beautyMode) {
                this.beautyMode = beautyMode;
                return this;
            }

            public Builder setSkuSetGuid(String skuSetGuid) {
                this.skuSetGuid = skuSetGuid;
                return this;
            }

            public Builder setProductGuid(String productGuid) {
                this.productGuid = productGuid;
                return this;
            }

            public Builder setSkuGuid(String skuGuid) {
                this.skuGuid = skuGuid;
                return this;
            }

            public Builder setPaletteGuid(String paletteGuid) {
                this.paletteGuid = paletteGuid;
                return this;
            }

            public Builder setStyleGuid(String styleGuid) {
                this.styleGuid = styleGuid;
                return this;
            }

            public Builder setExtraGuid(String extraGuid) {
                this.extraGuid = extraGuid;
                return this;
            }

            public Builder setColors(List<MakeupColor> colors) {
                this.colors = colors;
                return this;
            }

            /**
             * Performs no checks; string fields never set stay null.
             */
            public PayloadCreatorParameters build() {
                return new PayloadCreatorParameters(this);
            }
        }
    }

    /** Puts one beauty mode's settings to the engine, per face. */
    public abstract static class FeatureConfiguration {
        final ApplyEffectCtrl ctrl;
        final BeautyMode mode;

        FeatureConfiguration(ApplyEffectCtrl ctrl, BeautyMode mode) {
            this.ctrl = ctrl;
            this.mode = mode;
        }

        /**
         * Looks up the setting controller on each call instead of keeping it.
         */
        LiveSettingCtrl settingCtrl() {
            return ctrl.liveCtrl.getLiveSettingCtrl();
        }

        /**
         * Pushes the face's colours and, when the intensity is 0 or more, its intensity. The
         * active modes are not changed here; only Configuration.apply adds or removes modes.
         */
        void applySetting(ConfigurationBuilder builder, int faceId) {
            final Setting setting = builder.getSetting(faceId);
            settingCtrl().setModeColors(mode, setting.colors);
            if (setting.intensity >= 0) {
                settingCtrl().setModeIntensity(mode, setting.intensity);
            }
        }

        void applyColor(ConfigurationBuilder builder, int faceId, MakeupColor color) {
            // The face's colours become a one-element immutable list of this colour, matching the
            // single colour sent to the engine.
            builder.getSetting(faceId).colors = Collections.singletonList(color);
            settingCtrl().setModeColor(mode, color);
        }

        void applyIntensity(ConfigurationBuilder builder, int intensity) {
            // The intensity is always stored on face 0, since this method takes no face id.
            builder.getSetting(0).intensity = intensity;
            settingCtrl().setModeIntensity(mode, intensity);
        }

        /**
         * Sends key, path, textureName and label to the engine, one call each for tags, assets,
         * textures and labels. The id and value arguments are not passed on.
         */
        void setItem(String id, String key, String path, String textureName, String label, Object value) {
            settingCtrl().setModeTags(mode, key);
            settingCtrl().setModeAssets(mode, path);
            settingCtrl().setModeTextures(mode, textureName);
            settingCtrl().setModeLabels(mode, label);
        }

        /**
         * Only the path is sent, as the mode's alternate asset.
         */
        void setAlternateItem(String id, String key, String path, String textureName, String label, Object value) {
            settingCtrl().setModeAlternates(mode, path);
        }
    }

    /**
     * Binds BLUSH; all behaviour comes from FeatureConfiguration.
     */
    public static class BlushConfiguration extends FeatureConfiguration {
        BlushConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.BLUSH);
        }
    }

    public static class EyeShadowConfiguration extends FeatureConfiguration {
        EyeShadowConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.EYE_SHADOW);
        }
    }

    /**
     * Binds EYE_LINES, the mode name used for eye liner.
     */
    public static class EyeLinerConfiguration extends FeatureConfiguration {
        EyeLinerConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.EYE_LINES);
        }
    }

    public static class EyeLashesConfiguration extends FeatureConfiguration {
        EyeLashesConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.EYE_LASHES);
        }
    }

    /**
     * Binds EYE_CONTACT. Activation of this mode also goes through
     * ApplyEffectCtrl.updateEyeContact.
     */
    public static class EyeContactConfiguration extends FeatureConfiguration {
        EyeContactConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.EYE_CONTACT);
        }
    }

    public static class LipStickConfiguration extends FeatureConfiguration {
        LipStickConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.LIP_STICK);
        }
    }

    public static class LipLinerConfiguration extends FeatureConfiguration {
        LipLinerConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.LIP_LINER);
        }
    }

    /**
     * Binds SKIN_TONER, the mode used for foundation.
     */
    public static class FoundationConfiguration extends FeatureConfiguration {
        FoundationConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.SKIN_TONER);
        }
    }

    public static class HairDyeConfiguration extends FeatureConfiguration {
        HairDyeConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.HAIR_DYE);
        }
    }

    /**
     * Binds CUBE_EYEWEAR, which ApplyEffectCtrl.updateCubeEyewear marks active.
     */
    public static class CubeEyewearConfiguration extends FeatureConfiguration {
        CubeEyewearConfiguration(ApplyEffectCtrl ctrl) {
            super(ctrl, BeautyMode.CUBE_EYEWEAR);
        }
    }

    /**
     * The caller chooses the mode, for example FACE_RESHAPE or EYE_SIZE, which Params.isEnabled
     * both map to the reshape flag. The constructor also captures the setting controller once,
     * unlike settingCtrl(), which fetches it on each call.
     */
    public static class ReshapeConfiguration extends FeatureConfiguration {
        final LiveSettingCtrl controller;

        ReshapeConfiguration(ApplyEffectCtrl ctrl, BeautyMode mode) {
            super(ctrl, mode);
            this.controller = ctrl.liveCtrl.getLiveSettingCtrl();
        }
    }

    /** Hair dye colours as the engine takes them. */
    public static final class HairDyeSettingHelper {
        /**
         * Returns the colour's argb int as it is, with no conversion.
         */
        static int toColorValue(MakeupColor color) {
            return color.argb;
        }
    }

    /** Finds the texture files of a 3D model's materials. */
    public static final class Object3dLoader {
        /**
         * Only the last name parts are compared, ignoring case, and dir does not change the
         * result. For example, a texture_image of "maps/Skin.PNG" with filename "skin.png" gives
         * true. An empty texture_image always gives false.
         */
        static boolean isTextureFile(CLHandARFilter.LiveObject3DMaterialData data, File dir, String filename) {
            return !data.texture_image.isEmpty()
                    && new File(data.texture_image).getName().equalsIgnoreCase(new File(dir, filename).getName());
        }
    }
}
