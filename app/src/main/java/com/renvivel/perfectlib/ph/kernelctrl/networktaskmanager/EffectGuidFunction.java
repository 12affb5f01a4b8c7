/*
 * Shared stateless function that reads the guid attribute of a palette template. It gathers the
 * guids of all palettes when checking that every requested id was returned.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EffectGuidFunction implements Function<PaletteTemplate, String> {

    private static final EffectGuidFunction instance = new EffectGuidFunction();

    private EffectGuidFunction() {
    }

    public static Function<PaletteTemplate, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(PaletteTemplate component) {
        // Returns the field as it is, null included.
        return component.attr_guid;
    }

}
