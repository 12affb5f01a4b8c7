/*
 * Stateless RxJava Function mapping a VtoSetting through the static
 * MakeupCamInternal.mapVtoSetting. Create returns the same shared instance on every call.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda45 implements Function {
    private static final MakeupCamInternalLambda45 instance = new MakeupCamInternalLambda45();

    private MakeupCamInternalLambda45() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-VtoSetting input throws ClassCastException.
        return MakeupCamInternal.mapVtoSetting((VtoSetting) obj);
    }
}
