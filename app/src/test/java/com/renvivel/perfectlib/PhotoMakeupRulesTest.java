/*
 * Checks the rules photo makeup depends on, using only static entry points and without
 * initialising the SDK. The earring helper builds EffectIds that vary only in pattern guid,
 * optional side parameter and wearing style, and three tests pass them to PhotoMakeupInternal's
 * static checks. The remaining tests cover create before init and
 * MakeupVideoSourceImpl.access$30800 with an intensity and a feature-type string.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules photo makeup rests on: it cannot start before the SDK is initialised, earring IDs are split
 * by side before the earrings payload is built, and the video source only accepts an intensity at
 * or above the feature type's threshold.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMakeupRulesTest {

    /**
     * Product and SKU guids are fixed. A null left skips the EarringParameter entirely, which is
     * different from false, meaning the right side.
     */
    private static EffectId earring(String patternGuid, Boolean left, String wearingStyleGuid) {
        final EffectId.Builder builder = EffectId.builderFor(PerfectEffect.find(BeautyMode.EARRINGS, ItemSubType.NONE))
                .setProductGuid("product")
                .setSkuGuid("sku")
                .setSubItemGuid(patternGuid)
                .setWearingStyleGuid(wearingStyleGuid);
        if (left != null) {
            builder.setParameter(EarringParameter.builder().isLeft(left).build());
        }
        return builder.build();
    }

    /**
     * The test passes only if create throws IllegalStateException synchronously; neither callback
     * is expected to run.
     */
    @Test(expected = IllegalStateException.class)
    public void photoMakeupCannotBeCreatedBeforeInit() {
        PhotoMakeup.create(new PhotoMakeup.CreateCallback() {
            @Override
            public void onFailure(Throwable reason) {
            }

            @Override
            public void onSuccess(PhotoMakeup photoMakeup) {
            }
        });
    }

    @Test
    public void earringIdsAreSplitBySide() {
        // Same pattern and an empty wearing style, so only the side differs between the two ids.
        final EffectId left = earring("pattern", true, "");
        final EffectId right = earring("pattern", false, "");
        assertTrue(PhotoMakeupInternal.isLeftEarrings(left));
        assertFalse(PhotoMakeupInternal.isRightEarrings(left));
        assertTrue(PhotoMakeupInternal.isRightEarrings(right));
        assertFalse(PhotoMakeupInternal.isLeftEarrings(right));
    }

    @Test
    public void earringWithoutPatternOrParameterHasNoSide() {
        // An empty pattern guid with a side set, and a pattern with no parameter: both report no
        // side, so an id needs both parts to have one.
        final EffectId noPattern = earring("", true, "");
        final EffectId noParameter = earring("pattern", null, "");
        assertFalse(PhotoMakeupInternal.isLeftEarrings(noPattern));
        assertFalse(PhotoMakeupInternal.isRightEarrings(noPattern));
        assertFalse(PhotoMakeupInternal.isLeftEarrings(noParameter));
        assertFalse(PhotoMakeupInternal.isRightEarrings(noParameter));
    }

    @Test
    public void onlyARealWearingStyleCounts() {
        // Both an empty string and "N/A" count as having no wearing style.
        assertTrue(PhotoMakeupInternal.hasWearingStyleGuid(earring("pattern", true, "style")));
        assertFalse(PhotoMakeupInternal.hasWearingStyleGuid(earring("pattern", true, "")));
        assertFalse(PhotoMakeupInternal.hasWearingStyleGuid(earring("pattern", true, "N/A")));
    }

    @Test
    public void videoSourceIntensityMustReachTheThreshold() throws Exception {
        final String lipLiner = SkuBeautyMode.FeatureType.LIP_LINER.toString();
        // For LIP_LINER, 40 passes and 39.9 fails, so the threshold includes 40 itself.
        assertTrue(MakeupVideoSourceImpl.access$30800(40f, lipLiner));
        assertFalse(MakeupVideoSourceImpl.access$30800(39.9f, lipLiner));
        // An unknown feature-type string is rejected even at 100.
        assertFalse(MakeupVideoSourceImpl.access$30800(100f, "NOT_A_FEATURE_TYPE"));
    }
}
