/*
 * Callable that defers loadWearingStyles on the captured PatternEarrings until call runs, so the
 * caller decides when and on which thread the load happens; each create builds a new wrapper.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class VtoDetailPatternEarringsLambda2 implements Callable {
    private final VtoDetail.PatternEarrings earrings;

    private VtoDetailPatternEarringsLambda2(VtoDetail.PatternEarrings patternEarrings) {
        this.earrings = patternEarrings;
    }

    public static Callable create(VtoDetail.PatternEarrings patternEarrings) {
        return new VtoDetailPatternEarringsLambda2(patternEarrings);
    }

    @Override
    public Object call() throws Exception {
        // Exceptions from the load pass straight out of call, which declares throws Exception.
        return this.earrings.loadWearingStyles();
    }
}
