/*
 * Translates the integer codes of a skin-care check result into face-area, frontal-face and
 * lighting quality enums, and judges whether the check produced usable results. Codes outside the
 * known ones map to UNKNOWN. isValid only requires each of the three codes to be nonzero.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderQualityCheck {

    private final SkinCare3.SkinCareCheckResult skinCareCheckResult;

    ShadeFinderQualityCheck(SkinCare3.SkinCareCheckResult skinCareCheckResult){
        this.skinCareCheckResult = skinCareCheckResult;
    }

    public FaceAreaQuality getFaceAreaQuality(){
        // For example, code 2 maps to OUT_OF_BOUNDARY, while 0, a negative code or anything above
        // 3 falls to UNKNOWN.
        switch (skinCareCheckResult.m_face_area_quality){
            case 1: return FaceAreaQuality.TOO_SMALL;
            case 2: return FaceAreaQuality.OUT_OF_BOUNDARY;
            case 3: return FaceAreaQuality.GOOD;
            default: return FaceAreaQuality.UNKNOWN;
        }
    }

    public FaceFrontalQuality getFrontalFaceQuality(){
        switch (skinCareCheckResult.m_face_frontal_quality){
            case 1: return FaceFrontalQuality.BAD;
            case 2: return FaceFrontalQuality.GOOD;
            default: return FaceFrontalQuality.UNKNOWN;
        }
    }

    public LightingQuality getLightingQuality(){
        // Code 4 is UNEVEN, which comes after GOOD, so a larger code does not mean better
        // lighting.
        switch (skinCareCheckResult.m_lighting_quality){
            case 1: return LightingQuality.DARK;
            case 2: return LightingQuality.NORMAL;
            case 3: return LightingQuality.GOOD;
            case 4: return LightingQuality.UNEVEN;
            default: return LightingQuality.UNKNOWN;
        }
    }

    public boolean isValid(){
        // Only zero counts as missing here. A nonzero code with no mapping, such as 5 for
        // lighting, still passes even though its getter returns UNKNOWN.
        return skinCareCheckResult.m_face_frontal_quality != 0
                && skinCareCheckResult.m_face_area_quality != 0
                && skinCareCheckResult.m_lighting_quality != 0;
    }

    /**
     * The constant order matches the codes, with ordinal equal to code and UNKNOWN standing at 0.
     * The getters map by switch, though, and do not rely on ordinals.
     */
    @Keep
    @KeepPublicClassMembers
    public enum FaceAreaQuality{
        UNKNOWN, TOO_SMALL, OUT_OF_BOUNDARY, GOOD
    }

    @Keep
    @KeepPublicClassMembers
    public enum FaceFrontalQuality{
        UNKNOWN, BAD, GOOD
    }

    @Keep
    @KeepPublicClassMembers
    public enum LightingQuality {
        UNKNOWN, DARK, NORMAL, GOOD, UNEVEN
    }
}
