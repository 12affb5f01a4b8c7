/*
 * Wraps a call to MakeupCamInternal.applyTransformer as an RxJava SingleTransformer. A Single
 * chain passed through it is handed to that instance method along with a boolean and an int fixed
 * when the transformer is built.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class MakeupCamInternalLambda25 implements SingleTransformer {
    private final MakeupCamInternal makeupCamInternal;
    private final boolean flag;
    private final int i;

    private MakeupCamInternalLambda25(MakeupCamInternal makeupCamInternal, boolean flag, int i) {
        this.makeupCamInternal = makeupCamInternal;
        this.flag = flag;
        this.i = i;
    }

    /**
     * Each call builds a new transformer, so different flag and i pairs can be composed into
     * different chains from the same MakeupCamInternal.
     */
    public static SingleTransformer create(MakeupCamInternal makeupCamInternal, boolean flag, int i) {
        return new MakeupCamInternalLambda25(makeupCamInternal, flag, i);
    }

    @Override
    public SingleSource apply(Single single) {
        // The upstream Single is passed last, after the captured values, and whatever SingleSource
        // the method returns replaces the upstream in the chain.
        return this.makeupCamInternal.applyTransformer(this.flag, this.i, single);
    }
}
