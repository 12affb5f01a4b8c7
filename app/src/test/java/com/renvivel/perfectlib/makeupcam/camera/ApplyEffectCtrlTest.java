/*
 * Drives ApplyEffectCtrl against a minimal LiveMakeupCtrlInterface whose only working parts are a
 * real LiveSettingCtrl and a mode field. Venus, filter, earrings and frame size are stubbed out.
 * Each test builds configurations through the controller's builders, calls apply, and then reads
 * the session's LiveSettingCtrl to see what the camera would render. JUnit makes a new instance
 * per test, so the session and controller fields never carry settings from one test into the next.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.torletro.clgpuimage.CLMakeupLiveFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The live try-on turns a product choice into a configuration and applies it to the live settings
 * the camera renders from; clearing a mode and applying several configurations together follow
 * their order.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyEffectCtrlTest {

    /**
     * Venus and filter return null, so every apply in these tests runs without a rendering engine.
     */
    private static final class Session implements LiveMakeupCtrlInterface {
        final LiveSettingCtrl settings = new LiveSettingCtrl();
        /**
         * Holds whatever the controller passes to setMode; these tests never read it back.
         */
        int mode;

        @Override public BaseVenus getVenus() { return null; }
        @Override public CLMakeupLiveFilter getFilter() { return null; }
        @Override public int getMode() { return mode; }
        @Override public void setMode(int mode) { this.mode = mode; }
        /**
         * Earring geometry is accepted and discarded, and the finisher is never run.
         */
        @Override public void setEarrings(List<PointF3D> a, List<PointF3D> b, List<Integer> c, List<Integer> d, List<Float> e,
                List<List<EarringObjectSettings>> f, Runnable finisher) { }
        @Override public LiveSettingCtrl getLiveSettingCtrl() { return settings; }
        @Override public int getFrameWidth() { return 0; }
        @Override public int getFrameHeight() { return 0; }
        @Override public void setSmoothEnabled(boolean enabled) { }
        @Override public void waitForEyeModel() { }
        @Override public boolean isFrontFacing() { return true; }
    }

    private final Session session = new Session();
    /**
     * Built with default Params; onlyEnabledFeaturesApply shows how a changed Params narrows the
     * modes it accepts.
     */
    private final ApplyEffectCtrl ctrl = new ApplyEffectCtrl(session, 1, ApplyEffectCtrl.DEFAULT_MODE, new ApplyEffectCtrl.Params());

    /**
     * The SKU guid is derived from the colour, so 0xffcc0033 gives "sku-ffcc0033". This lets a
     * test tell which of two lipstick configurations won.
     */
    private ApplyEffectCtrl.Configuration lipstick(int argb, int intensity) {
        return ctrl.newConfigurationBuilder(BeautyMode.LIP_STICK)
                .setProductGuid("product")
                .setSkuGuid("sku-" + Integer.toHexString(argb))
                .setColors(Collections.singletonList(new YMKPrimitiveData.MakeupColor(argb)))
                .setIntensity(intensity)
                .build();
    }

    @Test
    public void lipstickIsShownAndCleared() {
        // apply writes straight into session.settings, so the values can be read without running
        // any looper.
        lipstick(0xffcc0033, 60).apply();

        final LiveSettingCtrl settings = session.settings;
        assertTrue(settings.isActive(BeautyMode.LIP_STICK));
        assertEquals(60, settings.getModeIntensity(BeautyMode.LIP_STICK));
        assertEquals(0xffcc0033, settings.getModeColors(BeautyMode.LIP_STICK).get(0).argb);
        assertEquals("product", settings.getProductGuid(BeautyMode.LIP_STICK));
        assertEquals("sku-ffcc0033", settings.getSkuGuid(BeautyMode.LIP_STICK));

        // getConfiguration for the mode, with nothing set on it, turns the mode off when applied.
        ctrl.getConfiguration(BeautyMode.LIP_STICK).apply();
        assertFalse(settings.isActive(BeautyMode.LIP_STICK));
    }

    @Test
    public void aWrapperAppliesInOrderAndIsOnlyValidWhenEveryPartIs() {
        // Two lipstick configurations, at 20 then at 80. Applying them in list order leaves the
        // later one's values.
        final ApplyEffectCtrl.Configuration wrapper = new ApplyEffectCtrl.ConfigurationWrapper(
                Arrays.asList(lipstick(0xff000011, 20), lipstick(0xff000022, 80)));
        assertTrue(wrapper.isValid());
        wrapper.apply();
        assertEquals(80, session.settings.getModeIntensity(BeautyMode.LIP_STICK));
        assertEquals(0xff000022, session.settings.getModeColors(BeautyMode.LIP_STICK).get(0).argb);

        // An eyewear payload with both parts null makes the configuration invalid.
        final ApplyEffectCtrl.Configuration incomplete = ctrl.newConfigurationBuilder(BeautyMode.REAL_3D_EYEWEAR)
                .setPayload(new Real3DEyewearPayload(null, null))
                .build();
        assertFalse(incomplete.isValid());
        // One invalid part makes the whole wrapper invalid, even though the lipstick part is
        // valid.
        assertFalse(new ApplyEffectCtrl.ConfigurationWrapper(Arrays.asList(lipstick(0xff000033, 50), incomplete)).isValid());
    }

    @Test
    public void aLookReplacesWhatWasShown() {
        // Blush is applied on its own first, so the look's effect on it can be observed.
        ctrl.newConfigurationBuilder(BeautyMode.BLUSH)
                .setColors(Collections.singletonList(new YMKPrimitiveData.MakeupColor(0xffee8899)))
                .build()
                .apply();
        assertTrue(session.settings.isActive(BeautyMode.BLUSH));

        final YMKPrimitiveData.Look look = new YMKPrimitiveData.Look("look", "", "", 1f, new LocalizedString(),
                new LocalizedString(), YMKPrimitiveData.SourceType.DEFAULT, "look");
        // The look holds a single lipstick effect with one colour.
        look.loadEffects(Collections.singletonList(new YMKPrimitiveData.Effect(BeautyMode.LIP_STICK, "pattern",
                Collections.singletonList(new YMKPrimitiveData.MakeupColor(0xff990000)), null, "", null)));
        // The parameter function returns null, and the id getter gives the same product, sku and
        // palette ids for every effect; the stored SKU "sku" comes from this getter.
        ctrl.newLookConfigurationBuilder(look, parameters -> null,
                effect -> new ApplyEffectCtrl.SkuIdGetter.Ids("product", "sku", "palette", null))
                .build()
                .apply();

        assertTrue(session.settings.isActive(BeautyMode.LIP_STICK));
        assertEquals("sku", session.settings.getSkuGuid(BeautyMode.LIP_STICK));
        assertEquals(0xff990000, session.settings.getModeColors(BeautyMode.LIP_STICK).get(0).argb);
        // Blush is not in the look and ends up switched off, so applying a look replaces what was
        // shown instead of adding to it.
        assertFalse(session.settings.isActive(BeautyMode.BLUSH));
    }

    @Test
    public void onlyEnabledFeaturesApply() {
        final ApplyEffectCtrl.Params params = new ApplyEffectCtrl.Params();
        // Turning hairColor off in Params makes HAIR_DYE inapplicable, while lipstick stays
        // applicable.
        params.hairColor = false;
        final ApplyEffectCtrl limited = new ApplyEffectCtrl(new Session(), 1, ApplyEffectCtrl.DEFAULT_MODE, params);
        assertFalse(limited.isApplicable(BeautyMode.HAIR_DYE));
        assertTrue(limited.isApplicable(BeautyMode.LIP_STICK));
        // UNDEFINED is not applicable under these params.
        assertFalse(limited.isApplicable(BeautyMode.UNDEFINED));
    }
}
