/*
 * Translates the integer codes of a TrafficLightCheckResult into public enums for face area,
 * frontal pose, lighting and naked-eye state. Each getter reads one field of the wrapped result on
 * every call and maps it through a switch, so the answer reflects that field's current value. Any
 * code outside the listed cases, including zero or a negative number, becomes UNKNOWN. Only code
 * in this package can construct an instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.TrafficLightCheckResult;

@Keep
@KeepPublicClassMembers
public final class PupilQualityCheck
{

    private final TrafficLightCheckResult result;

    PupilQualityCheck(final TrafficLightCheckResult result)
    {
        this.result = result;
    }

    /**
     * Codes 1 to 4 map to TOO_SMALL, TOO_LARGE, OUT_OF_BOUNDARY and GOOD. For example, a code of 3
     * gives OUT_OF_BOUNDARY, while 0 or 5 gives UNKNOWN.
     */
    public FaceAreaQuality getFaceAreaQuality()
    {
        switch (result.m_face_area_quality)
        {
            case 1:
                return FaceAreaQuality.TOO_SMALL;
            case 2:
                return FaceAreaQuality.TOO_LARGE;
            case 3:
                return FaceAreaQuality.OUT_OF_BOUNDARY;
            case 4:
                return FaceAreaQuality.GOOD;
            default:
                return FaceAreaQuality.UNKNOWN;
        }
    }

    /**
     * Only 1 (BAD) and 2 (GOOD) are recognised; every other code is UNKNOWN.
     */
    public FaceFrontalQuality getFaceFrontalQuality()
    {
        switch (result.m_face_frontal_quality)
        {
            case 1:
                return FaceFrontalQuality.BAD;
            case 2:
                return FaceFrontalQuality.GOOD;
            default:
                return FaceFrontalQuality.UNKNOWN;
        }
    }

    /**
     * Code 4 means UNEVEN and comes after GOOD at 3, so a larger code is not a better result.
     */
    public LightingQuality getLightingQuality()
    {
        switch (result.m_lighting_quality)
        {
            case 1:
                return LightingQuality.DARK;
            case 2:
                return LightingQuality.NORMAL;
            case 3:
                return LightingQuality.GOOD;
            case 4:
                return LightingQuality.UNEVEN;
            default:
                return LightingQuality.UNKNOWN;
        }
    }

    /**
     * Code 1 gives YES and 2 gives NO; anything else, such as 0, gives UNKNOWN.
     */
    public NakedEyeQuality getNakedEyeQuality()
    {
        switch (result.m_naked_eye_quality)
        {
            case 1:
                return NakedEyeQuality.YES;
            case 2:
                return NakedEyeQuality.NO;
            default:
                return NakedEyeQuality.UNKNOWN;
        }
    }

    /**
     * Each constant's ordinal equals its code, with UNKNOWN at 0 and GOOD at 4, but the switches
     * map codes explicitly. Reordering the constants would change their ordinals without changing
     * which code yields which value.
     */
    @Keep
    @KeepPublicClassMembers
    public enum FaceAreaQuality
    {
        UNKNOWN, TOO_SMALL, TOO_LARGE, OUT_OF_BOUNDARY, GOOD
    }
    ;

    @Keep
    @KeepPublicClassMembers
    public enum FaceFrontalQuality
    {
        UNKNOWN, BAD, GOOD
    }
    ;

    @Keep
    @KeepPublicClassMembers
    public enum LightingQuality
    {
        UNKNOWN, DARK, NORMAL, GOOD, UNEVEN
    }
    ;

    @Keep
    @KeepPublicClassMembers
    public enum NakedEyeQuality
    {
        UNKNOWN, YES, NO
    }
    ;
}
