/*
 * Shared stateless function that takes a template response and returns its pattern list, which
 * transformAndConcat flattens into one list of makeup item templates.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ComponentNameFunction implements Function {

    private static final ComponentNameFunction instance = new ComponentNameFunction();

    private ComponentNameFunction() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object o) {
        // Any input that is not a TemplateResponse fails the cast with ClassCastException.
        return ((TemplateConverter.TemplateResponse) o).getPatterns();
    }
}
