/*
 * Callable that defers loadPatterns on the captured PatternEarrings until call runs, letting the
 * caller choose when and where the load executes; each create makes a new wrapper.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class VtoDetailPatternEarringsLambda5 implements Callable {
    private final VtoDetail.PatternEarrings earrings;

    private VtoDetailPatternEarringsLambda5(VtoDetail.PatternEarrings patternEarrings) {
        this.earrings = patternEarrings;
    }

    public static Callable create(VtoDetail.PatternEarrings patternEarrings) {
        return new VtoDetailPatternEarringsLambda5(patternEarrings);
    }

    @Override
    public Object call() throws Exception {
        // Any exception from loadPatterns propagates out of call unchanged.
        return this.earrings.loadPatterns();
    }
}
