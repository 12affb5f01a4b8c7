/*
 * Enumerates tag categories, each pairing a feature-type string from SkuBeautyMode.FeatureType
 * with a sub-type string and a selectable flag. Each constant overrides the abstract isAvailable
 * with its own test against the shared set PerfectLib.availableFunctionalities. The three
 * face-contour constants share one feature type and differ only in subType.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;

@Keep
@KeepPublicClassMembers
public enum TagType {
    /**
     * LOOK is the only unselectable constant and has an empty feature type. Its isAvailable
     * returns true only when the set contains neither MAKEUP nor HAIR_COLOR, so either one being
     * present makes it false.
     */
    LOOK("look","",false) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP) &&
                !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR);
        }
    },
    /**
     * Each constant from BLUSH through MASCARA returns true exactly when MAKEUP is absent from
     * PerfectLib.availableFunctionalities. The set is read on every call, so later changes to it
     * are reflected.
     */
    BLUSH(SkuBeautyMode.FeatureType.BLUSH.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYELINER(SkuBeautyMode.FeatureType.EYE_LINE.toString(),"",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYESHADOW(SkuBeautyMode.FeatureType.EYE_SHADOW.toString(),"",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    EYEBROW(SkuBeautyMode.FeatureType.EYE_BROW.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    /**
     * HIGHLIGHTER, CONTOUR and HIGHLIGHTER_AND_CONTOUR all carry FACE_CONTOUR_PATTERN, so matching
     * on featureType alone cannot tell them apart; their ItemSubType name in subType does.
     */
    HIGHLIGHTER(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(), ItemSubType.HIGHLIGHT.getName(),true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    CONTOUR(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(),ItemSubType.CONTOUR.getName(),true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    HIGHLIGHTER_AND_CONTOUR(SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString(), ItemSubType.HIGHLIGHT_CONTOUR.getName(),true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    FOUNDATION(SkuBeautyMode.FeatureType.SKIN_TONE.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    LIPSTICK(SkuBeautyMode.FeatureType.LIPSTICK.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    MASCARA(SkuBeautyMode.FeatureType.EYE_LASH.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP);
        }
    },
    /**
     * HAIR_DYE tests only HAIR_COLOR, so MAKEUP has no effect on it, unlike the constants above
     * it.
     */
    HAIR_DYE(SkuBeautyMode.FeatureType.HAIR_DYE.toString(), "",true) {
        @Override
        boolean isAvailable() {
            return !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR);
        }
    };

    /**
     * This holds the toString form of a SkuBeautyMode.FeatureType, or an empty string for LOOK.
     */
    final String featureType;
    /**
     * This holds an ItemSubType name for the three face-contour constants and is empty for every
     * other constant.
     */
    final String subType;
    /**
     * This is false only for LOOK.
     */
    final boolean selectable;

    /**
     * The constructor runs once per constant during enum class initialization, so the
     * SkuBeautyMode and ItemSubType lookups in the arguments happen at that point.
     */
    TagType(String featureType, String subType, boolean selectable) {
        this.featureType = featureType;
        this.subType = subType;
        this.selectable = selectable;
    }

    /**
     * Because this method is abstract, every constant must give a body for it, and a new constant
     * without an override will not compile.
     */
    abstract boolean isAvailable();
}
