/*
 * Function that maps a string to the result of loadPattern on the captured PatternEarrings, making
 * one load per element; each create returns a new wrapper.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class VtoDetailPatternEarringsLambda9 implements Function {
    private final VtoDetail.PatternEarrings earrings;

    private VtoDetailPatternEarringsLambda9(VtoDetail.PatternEarrings patternEarrings) {
        this.earrings = patternEarrings;
    }

    public static Function create(VtoDetail.PatternEarrings patternEarrings) {
        return new VtoDetailPatternEarringsLambda9(patternEarrings);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // apply declares throws Exception, so a failing loadPattern propagates to the caller
        // instead of being caught here.
        return this.earrings.loadPattern((String) obj);
    }
}
