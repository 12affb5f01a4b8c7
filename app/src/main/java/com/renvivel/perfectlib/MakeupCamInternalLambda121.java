/*
 * Shared stateless RxJava Function that maps each ConfigureData.EventData to the value returned by
 * the static MakeupCamInternal.eventKey.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda121 implements Function {
    private static final MakeupCamInternalLambda121 instance = new MakeupCamInternalLambda121();

    private MakeupCamInternalLambda121() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object eventData) throws Exception {
        // It holds no state, so the result depends only on eventKey and its input.
        return MakeupCamInternal.eventKey((MakeupCamInternal.ConfigureData.EventData) eventData);
    }
}
