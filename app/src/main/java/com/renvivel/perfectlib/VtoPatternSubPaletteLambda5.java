/*
 * Stateless RxJava mapper that passes an incoming List to VtoPattern.SubPalette.pairWithSubItems
 * and emits whatever that call returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class VtoPatternSubPaletteLambda5 implements Function {
    private static final VtoPatternSubPaletteLambda5 instance = new VtoPatternSubPaletteLambda5();

    private VtoPatternSubPaletteLambda5() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The item must be a List, or this cast throws ClassCastException.
        return VtoPattern.SubPalette.pairWithSubItems((List) obj);
    }
}
