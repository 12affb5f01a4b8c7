/*
 * Adapts ClflurryEvent.getPatternType to a Function over earring patterns, with one shared
 * instance.
 */
package com.renvivel.perfectlib.core.clflurry;

import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class PatternTypeFunction implements Function<EarringsPayload.Pattern, String> {
    /**
     * One instance is enough because the function keeps no state.
     */
    private static final PatternTypeFunction INSTANCE = new PatternTypeFunction();

    private PatternTypeFunction() {
    }

    public static Function<EarringsPayload.Pattern, String> instance() {
        return INSTANCE;
    }

    @Override
    public String apply(EarringsPayload.Pattern input) {
        return ClflurryEvent.getPatternType(input);
    }
}
