/*
 * Stateless RxJava Function that passes each VtoSetting to MakeupCamInternal.mapVtoSetting through
 * one shared instance. MakeupCamInternalLambda16 makes the identical call from its own singleton.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda21 implements Function {
    private static final MakeupCamInternalLambda21 INSTANCE = new MakeupCamInternalLambda21();

    private MakeupCamInternalLambda21() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return MakeupCamInternal.mapVtoSetting((VtoSetting) o);
    }
}
