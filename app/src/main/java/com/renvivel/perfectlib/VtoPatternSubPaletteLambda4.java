/*
 * Stateless RxJava mapper that unwraps a Guava Optional into the value it holds.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class VtoPatternSubPaletteLambda4 implements Function {
    private static final VtoPatternSubPaletteLambda4 instance = new VtoPatternSubPaletteLambda4();

    private VtoPatternSubPaletteLambda4() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // Guava's Optional.get throws IllegalStateException when no value is present, so absent
        // values must be filtered out before this step.
        return ((Optional) obj).get();
    }
}
