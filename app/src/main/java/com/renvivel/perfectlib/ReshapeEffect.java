/*
 * Maps each public reshape effect to the internal BeautyMode that drives it and validates
 * intensities for it. Each constant's BeautyMode is fixed by its constructor. Validation picks a
 * signed or unsigned percent check from that mode, and a lenient variant turns any rejection into
 * 0.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.utility.ValueChecker;
import com.renvivel.perfectlib.ymk.model.BeautyMode;

@Keep
@KeepPublicClassMembers
public enum ReshapeEffect{

    /**
     * Some constants map to a BeautyMode with a different name, e.g. NOSE_LIFT to NOSE_LENGTH and
     * EYE_ANGLE to EYE_SLANT, so the constant name is not the mode name.
     */
    FACE_SHAPE_OVERALL(BeautyMode.FACE_RESHAPE),
    FACE_SHAPE_LEFT(BeautyMode.FACE_RESHAPE_LEFT),
    FACE_SHAPE_RIGHT(BeautyMode.FACE_RESHAPE_RIGHT),
    FACE_WIDTH(BeautyMode.FACE_WIDTH),
    JAW(BeautyMode.FACE_JAW),
    CHEEKBONE(BeautyMode.FACE_CHEEKBONE),

    CHIN_LENGTH(BeautyMode.CHIN_LENGTH),
    CHIN_SHAPE_OVERALL(BeautyMode.CHIN_RESHAPE),
    CHIN_SHAPE_LEFT(BeautyMode.CHIN_RESHAPE_LEFT),
    CHIN_SHAPE_RIGHT(BeautyMode.CHIN_RESHAPE_RIGHT),

    NOSE_SIZE(BeautyMode.NOSE_SIZE),
    NOSE_LIFT(BeautyMode.NOSE_LENGTH),
    NOSE_BRIDGE(BeautyMode.NOSE_BRIDGE),
    NOSE_TIP(BeautyMode.NOSE_TIP),
    NOSE_WING(BeautyMode.NOSE_WING),
    NOSE_WIDTH(BeautyMode.NOSE_WIDTH),

    LIP_SIZE(BeautyMode.LIP_SIZE),
    LIP_WIDTH(BeautyMode.LIP_WIDTH),
    LIP_HEIGHT_OVERALL(BeautyMode.LIP_HEIGHT),
    LIP_HEIGHT_UPPER(BeautyMode.LIP_HEIGHT_UPPER),
    LIP_HEIGHT_LOWER(BeautyMode.LIP_HEIGHT_LOWER),
    LIP_PEAK(BeautyMode.LIP_PEAK),

    EYE_SIZE_OVERALL(BeautyMode.EYE_SIZE),
    EYE_SIZE_LEFT(BeautyMode.EYE_SIZE_LEFT),
    EYE_SIZE_RIGHT(BeautyMode.EYE_SIZE_RIGHT),
    EYE_WIDTH(BeautyMode.EYE_WIDTH),
    EYE_HEIGHT(BeautyMode.EYE_HEIGHT),
    EYE_DISTANCE(BeautyMode.EYE_DISTANCE),
    EYE_ANGLE(BeautyMode.EYE_SLANT),

    ;

    /**
     * Package-private and final: each constant keeps the mode passed to its constructor.
     */
    final BeautyMode beautyMode;

    ReshapeEffect(BeautyMode beautyMode){
        this.beautyMode = beautyMode;

    }
    /**
     * Cheekbone and jaw accept signed intensities, the other effects only the range
     * ValueChecker.checkValue allows; out-of-range input throws, and valueId names it in the
     * message.
     */
    int checkValue(int intensity, String valueId){
        // The check is chosen by the mapped mode, not the constant, so any constant mapped to
        // FACE_CHEEKBONE or FACE_JAW gets the signed range.
        if(beautyMode==BeautyMode.FACE_CHEEKBONE || beautyMode==BeautyMode.FACE_JAW)
            return ValueChecker.checkSignedPercent(intensity, valueId);
        else
            return ValueChecker.checkPercent(intensity, valueId);
    }


    /**
     * Lenient form of checkValue: any rejected intensity becomes 0 rather than throwing, so an
     * invalid value disables the effect.
     */
    int checkIntensitySafely(int intensity){
        try {
            // Catching Throwable means any failure from the checker yields 0, not only a range
            // rejection.
            return checkValue(intensity,"intensity");
        }catch (Throwable ignore){

        }
        return 0;
    }
}
