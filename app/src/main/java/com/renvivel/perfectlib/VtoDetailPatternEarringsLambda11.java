/*
 * Function that unwraps an Optional to its held value, using one shared stateless instance. Absent
 * Optionals must be filtered out first, because Guava's Optional.get throws IllegalStateException
 * when empty.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class VtoDetailPatternEarringsLambda11 implements Function {
    private static final VtoDetailPatternEarringsLambda11 INSTANCE = new VtoDetailPatternEarringsLambda11();

    private VtoDetailPatternEarringsLambda11() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((Optional) obj).get();
    }
}
