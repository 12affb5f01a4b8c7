/*
 * Stateless Guava Function that casts each input to a MakeupColor and returns the result of the
 * static MakeupCamInternal.colorIntensity.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda28 implements Function {
    /**
     * A single shared instance is enough because the function holds no fields; create returns this
     * same object on every call.
     */
    private static final MakeupCamInternalLambda28 instance = new MakeupCamInternalLambda28();

    private MakeupCamInternalLambda28() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.colorIntensity((YMKPrimitiveData.MakeupColor) obj);
    }
}
