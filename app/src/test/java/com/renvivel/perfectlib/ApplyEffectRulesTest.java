/*
 * Calls ApplyEffectUtility's static rules directly. A palette key is built from a palette name and
 * a comma list of colour indexes, then parsed back. applyProductGuids fills in a missing product
 * from a map keyed by sku item, and fails the whole call when the map has no product for an item.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules the try-on apply rests on (job 32): the intensity key of a sub palette, and how settings
 * named only by their sku item get their product before they are applied.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyEffectRulesTest {

    @Test
    public void intensityKeyNamesThePaletteAndReadsBackItsColourIndexes() {
        // The palette name and the list "0, 2" give "P_0_2": each index follows an underscore.
        final String key = ApplyEffectUtility.buildPaletteKeyWithColors("P", "0, 2");
        assertEquals("P_0_2", key);
        // Read back with the same palette name, the key gives the indexes 0 and 2.
        assertEquals(Arrays.asList(0, 2), ApplyEffectUtility.extractPaletteColorIndexes("P", key));
    }

    @Test
    public void unreadableIntensityKeyGivesNoColourIndexes() {
        // A part after the prefix that is not a number gives an empty list rather than an
        // exception.
        assertTrue(ApplyEffectUtility.extractPaletteColorIndexes("P", "P_x").isEmpty());
    }

    @Test
    public void settingWithoutProductTakesTheMappedProductAndOthersPassUnchanged() {
        final VtoSetting byItem = VtoSetting.builder().setSkuGuid("item").build();
        final VtoSetting byProduct = VtoSetting.builder().setProductGuid("p2").setSkuGuid("item2").build();
        final List<VtoSetting> mapped = ApplyEffectUtility.applyProductGuids(Arrays.asList(byItem, byProduct),
                Collections.singletonMap("item", "p1"));
        // The setting named only by its item comes back with product p1 and its sku unchanged.
        assertEquals("p1", mapped.get(0).productGuid);
        assertEquals("item", mapped.get(0).skuGuid);
        // A setting that already names its product is returned as the same instance.
        assertSame(byProduct, mapped.get(1));
    }

    /**
     * One item missing from the map is enough to throw IllegalArgumentException for the whole
     * list.
     */
    @Test(expected = IllegalArgumentException.class)
    public void settingWhoseItemHasNoProductFailsTheCall() {
        ApplyEffectUtility.applyProductGuids(Collections.singletonList(VtoSetting.builder().setSkuGuid("item").build()),
                Collections.<String, String>emptyMap());
    }
}
