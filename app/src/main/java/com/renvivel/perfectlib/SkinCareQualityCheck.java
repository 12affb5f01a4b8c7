/*
 * Public wrapper that turns native skin-care check output into enums for callers. Face area and
 * frontal quality come from integer codes in SkinCareCheckResult, the pose degree is the raw yaw,
 * and lighting quality is derived from the four scores in BadLightingReport. Both reports are kept
 * as given and read again on each getter call.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.makeupcam.camera.SkinCare3;

@Keep
@KeepPublicClassMembers
public final class SkinCareQualityCheck {
    private final SkinCare3.SkinCareCheckResult checkResult;
    private final SkinCare3.BadLightingReport lightingReport;

    @Keep
    @KeepPublicClassMembers
    public enum FaceAreaQuality {
        UNKNOWN,
        TOO_SMALL,
        OUT_OF_BOUNDARY,
        GOOD
    }

    @Keep
    @KeepPublicClassMembers
    public enum FaceFrontalQuality {
        UNKNOWN,
        BAD,
        GOOD
    }

    @Keep
    @KeepPublicClassMembers
    public enum LightingQuality {
        UNKNOWN,
        OVER_EXPOSED,
        UNDER_EXPOSED,
        BACKLIGHTING,
        UNEVEN,
        NORMAL,
        GOOD
    }

    SkinCareQualityCheck(SkinCare3.SkinCareCheckResult skinCareCheckResult, SkinCare3.BadLightingReport badLightingReport) {
        this.checkResult = skinCareCheckResult;
        this.lightingReport = badLightingReport;
    }

    public FaceAreaQuality getFaceAreaQuality() {
        // Codes 1 to 3 map to named values; 0 and any other code report UNKNOWN.
        switch (this.checkResult.m_face_area_quality) {
            case 1:
                return FaceAreaQuality.TOO_SMALL;
            case 2:
                return FaceAreaQuality.OUT_OF_BOUNDARY;
            case 3:
                return FaceAreaQuality.GOOD;
            default:
                return FaceAreaQuality.UNKNOWN;
        }
    }

    public FaceFrontalQuality getFaceFrontalQuality() {
        // Only codes 1 and 2 are named; every other code gives UNKNOWN.
        switch (this.checkResult.m_face_frontal_quality) {
            case 1:
                return FaceFrontalQuality.BAD;
            case 2:
                return FaceFrontalQuality.GOOD;
            default:
                return FaceFrontalQuality.UNKNOWN;
        }
    }

    public float getFacePoseDegree() {
        return this.checkResult.m_yaw;
    }

    public LightingQuality getLightingQuality() {
        // An invalid report returns before any score is read.
        if (!this.lightingReport.is_valid) {
            return LightingQuality.UNKNOWN;
        }
        // Starting at 0 means scores at or below 0 are never picked, so when all scores are at or
        // below 0 the result falls to GOOD.
        float maxLightingIssueScore = 0.0f;
        float[] f = new float[]{this.lightingReport.backlighting, this.lightingReport.over_exposure, this.lightingReport.under_exposure, this.lightingReport.uneven_lighting};
        // Must stay in the same order as the score array above, because the winning index selects
        // from this array.
        LightingQuality[] lightingQualities = new LightingQuality[]{LightingQuality.BACKLIGHTING, LightingQuality.OVER_EXPOSED, LightingQuality.UNDER_EXPOSED, LightingQuality.UNEVEN};
        int maxIndex = 0;
        for (int i = 0; i < 4; i++) {
            // Strict greater-than keeps the first of tied scores, so a tie between backlighting
            // and over-exposure reports BACKLIGHTING. Float.compare also ranks NaN above every
            // number, so a NaN score wins.
            if (Float.compare(f[i], maxLightingIssueScore) > 0) {
                maxLightingIssueScore = f[i];
                maxIndex = i;
            }
        }
        // Example: scores 0.1, 0.3, 0.5 and 0.2 give a maximum of 0.5 at index 2, which is at
        // least 0.4, so the result is UNDER_EXPOSED. A maximum of 0.3 would give NORMAL, and one
        // below 0.15 would give GOOD.
        return maxLightingIssueScore < 0.15f ? LightingQuality.GOOD : maxLightingIssueScore < 0.4f ? LightingQuality.NORMAL : lightingQualities[maxIndex];
    }
}
