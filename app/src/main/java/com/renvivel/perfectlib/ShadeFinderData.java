/*
 * Wraps a shade-finder report together with its quality check and gives the measured skin tone in
 * Lab and RGB form. Both skin-tone getters fail fast when no report is present, so isValid should
 * be consulted first. Validity needs the quality check to pass, a report to exist and its
 * report_id to be at least 6.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.makeupcam.camera.ColorLab32f;
import com.renvivel.perfectlib.makeupcam.camera.ShadeFinderReport;
import com.renvivel.perfectlib.ymk.kernelctrl.TestConfigHelper;

@Keep
@KeepPublicClassMembers
public final class ShadeFinderData {

    private final ShadeFinderReport report;
    private final ShadeFinderQualityCheck qualityCheck;

    // package private
    ShadeFinderData(ShadeFinderReport report, ShadeFinderQualityCheck qualityCheck) {
        // The report may be null here because the constructor does not check it; isValid and the
        // getters handle that case.
        this.report = report;
        this.qualityCheck = qualityCheck;
    }
    public LabColorSpace getLabSkinTone(){
        Objects.requireNonNullWithMessage(report, "This is an invalid data. Should not get skin tone.");
        // A Lab value from the test configuration takes precedence over the report's skin tone.
        final ColorLab32f lab32f = TestConfigHelper.getInstance().getShadeFinderLab();
        return null != lab32f ? new LabColorSpace(lab32f.l, lab32f.a, lab32f.b) : new LabColorSpace(
                report.adaptive_skin_tone_lab_l,
                report.adaptive_skin_tone_lab_a,
                report.adaptive_skin_tone_lab_b
        );
    }

    public RgbColorSpace getRgbSkinTone(){
        // RGB is read straight from the report's skin_color fields, with no test-configuration
        // override, unlike getLabSkinTone.
        Objects.requireNonNullWithMessage(report, "This is an invalid data. Should not get skin tone.");
        return new RgbColorSpace(
                report.skin_color_rgb_r,
                report.skin_color_rgb_g,
                report.skin_color_rgb_b);
    }

    public boolean isValid(){
        // qualityCheck is read without a null check, so a null one throws instead of returning
        // false. The && short-circuits, so report_id is only read once the report is known to be
        // non-null. A report with report_id 5 makes this false even when every quality code
        // passes.
        return qualityCheck.isValid() && report != null && report.report_id >= 6 ;
    }
}
