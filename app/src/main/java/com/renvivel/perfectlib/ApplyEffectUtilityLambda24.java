/*
 * Stateless Function that reads the intensity from a MakeupColor, shared as one instance so
 * mapping code can reuse it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class ApplyEffectUtilityLambda24 implements Function {
    private static final ApplyEffectUtilityLambda24 instance = new ApplyEffectUtilityLambda24();

    private ApplyEffectUtilityLambda24() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Function
    public Object apply(Object input) {
        // The result of getIntensity is returned as an Object, boxed if it is a primitive.
        return ((YMKPrimitiveData.MakeupColor) input).getIntensity();
    }

}
