/*
 * Consumer that logs, at info level under the tag "SkuHandler", which effect a list was fetched
 * for and how many items it holds.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda34 implements Consumer {
    private final SkuHandler skuHandler;
    private final PerfectEffect effect;
    private final AtomicReference reference;

    private SkuHandlerLambda34(SkuHandler skuHandler, PerfectEffect perfectEffect, AtomicReference atomicReference) {
        this.skuHandler = skuHandler;
        this.effect = perfectEffect;
        this.reference = atomicReference;
    }

    public static Consumer create(SkuHandler skuHandler, PerfectEffect perfectEffect, AtomicReference atomicReference) {
        return new SkuHandlerLambda34(skuHandler, perfectEffect, atomicReference);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Example: an effect whose string form is E and a list of three gives "[getList] effect=E,
        // size=3". A null list throws NullPointerException at size().
        Log.info("SkuHandler", "[getList] effect=" + this.effect + ", size=" + ((List) obj).size());
    }
}
