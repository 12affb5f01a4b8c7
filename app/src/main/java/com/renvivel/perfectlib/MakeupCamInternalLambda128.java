/*
 * Binds a VtoSetting and two ints to MakeupCamInternal.configureSku, so an RxJava step can pass in
 * each SkuEntity as the only varying argument. The bound values are fixed at creation and shared
 * by every apply call.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class MakeupCamInternalLambda128 implements Function {
    private final MakeupCamInternal internal;
    private final VtoSetting setting;
    private final int firstValue;
    private final int secondValue;

    private MakeupCamInternalLambda128(MakeupCamInternal internal, VtoSetting setting, int firstValue, int secondValue) {
        this.internal = internal;
        this.setting = setting;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public static Function create(MakeupCamInternal internal, VtoSetting setting, int firstValue, int secondValue) {
        return new MakeupCamInternalLambda128(internal, setting, firstValue, secondValue);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The order is setting, firstValue, secondValue, as given to create, with the stream
        // element last and cast to SkuEntity.
        return this.internal.configureSku(this.setting, this.firstValue, this.secondValue, (SkuEntity) o);
    }
}
