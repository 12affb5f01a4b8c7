/*
 * Stateless RxJava Function that sends each VtoSetting to MakeupCamInternal.mapVtoSetting.
 * MakeupCamInternalLambda21 makes the identical call through its own separate singleton.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda16 implements Function {
    private static final MakeupCamInternalLambda16 INSTANCE = new MakeupCamInternalLambda16();

    private MakeupCamInternalLambda16() {
    }

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return MakeupCamInternal.mapVtoSetting((VtoSetting) o);
    }
}
