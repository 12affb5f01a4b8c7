/*
 * Success consumer for an intensities query: the emitted value is cast to a Map and forwarded with
 * the captured applier and IntensitiesCallback to NailVtoApplierBase.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;

final class NailVtoApplierImplLambda41 implements Consumer {
    private final NailVtoApplierBase applier;
    private final NailVtoApplier.IntensitiesCallback callback;

    private NailVtoApplierImplLambda41(NailVtoApplierBase applier, NailVtoApplier.IntensitiesCallback callback) {
        this.applier = applier;
        this.callback = callback;
    }

    public static Consumer of(NailVtoApplierBase applier, NailVtoApplier.IntensitiesCallback callback) {
        return new NailVtoApplierImplLambda41(applier, callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A raw Map cast checks only the container type, not its keys or values.
        NailVtoApplierBase.onSucceeded(this.applier, this.callback, (Map) obj);
    }
}
