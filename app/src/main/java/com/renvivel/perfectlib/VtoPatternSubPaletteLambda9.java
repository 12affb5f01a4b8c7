/*
 * Stateless Guava function that maps a MakeupColor to the ARGB value its getArgb returns.
 * getInstance always returns the same shared instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class VtoPatternSubPaletteLambda9 implements Function {
    private static final VtoPatternSubPaletteLambda9 instance = new VtoPatternSubPaletteLambda9();

    private VtoPatternSubPaletteLambda9() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public final Object apply(Object obj) {
        return ((YMKPrimitiveData.MakeupColor) obj).getArgb();
    }
}
