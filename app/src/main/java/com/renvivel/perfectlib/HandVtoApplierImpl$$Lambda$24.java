/*
 * Success handler for a ProductIdCallback. Each List the stream emits is forwarded, with the
 * captured applier and callback, to the static HandVtoApplierImpl.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$24 implements Consumer {
    private final HandVtoApplierImpl arg$1;
    private final HandVtoApplierImpl.ProductIdCallback arg$2;

    private HandVtoApplierImpl$$Lambda$24(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ProductIdCallback productIdCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = productIdCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a List throws ClassCastException here. The list's element type is
        // not checked.
        HandVtoApplierImpl.onSucceeded(this.arg$1, this.arg$2, (List) obj);
    }

    public static Consumer lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ProductIdCallback productIdCallback) {
        return new HandVtoApplierImpl$$Lambda$24(handVtoApplierImpl, productIdCallback);
    }
}
