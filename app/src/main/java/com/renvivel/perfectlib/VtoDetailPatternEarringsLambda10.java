/*
 * Predicate that accepts an element only when it is an Optional holding a value; one stateless
 * instance is shared by every caller of create.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class VtoDetailPatternEarringsLambda10 implements Predicate {
    private static final VtoDetailPatternEarringsLambda10 INSTANCE = new VtoDetailPatternEarringsLambda10();

    private VtoDetailPatternEarringsLambda10() {
    }

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        // Any element that is not an Optional fails the cast with ClassCastException.
        return ((Optional) obj).isPresent();
    }
}
