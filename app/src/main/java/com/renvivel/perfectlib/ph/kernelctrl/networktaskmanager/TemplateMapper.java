/*
 * Stateless RxJava function, held as one shared instance, that replaces each PatternTemplate with
 * its guid, declared as Object.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class TemplateMapper implements Function<PatternTemplate, Object> {
    private static final TemplateMapper INSTANCE = new TemplateMapper();

    private TemplateMapper() {
    }

    public static Function<PatternTemplate, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final PatternTemplate value) {
        return value.getGuid();
    }
}
