/*
 * RxJava Function that passes each emitted List to MakeupCamInternal.createEarringsConfigureData
 * on the instance bound by create and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda108 implements Function {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda108(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Function create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda108(makeupCamInternal);
    }

    @Override
    public Object apply(Object list) {
        // Any element that is not a List fails the cast before createEarringsConfigureData is
        // reached.
        return this.makeupCamInternal.createEarringsConfigureData((List) list);
    }
}
