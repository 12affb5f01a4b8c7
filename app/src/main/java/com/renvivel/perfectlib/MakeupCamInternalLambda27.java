/*
 * Wraps MakeupCamInternal.toConfigurationTransformer as an RxJava SingleTransformer that needs no
 * extra arguments. The owning instance is its only captured state.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class MakeupCamInternalLambda27 implements SingleTransformer {
    private final MakeupCamInternal makeupCamInternal;

    private MakeupCamInternalLambda27(MakeupCamInternal makeupCamInternal) {
        this.makeupCamInternal = makeupCamInternal;
    }

    public static SingleTransformer create(MakeupCamInternal makeupCamInternal) {
        return new MakeupCamInternalLambda27(makeupCamInternal);
    }

    @Override
    public SingleSource apply(Single single) {
        // Each composed Single is passed straight through, and the method's SingleSource replaces
        // it in the chain.
        return this.makeupCamInternal.toConfigurationTransformer(single);
    }
}
