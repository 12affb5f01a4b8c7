/*
 * SingleTransformer that rewrites a Single through MakeupCamInternal.toConfigureTransformer,
 * binding a VtoSetting and two ints at creation. With Single.compose, the upstream Single is
 * passed in once and the returned SingleSource replaces it downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

final class MakeupCamInternalLambda24 implements SingleTransformer {
    private final MakeupCamInternal internal;
    private final VtoSetting setting;
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternalLambda24(MakeupCamInternal internal, VtoSetting setting, int firstValue, int secondValue) {
        this.internal = internal;
        this.setting = setting;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static SingleTransformer create(MakeupCamInternal internal, VtoSetting setting, int firstValue, int secondValue) {
        return new MakeupCamInternalLambda24(internal, setting, firstValue, secondValue);
    }

    @Override
    public SingleSource apply(Single single) {
        // The upstream Single goes last, after setting, firstValue and secondValue.
        // MakeupCamInternalLambda128 binds a VtoSetting and two ints in the same order, there for
        // configureSku.
        return this.internal.toConfigureTransformer(this.setting, this.firstValue, this.secondValue, single);
    }
}
