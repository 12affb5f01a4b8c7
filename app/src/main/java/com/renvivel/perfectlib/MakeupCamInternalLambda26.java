/*
 * Wraps MakeupCamInternal.applyConfigureDataTransformer as an RxJava SingleTransformer. An int is
 * fixed at creation, and each Single composed through the transformer is handed to that method
 * together with it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class MakeupCamInternalLambda26 implements SingleTransformer {
    private final MakeupCamInternal makeupCamInternal;
    private final int i;

    private MakeupCamInternalLambda26(MakeupCamInternal makeupCamInternal, int i) {
        this.makeupCamInternal = makeupCamInternal;
        this.i = i;
    }

    public static SingleTransformer create(MakeupCamInternal makeupCamInternal, int i) {
        return new MakeupCamInternalLambda26(makeupCamInternal, i);
    }

    @Override
    public SingleSource apply(Single single) {
        // The stored int goes first and the incoming Single second; the returned SingleSource
        // becomes the downstream stream.
        return this.makeupCamInternal.applyConfigureDataTransformer(this.i, single);
    }
}
