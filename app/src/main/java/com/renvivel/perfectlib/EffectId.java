/*
 * Immutable identifier for an applied effect: a PerfectEffect type plus guids, intensities, makeup
 * colours and settings. Instances come from the nested Builder, reached through builderFor or, to
 * copy an existing id, toBuilder. Builder setters turn "N/A" into an empty string, build() checks
 * cross-field rules, and the private constructor turns null or empty guids back into "N/A", so
 * every stored guid is either a real value or INVALID_ID. The constructor also derives paletteGuid
 * and patternGuid from the beauty mode, choosing which of skuGuid, subItemGuid or subSubItemGuid
 * fills each role.
 */
package com.renvivel.perfectlib;

import android.text.TextUtils;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Class used as a common id for {@code PerfectEffect}.
 * <p>
 * This class is immutable.
 *
 * @see PerfectEffect
 */
@Keep
@KeepPublicClassMembers
public final class EffectId {
    /**
     * Placeholder stored in each guid field that was null or empty at construction; invalidToEmpty
     * matches it case-insensitively, so "n/a" counts too.
     */
    public static final String INVALID_ID = "N/A";

    /**
     * Non-null effect type; its beautyMode decides where paletteGuid and patternGuid come from.
     */
    final PerfectEffect effect;

    final String skuSetGuid;

    final String productGuid;

    final String skuGuid;

    final String subItemGuid;

    final String subSubItemGuid;

    final String funStickerGuid;

    final String wearingStyleGuid;

    /**
     * Immutable copy; build() requires it to be the same size as makeupColors.
     */
    final List<Integer> intensities;

    final NailPosition nailPosition;

    final List<YMKPrimitiveData.MakeupColor> makeupColors;

    /**
     * Not null when set through the Builder, which starts at EffectConfig.DEFAULT and maps a null
     * argument back to it.
     */
    final EffectConfig effectConfig;

    final VtoSetting.Parameter parameter;

    final PaletteTemplate.LightingSettings templateData;

    /**
     * Derived in the constructor rather than copied from the Builder, which is why toBuilder does
     * not carry these two; building again recomputes them from the same inputs.
     */
    private final String paletteGuid;
    private final String patternGuid;

    /**
     * Copies every input field into a new Builder. The guid setters pass "N/A" back to empty,
     * which matters: if skuSetGuid and productGuid both stayed "N/A", build() would see two
     * non-empty values and throw.
     */
    static Builder toBuilder(EffectId effectId) {
        return new Builder(effectId.effect)
            .setSkuSetGuid(effectId.skuSetGuid)
            .setProductGuid(effectId.productGuid)
            .setSkuGuid(effectId.skuGuid)
            .setSubItemGuid(effectId.subItemGuid)
            .setSubSubItemGuid(effectId.subSubItemGuid)
            .setFunStickerGuid(effectId.funStickerGuid)
            .setWearingStyleGuid(effectId.wearingStyleGuid)
            .setIntensities(effectId.intensities)
            .setNailPosition(effectId.nailPosition)
            .setMakeupColors(effectId.makeupColors)
            .setEffectConfig(effectId.effectConfig)
            .setParameter(effectId.parameter)
            .setTemplateData(effectId.templateData);
    }

    /**
     * Entry point for new ids; the Builder constructor rejects a null effect through
     * requireNonNull.
     */
    static Builder builderFor(PerfectEffect effect) {
        return new Builder(effect);
    }

    /**
     * Example: null or "" becomes "N/A", while "abc" stays "abc".
     */
    static String emptyToInvalid(String id) {
        return TextUtils.isEmpty(id) ? INVALID_ID : id;
    }

    /**
     * Example: "N/A" or "n/a" becomes "", null stays null and any other value is unchanged; this
     * undoes emptyToInvalid for the Builder.
     */
    static String invalidToEmpty(String id) {
        return INVALID_ID.equalsIgnoreCase(id) ? "" : id;
    }

    public String getFunStickerGuid() {
        return funStickerGuid;
    }

    public List<Integer> getIntensities() {
        return intensities;
    }

    public NailPosition getNailPosition() {
        return nailPosition;
    }

    public String getPaletteGuid() {
        return paletteGuid;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    /**
     * Gets the product guid.
     *
     * @return The {@code productGuid} value. If none, returns "N/A".
     */
    public String getProductGuid() {
        return productGuid;
    }

    /**
     * Gets the SKU guid.
     *
     * @return The {@code skuGuid} value. If none, returns "N/A".
     */
    public String getSkuGuid() {
        return skuGuid;
    }

    /**
     * @return The {@code skuSetGuid} value. If none, returns "N/A".
     */
    public String getSkuSetGuid() {
        return skuSetGuid;
    }

    public PerfectEffect getType() {
        return effect;
    }

    public String getWearingStyleGuid() {
        return wearingStyleGuid;
    }

    /**
     * The labels differ from the field names: productGuid is printed as "skuGuid" and skuGuid as
     * "skuItemGuid". makeupColors, effectConfig, parameter, templateData and the derived guids are
     * not printed.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(EffectId.class)
            .add("type", effect.name())
            .add("skuSetGuid", skuSetGuid)
            .add("skuGuid", productGuid)
            .add("skuItemGuid", skuGuid)
            .add("subItemGuid", subItemGuid)
            .add("subSubItemGuid", subSubItemGuid)
            .add("funStickerGuid", funStickerGuid)
            .add("wearingStyleGuid", wearingStyleGuid)
            .add("intensities", intensities)
            .add("nailPosition", nailPosition)
            .toString();
    }

    /**
     * Shortcut for an id holding only a beauty mode and intensities, with the effect looked up for
     * ItemSubType.NONE and every guid ending up "N/A". It calls the private constructor directly,
     * so build()'s intensity/colour size check is skipped and makeupColors stays empty.
     */
    EffectId(BeautyMode beautyMode, List<Integer> intensityList) {
        this(builderFor(PerfectEffect.find(beautyMode, ItemSubType.NONE)).setIntensities(intensityList));
    }

    /**
     * Does no validation of its own; build() is the path that checks the Builder first.
     */
    private EffectId(Builder builder) {
        this.effect = builder.effect;
        this.skuSetGuid = emptyToInvalid(builder.skuSetGuid);
        this.productGuid = emptyToInvalid(builder.productGuid);
        this.skuGuid = emptyToInvalid(builder.skuGuid);
        this.subItemGuid = emptyToInvalid(builder.subItemGuid);
        this.subSubItemGuid = emptyToInvalid(builder.subSubItemGuid);
        this.funStickerGuid = emptyToInvalid(builder.funStickerGuid);
        this.wearingStyleGuid = emptyToInvalid(builder.wearingStyleGuid);
        // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list do not show
        // through, and it rejects null elements.
        this.intensities = ImmutableList.copyOf(builder.intensities);
        this.nailPosition = builder.nailPosition;
        this.makeupColors = ImmutableList.copyOf(builder.makeupColors);
        this.effectConfig = builder.effectConfig;
        this.parameter = builder.parameter;
        this.templateData = builder.templateData;

        // Which guid holds the palette and the pattern depends on the beauty mode.
        this.paletteGuid = new Callable<String>() {
            @Override
            public String call() {
                // Example: EARRINGS gives palette "N/A" and pattern subItemGuid. NAIL gives
                // palette subItemGuid and pattern "N/A". Modes that use the sku guid as pattern
                // give subItemGuid and skuGuid. Contour modes give subItemGuid and subSubItemGuid.
                // Any other mode gives skuGuid and subItemGuid.
                if (effect.beautyMode == BeautyMode.EARRINGS) {
                    return INVALID_ID;
                } else if (effect.beautyMode == BeautyMode.NAIL) {
                    return subItemGuid;
                } else if (BeautyModeChecks.usesSkuGuidAsPattern(effect.beautyMode)) {
                    return subItemGuid;
                } else if (SubItemInfo.isContourMode(effect.beautyMode)) {
                    return subItemGuid;
                } else {
                    return skuGuid;
                }
            }
        }.call();

        // Uses the same branch order as paletteGuid, so both values always come from the same
        // case.
        this.patternGuid = new Callable<String>() {
            @Override
            public String call() {
                if (effect.beautyMode == BeautyMode.EARRINGS) {
                    return subItemGuid;
                } else if (effect.beautyMode == BeautyMode.NAIL) {
                    return INVALID_ID;
                } else if (BeautyModeChecks.usesSkuGuidAsPattern(effect.beautyMode)) {
                    return skuGuid;
                } else if (SubItemInfo.isContourMode(effect.beautyMode)) {
                    return subSubItemGuid;
                } else {
                    return subItemGuid;
                }
            }
        }.call();
    }

    /**
     * Mutable collector: guid setters store "N/A" as empty, effectConfig falls back to DEFAULT,
     * and only build() enforces the rules that span several fields.
     */
    static final class Builder {
        private final PerfectEffect effect;
        private String skuSetGuid;
        private String productGuid;
        private String skuGuid;
        private String subItemGuid;
        private String subSubItemGuid;
        private String funStickerGuid;
        private String wearingStyleGuid;
        /**
         * Both lists start empty, so build()'s size check passes when neither is set.
         */
        private List<Integer> intensities = Collections.emptyList();
        private NailPosition nailPosition;
        private List<YMKPrimitiveData.MakeupColor> makeupColors = Collections.emptyList();
        private EffectConfig effectConfig = EffectConfig.DEFAULT;
        private VtoSetting.Parameter parameter;
        private PaletteTemplate.LightingSettings templateData;

        Builder setEffectConfig(EffectConfig effectConfig) {
            this.effectConfig = effectConfig == null ? EffectConfig.DEFAULT : effectConfig;
            return this;
        }

        Builder setNailPosition(NailPosition nailPosition) {
            this.nailPosition = nailPosition;
            return this;
        }

        Builder setParameter(VtoSetting.Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        Builder setTemplateData(PaletteTemplate.LightingSettings templateData) {
            this.templateData = templateData;
            return this;
        }

        Builder setSkuSetGuid(String skuSetGuid) {
            this.skuSetGuid = invalidToEmpty(skuSetGuid);
            return this;
        }

        Builder setIntensities(List<Integer> intensities) {
            this.intensities = MoreCollections.nullToEmptyList(intensities);
            return this;
        }

        /**
         * Example: skuSetGuid "s1" with productGuid "p1" throws, but with productGuid empty or
         * "N/A" it passes. Intensities [50, 60] with one colour throws because 2 does not equal 1.
         */
        EffectId build() {
            if (!TextUtils.isEmpty(skuSetGuid) && !TextUtils.isEmpty(productGuid)) {
                throw new IllegalStateException("Only can setup one of skuSetGuid and skuGuid, both of them are not empty!");
            }

            if (intensities.size() != makeupColors.size()) {
                throw new IllegalStateException("Size of intensity and color list is not the same!");
            }

            return new EffectId(this);
        }

        /**
         * Private, so builders come only from builderFor or toBuilder, both of which supply the
         * effect.
         */
        private Builder(PerfectEffect effect) {
            this.effect = Objects.requireNonNull(effect);
        }

        Builder setProductGuid(String productGuid) {
            this.productGuid = invalidToEmpty(productGuid);
            return this;
        }

        Builder setMakeupColors(List<YMKPrimitiveData.MakeupColor> makeupColors) {
            this.makeupColors = MoreCollections.nullToEmptyList(makeupColors);
            return this;
        }

        Builder setSkuGuid(String skuGuid) {
            this.skuGuid = invalidToEmpty(skuGuid);
            return this;
        }

        Builder setSubItemGuid(String subItemGuid) {
            this.subItemGuid = invalidToEmpty(subItemGuid);
            return this;
        }

        Builder setSubSubItemGuid(String subSubItemGuid) {
            this.subSubItemGuid = invalidToEmpty(subSubItemGuid);
            return this;
        }

        Builder setFunStickerGuid(String funStickerGuid) {
            this.funStickerGuid = invalidToEmpty(funStickerGuid);
            return this;
        }

        Builder setWearingStyleGuid(String wearingStyleGuid) {
            this.wearingStyleGuid = invalidToEmpty(wearingStyleGuid);
            return this;
        }
    }
}
