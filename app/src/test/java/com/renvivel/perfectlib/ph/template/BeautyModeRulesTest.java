/*
 * Pins down the static mappings the try-on uses to classify a SKU. BeautyModeChecks and BeautyMode
 * turn feature-type strings into modes, choose between accessory and makeup and between pattern
 * and palette guids, and TemplateConsts and ItemSubType map names back to modes. TemplateHelper's
 * colour, number and JSON readers are covered too. Every test calls the helpers directly with
 * literal inputs and uses no database or SDK state.
 */
package com.renvivel.perfectlib.ph.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the try-on rests on to tell what a SKU is: its feature type names the beauty mode,
 * the mode decides accessory or makeup and pattern or palette, and template colours are read as
 * ARGB.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyModeRulesTest {

    @Test
    public void featureTypeNamesTheBeautyModeIgnoringCase() {
        // "eye_shadow" and "LIPSTICK" differ in case, yet both resolve.
        assertEquals(BeautyMode.EYE_SHADOW, BeautyModeChecks.beautyModeOf("eye_shadow"));
        assertEquals(BeautyMode.LIP_STICK, BeautyModeChecks.beautyModeOf("LIPSTICK"));
        // "skin_tone" maps to SKIN_TONER.
        assertEquals(BeautyMode.SKIN_TONER, BeautyMode.valueOfSkuFeatureType("skin_tone"));
        // Several modes share the eyewear feature type: the first declared wins.
        assertEquals(BeautyMode.EYE_WEAR, BeautyModeChecks.beautyModeOf("eye_wear"));
        // Unknown strings and null both fall back to UNDEFINED instead of throwing.
        assertEquals(BeautyMode.UNDEFINED, BeautyModeChecks.beautyModeOf("no_such_type"));
        assertEquals(BeautyMode.UNDEFINED, BeautyMode.valueOfSkuFeatureType(null));
        // A feature type's toString is its lowercase name.
        assertEquals("face_contour_pattern", SkuBeautyMode.FeatureType.FACE_CONTOUR_PATTERN.toString());
    }

    @Test
    public void accessoriesArePatternsAndMakeupIsPalette() {
        // chooseAccessory returns its third argument for an accessory type and its second argument
        // otherwise.
        assertEquals("acc", BeautyModeChecks.chooseAccessory("earrings", "makeup", "acc"));
        assertEquals("makeup", BeautyModeChecks.chooseAccessory("blush", "makeup", "acc"));
        // Eye contact counts as an accessory although its own flag says otherwise.
        assertTrue(BeautyModeChecks.isAccessory(BeautyMode.EYE_CONTACT));
        assertTrue(BeautyModeChecks.isPatternMode(BeautyMode.HAIR_BAND));
        // Lipstick counts as palette only; UNDEFINED does not.
        assertTrue(BeautyModeChecks.isPaletteOnly(BeautyMode.LIP_STICK));
        assertFalse(BeautyModeChecks.isPaletteOnly(BeautyMode.UNDEFINED));
        // For earrings, the pattern guid is the item guid and the palette guid is the sub-item
        // guid. For lipstick, the palette guid is the item guid.
        assertEquals("item", BeautyModeChecks.getPatternGuid("earrings", "item", "sub"));
        assertEquals("sub", BeautyModeChecks.getPaletteGuid("earrings", "item", "sub"));
        assertEquals("item", BeautyModeChecks.getPaletteGuid("lipstick", "item", "sub"));
    }

    @Test
    public void templateNamesAndSubTypesMapBackToTheirModes() {
        // Each mode goes to its template name and back to itself unchanged.
        for (BeautyMode mode : new BeautyMode[]{BeautyMode.EYE_LASHES, BeautyMode.DOUBLE_EYELID, BeautyMode.HAIR_DYE, BeautyMode.FACE_CONTOUR}) {
            assertEquals(mode, TemplateConsts.fromTemplateName(TemplateConsts.toTemplateName(mode)));
        }
        // "3D" selects EYEWEAR_3D for eyewear, while an empty string gives NONE.
        assertEquals(ItemSubType.EYEWEAR_3D, ItemSubType.of(BeautyMode.EYE_WEAR, "3D"));
        assertEquals(ItemSubType.NONE, ItemSubType.of(BeautyMode.EYE_WEAR, ""));
    }

    @Test
    public void templateColoursAndValuesAreRead() throws Exception {
        // Six hex digits gain a full alpha, so "FF0000" becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, TemplateHelper.parseColor("FF0000"));
        // The '#' is dropped, the digits are uppercased and an FF alpha is prefixed, turning
        // "#00ff00" into "FF00FF00".
        assertEquals("FF00FF00", TemplateHelper.normalizeColor("#00ff00"));
        // Text that cannot be parsed as a colour returns the given default, 7.
        assertEquals(7, TemplateHelper.parseColor("zz", 7));
        // Spaces around the number are tolerated; an empty string returns the default.
        assertEquals(2.5f, TemplateHelper.parseFloat(" 2.5 ", 0f), 0f);
        assertEquals(-1f, TemplateHelper.parseFloat("", -1f), 0f);
        final JSONObject json = new JSONObject("{\"a\":[1,2],\"b\":[1],\"g\":\"1\"}");
        final float[] fallback = {9f, 9f};
        // "a" holds the two required numbers, so the anchor is read and its index 1 is 2.
        assertEquals(2f, TemplateHelper.readAnchor("a", json, 2, fallback)[1], 0f);
        // "b" holds only one of the two required numbers, so the very same fallback array comes
        // back; assertEquals on arrays compares identity here.
        assertEquals(fallback, TemplateHelper.readAnchor("b", json, 2, fallback));
        // The string "1" reads as true.
        assertTrue(TemplateHelper.readBoolean("g", json, false));
        // A missing key yields the default, 3.
        assertEquals(3f, TemplateHelper.readFloat("missing", json, 3f), 0f);
    }
}
