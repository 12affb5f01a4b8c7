/*
 * Shared stateless function that takes a template response and returns its palette list, so
 * transformAndConcat can flatten the palettes of many responses into one list.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ComponentImagesFunction implements Function {

    private static final ComponentImagesFunction instance = new ComponentImagesFunction();

    private ComponentImagesFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a TemplateResponse, otherwise the cast throws ClassCastException.
        return ((TemplateConverter.TemplateResponse) o).getPalettes();
    }
}
