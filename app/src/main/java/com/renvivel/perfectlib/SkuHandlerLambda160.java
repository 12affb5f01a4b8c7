/*
 * Turns an emitted list into product infos by feeding it through the transformer that
 * SkuHandler.listProductInfos builds from the captured effect, flag and reference.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.renvivel.thirdparty.io.reactivex.Single;

final class SkuHandlerLambda160 implements Function {
    private final SkuHandler skuHandler;
    private final PerfectEffect perfectEffect;
    private final boolean flag;
    private final AtomicReference atomicReference;

    private SkuHandlerLambda160(SkuHandler skuHandler, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference) {
        this.skuHandler = skuHandler;
        this.perfectEffect = perfectEffect;
        this.flag = flag;
        this.atomicReference = atomicReference;
    }

    public static Function create(SkuHandler skuHandler, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference) {
        return new SkuHandlerLambda160(skuHandler, perfectEffect, flag, atomicReference);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The list is wrapped with Single.just so the transformer can be applied to a one-value
        // source. A fresh transformer is built on each call, and its result is returned unchanged
        // as the next stage.
        return this.skuHandler.listProductInfos(this.perfectEffect, this.flag, this.atomicReference).apply(Single.just((List) obj));
    }
}
