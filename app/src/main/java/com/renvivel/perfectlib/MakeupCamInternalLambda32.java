/*
 * Stateless Guava Function that casts each input to a MakeupColor and returns what the static
 * MakeupCamInternal.copyColor gives for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class MakeupCamInternalLambda32 implements Function {
    /**
     * The function holds no fields, so one shared instance serves every caller of create.
     */
    private static final MakeupCamInternalLambda32 instance = new MakeupCamInternalLambda32();

    private MakeupCamInternalLambda32() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return MakeupCamInternal.copyColor((YMKPrimitiveData.MakeupColor) obj);
    }
}
