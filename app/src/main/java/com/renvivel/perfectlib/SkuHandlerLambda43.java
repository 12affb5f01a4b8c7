/*
 * SingleTransformer that applies the product-info listing steps SkuHandler builds for one effect
 * to an upstream Single. It holds an effect, a flag and a shared AtomicReference, which go to
 * SkuHandler.listProductInfos.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.SingleSource;
import com.renvivel.thirdparty.io.reactivex.SingleTransformer;

import java.util.concurrent.atomic.AtomicReference;

final class SkuHandlerLambda43 implements SingleTransformer {
    private final SkuHandler skuHandler;
    private final PerfectEffect effect;
    private final boolean flag;
    private final AtomicReference reference;

    private SkuHandlerLambda43(SkuHandler skuHandler, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference) {
        this.skuHandler = skuHandler;
        this.effect = perfectEffect;
        this.flag = flag;
        this.reference = atomicReference;
    }

    public static SingleTransformer create(SkuHandler skuHandler, PerfectEffect perfectEffect, boolean flag, AtomicReference atomicReference) {
        return new SkuHandlerLambda43(skuHandler, perfectEffect, flag, atomicReference);
    }

    @Override
    public SingleSource apply(Single single) {
        // Each apply calls listProductInfos again and applies the transformer it returns straight
        // to the given single. Results written to the reference by those steps can be seen by
        // anything else holding it.
        return this.skuHandler.listProductInfos(this.effect, this.flag, this.reference).apply(single);
    }
}
