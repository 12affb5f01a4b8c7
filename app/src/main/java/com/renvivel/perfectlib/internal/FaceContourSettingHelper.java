/*
 * Reads and rebuilds the face-contour settings stored as the FACE_CONTOUR mode payload of a
 * LiveSettingCtrl. Each accessor gets the payload through getPayload, which yields null when the
 * payload is absent or of another type. It then picks the highlight or contour setting whose
 * subtype matches the request, checking highlight first. newPayloadBuilder turns per-subtype
 * intensity arrays into a builder holding new Setting objects, and takes the unchanged side and
 * the overall intensity from the current payload. Missing data yields null, an empty list, an
 * empty string or -1 rather than an exception.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.makeupcam.camera.FaceContourPayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FaceContourSettingHelper {

    private FaceContourSettingHelper() {
    }

    private static final BeautyMode FACE_CONTOUR_MODE = BeautyMode.FACE_CONTOUR;

    /**
     * Builds a new Setting from the given one and sets the intensity on the colour at index
     * getLevel() of its colour list. The cast assumes that entry is a MakeupColor. Example: with
     * level 2, the colour at index 2 receives the intensity.
     */
    private static FaceContourPayload.Setting applyIntensity(final FaceContourPayload.Setting setting, final int intensity) {
        final FaceContourPayload.Setting newSetting = new FaceContourPayload.Setting(setting);
        ((YMKPrimitiveData.MakeupColor) newSetting.getColors().get(newSetting.getLevel())).setIntensity(intensity);
        return newSetting;
    }

    /**
     * A payload of any other type is treated like a missing one, so every caller only has to
     * handle null.
     */
    private static FaceContourPayload getPayload(final LiveSettingCtrl liveSettingCtrl) {
        final Object payload = liveSettingCtrl.getModePayload(FACE_CONTOUR_MODE);
        return payload instanceof FaceContourPayload ? (FaceContourPayload) payload : null;
    }

    public static FaceContourPayload.Setting getContourSetting(
            final LiveSettingCtrl liveSettingCtrl
    ) {
        final FaceContourPayload payload = getPayload(liveSettingCtrl);
        return payload == null ? null : payload.getContourSetting();
    }

    /**
     * Yields at most one colour, the one selected by the setting's level; a null setting yields an
     * empty immutable list.
     */
    public static List<YMKPrimitiveData.MakeupColor> toColorList(
            final FaceContourPayload.Setting setting
    ) {
        return setting == null
                ? Collections.<YMKPrimitiveData.MakeupColor>emptyList()
                : Collections.singletonList(setting.getColors().get(setting.getLevel()));
    }

    /**
     * Both settings contribute when both carry the requested subtype, highlight colour first, so
     * the list holds zero, one or two colours.
     */
    public static List<YMKPrimitiveData.MakeupColor> getColors(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final List<YMKPrimitiveData.MakeupColor> colors = new ArrayList<>();
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);

        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            colors.addAll(toColorList(highlightSetting));
        }

        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            colors.addAll(toColorList(contourSetting));
        }

        return colors;
    }

    /**
     * With no face-contour payload the fallback is 50; otherwise the payload's own intensity is
     * returned.
     */
    public static int getIntensity(final LiveSettingCtrl liveSettingCtrl) {
        final FaceContourPayload payload = getPayload(liveSettingCtrl);
        return payload == null ? 50 : payload.getIntensity();
    }

    public static FaceContourPayload.Setting getHighlightSetting(final LiveSettingCtrl liveSettingCtrl) {
        final FaceContourPayload payload = getPayload(liveSettingCtrl);
        return payload == null ? null : payload.getHighlightSetting();
    }

    /**
     * Returns null when the mode is inactive, the map is empty, or no entry yields a new setting,
     * so callers must handle null.
     */
    public static FaceContourPayload.Builder newPayloadBuilder(
            final LiveSettingCtrl liveSettingCtrl,
            final Map<ItemSubType, int[]> intensities) {
        final boolean isFeatureEnabled = liveSettingCtrl.isActive(FACE_CONTOUR_MODE);
        Log.debug("FaceContourSettingHelper", "[getNewPayloadBuilderIfNeed]"
                + " isFeatureEnable=" + isFeatureEnabled + " intensities.isEmpty()=" + intensities.isEmpty()
        );
        if (!isFeatureEnabled || intensities.isEmpty()) {
            return null;
        }

        final FaceContourPayload.Setting originHighlightSetting = getHighlightSetting(liveSettingCtrl);
        final FaceContourPayload.Setting originContourSetting = getContourSetting(liveSettingCtrl);

        Log.debug("FaceContourSettingHelper", "[getNewPayloadBuilderIfNeed]"
                + " highlightSetting=" + originHighlightSetting
                + " contourSetting=" + originContourSetting
        );

        FaceContourPayload.Setting newHighlightSetting = null;
        FaceContourPayload.Setting newContourSetting = null;

        // Only the first value of each array is used. Example: {HIGHLIGHT: [70, 30]} with a
        // current highlight yields a highlight at intensity 70 and keeps the original contour.
        // Other subtypes, and subtypes without a current setting, are ignored.
        for (final Map.Entry<ItemSubType, int[]> entry : intensities.entrySet()) {
            final ItemSubType itemSubType = entry.getKey();
            final int[] newIntensities = entry.getValue();

            if (newIntensities.length == 0) {
                Log.debug("FaceContourSettingHelper", "ItemSubType=" + itemSubType + " newIntensities.length=" + 0);
                continue;
            }

            if (itemSubType == ItemSubType.HIGHLIGHT && originHighlightSetting != null) {
                newHighlightSetting = applyIntensity(originHighlightSetting, newIntensities[0]);
            } else if (itemSubType == ItemSubType.CONTOUR && originContourSetting != null) {
                newContourSetting = applyIntensity(originContourSetting, newIntensities[0]);
            }
        }

        // Nothing was changed, so no builder is returned rather than a copy of the current
        // payload.
        if (newHighlightSetting == null && newContourSetting == null) {
            return null;
        }

        final FaceContourPayload.Builder builder = new FaceContourPayload.Builder();
        // The side without a new value keeps the current setting, which may itself be null.
        builder.setHighlightSetting(newHighlightSetting != null ? newHighlightSetting : originHighlightSetting);
        builder.setContourSetting(newContourSetting != null ? newContourSetting : originContourSetting);
        // A payload must exist here, because at least one original setting was non-null, so the 50
        // fallback cannot apply and the current intensity carries over.
        builder.setIntensity(getIntensity(liveSettingCtrl));
        return builder;
    }

    /**
     * Returns the guid of the setting matching itemSubType, highlight checked first, or an empty
     * string when neither matches.
     */
    public static String getSettingValue(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            return highlightSetting.getGuid();
        }

        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);
        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            return contourSetting.getGuid();
        }

        return "";
    }

    /**
     * Same lookup order as getSettingValue, returning the resource path, or an empty string when
     * nothing matches.
     */
    public static String getSettingSuffix(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            return highlightSetting.getResourcePath();
        }

        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);
        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            return contourSetting.getResourcePath();
        }

        return "";
    }

    /**
     * Returns the matching setting's order, highlight checked first, or -1 when neither matches.
     */
    public static int getSettingIndex(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            return highlightSetting.getOrder();
        }

        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);
        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            return contourSetting.getOrder();
        }

        return -1;
    }

    /**
     * Returns the matching setting's display name, or an empty string when nothing matches.
     */
    public static String getSettingTitle(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            return highlightSetting.getDisplayName();
        }

        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);
        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            return contourSetting.getDisplayName();
        }

        return "";
    }

    /**
     * Returns exactly what getSettingValue returns: the matching setting's guid.
     */
    public static String getPrimaryValue(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        return getSettingValue(liveSettingCtrl, itemSubType);
    }

    /**
     * Returns the matching setting's description, or an empty string when nothing matches.
     */
    public static String getSettingExtra(
            final LiveSettingCtrl liveSettingCtrl,
            final ItemSubType itemSubType
    ) {
        final FaceContourPayload.Setting highlightSetting = getHighlightSetting(liveSettingCtrl);
        if (highlightSetting != null && highlightSetting.getSubType() == itemSubType) {
            return highlightSetting.getDescription();
        }

        final FaceContourPayload.Setting contourSetting = getContourSetting(liveSettingCtrl);
        if (contourSetting != null && contourSetting.getSubType() == itemSubType) {
            return contourSetting.getDescription();
        }

        return "";
    }

}
