/*
 * Lists the effects this library exposes and ties each one to a BeautyMode, an ItemSubType and an
 * event feature. find maps a mode and subtype pair back to a constant. It has special rules for
 * lashes, the second face-art layer and eyewear, and throws for pairs with no match.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKFeatures;

@KeepPublicClassMembers
@Keep
public enum PerfectEffect {
    EYESHADOW(BeautyMode.EYE_SHADOW, ItemSubType.NONE),
    EYELASHES(BeautyMode.EYE_LASHES, ItemSubType.EYELASHES),
    MASCARA(BeautyMode.EYE_LASHES, ItemSubType.MASCARA),
    EYELINER(BeautyMode.EYE_LINES, ItemSubType.NONE),
    BLUSH(BeautyMode.BLUSH, ItemSubType.NONE),
    FOUNDATION(BeautyMode.SKIN_TONER, ItemSubType.NONE),
    LIPSTICK(BeautyMode.LIP_STICK, ItemSubType.NONE),
    HAIR_COLOR(BeautyMode.HAIR_DYE, ItemSubType.NONE),
    EYE_COLOR(BeautyMode.EYE_CONTACT, ItemSubType.NONE),
    EYEBROW(BeautyMode.EYE_BROW, ItemSubType.NONE),
    FACE_ART(BeautyMode.FACE_ART, ItemSubType.NONE),
    EYEWEAR(BeautyMode.CUBE_EYEWEAR, ItemSubType.EYEWEAR_CUBE),
    EYEWEAR_3D(BeautyMode.REAL_3D_EYEWEAR, ItemSubType.EYEWEAR_3D),
    EARRINGS(BeautyMode.EARRINGS, ItemSubType.NONE),
    HEADBAND(BeautyMode.HAIR_BAND, ItemSubType.NONE),
    HIGHLIGHTER(BeautyMode.FACE_CONTOUR, ItemSubType.HIGHLIGHT, YMKFeatures.EventFeature.FaceHighlight),
    CONTOUR(BeautyMode.FACE_CONTOUR, ItemSubType.CONTOUR, YMKFeatures.EventFeature.FaceContourPattern),
    HIGHLIGHTER_AND_CONTOUR(BeautyMode.FACE_CONTOUR, ItemSubType.HIGHLIGHT_CONTOUR, YMKFeatures.EventFeature.HighlightContour),
    LIP_LINER(BeautyMode.LIP_LINER, ItemSubType.NONE, YMKFeatures.EventFeature.LipLiner),
    FUN_STICKER(BeautyMode.UNDEFINED, ItemSubType.NONE, YMKFeatures.EventFeature.UNDEFINED),
    SKIN_SMOOTH(BeautyMode.SKIN_SMOOTHER, ItemSubType.NONE),
    NAIL(BeautyMode.NAIL, ItemSubType.NONE, YMKFeatures.EventFeature.Nails),
    WATCH(BeautyMode.WATCH, ItemSubType.NONE, YMKFeatures.EventFeature.Watch),
    BRACELET(BeautyMode.BRACELET, ItemSubType.NONE, YMKFeatures.EventFeature.Bracelet),
    RING(BeautyMode.RING, ItemSubType.NONE, YMKFeatures.EventFeature.Ring);
    
    /**
     * Several constants share a mode, such as FACE_CONTOUR for HIGHLIGHTER, CONTOUR and
     * HIGHLIGHTER_AND_CONTOUR, so the subtype is what tells them apart.
     */
    final BeautyMode beautyMode;
    final YMKFeatures.EventFeature eventFeature;
    final ItemSubType itemSubType;

    /**
     * The two-argument form takes the event feature from beautyMode2.getEventFeature(); constants
     * listed with three arguments set it directly instead.
     */
    private PerfectEffect(BeautyMode beautyMode2, ItemSubType itemSubType2) {
        this(beautyMode2, itemSubType2, beautyMode2.getEventFeature());
    }

    static PerfectEffect find(BeautyMode beautyMode2, ItemSubType itemSubType2) {
        // EYELASHES and MASCARA both use EYE_LASHES, so the subtype picks between them; any
        // subtype other than EYELASHES, including NONE, yields MASCARA.
        if (beautyMode2 == BeautyMode.EYE_LASHES) {
            return itemSubType2 == ItemSubType.EYELASHES ? EYELASHES : MASCARA;
        }
        // FACE_ART_LAYER_2 has no constant of its own and maps to FACE_ART whatever the subtype.
        if (beautyMode2 == BeautyMode.FACE_ART_LAYER_2) {
            return FACE_ART;
        }
        // For EYE_WEAR only the subtype is compared, and the first constant in declaration order
        // with that subtype wins; for example, EYEWEAR_3D returns EYEWEAR_3D. If no constant has
        // that subtype, the general loop below still runs.
        if (beautyMode2 == BeautyMode.EYE_WEAR) {
            for (PerfectEffect perfectEffect : values()) {
                if (perfectEffect.itemSubType == itemSubType2) {
                    return perfectEffect;
                }
            }
        }
        // The general case needs both fields to match; for example, FACE_CONTOUR with CONTOUR
        // returns CONTOUR, while FACE_CONTOUR with NONE matches nothing and reaches the exception.
        for (PerfectEffect perfectEffect2 : values()) {
            if (perfectEffect2.beautyMode == beautyMode2 && perfectEffect2.itemSubType == itemSubType2) {
                return perfectEffect2;
            }
        }
        throw new IllegalArgumentException("Unsupported mode=" + beautyMode2 + ", itemSubType=" + itemSubType2);
    }

    private PerfectEffect(BeautyMode beautyMode2, ItemSubType itemSubType2, YMKFeatures.EventFeature eventFeature2) {
        this.beautyMode = beautyMode2;
        this.itemSubType = itemSubType2;
        this.eventFeature = eventFeature2;
    }
}
