/*
 * Stateless RxJava predicate that lets an Optional through only when it holds a value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class VtoPatternSubPaletteLambda3 implements Predicate {
    /**
     * One shared instance serves every caller because the predicate keeps no state.
     */
    private static final VtoPatternSubPaletteLambda3 instance = new VtoPatternSubPaletteLambda3();

    private VtoPatternSubPaletteLambda3() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Any item that is not an Optional fails this cast with ClassCastException.
        return ((Optional) obj).isPresent();
    }
}
