/*
 * RxJava Function that passes each emitted GroupedObservable to MakeupCamInternal.configureGroup
 * on the instance bound by create and returns its result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.io.reactivex.observables.GroupedObservable;

final class MakeupCamInternalLambda122 implements Function {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda122(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static Function create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda122(makeupCamInternal);
    }

    @Override
    public Object apply(Object groupedObservable) throws Exception {
        // The input must be a GroupedObservable, as RxJava's groupBy emits; other types fail the
        // cast.
        return this.makeupCamInternal.configureGroup((GroupedObservable) groupedObservable);
    }
}
