/*
 * RxJava Function that hands each emitted List to MakeupCamInternal.toConfigureObservable on the
 * instance bound by create and returns that result unchanged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class MakeupCamInternalLambda107 implements Function {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda107(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Function create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda107(makeupCamInternal);
    }

    @Override
    public Object apply(Object list) {
        // Only runtime failures, such as a non-List input, can escape this apply.
        return this.makeupCamInternal.toConfigureObservable((List) list);
    }
}
