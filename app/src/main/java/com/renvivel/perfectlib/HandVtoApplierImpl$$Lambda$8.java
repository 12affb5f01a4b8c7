/*
 * Failure handler for an ApplyCallback. Each Throwable a reactivex stream delivers is forwarded,
 * with the captured applier and callback, to the static HandVtoApplierImpl.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$8 implements Consumer {
    private final HandVtoApplierImpl arg$1;
    private final HandVtoApplierImpl.ApplyCallback arg$2;

    private HandVtoApplierImpl$$Lambda$8(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ApplyCallback applyCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = applyCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument order is applier, callback, error, which selects the onFailed overload for
        // ApplyCallback.
        HandVtoApplierImpl.onFailed(this.arg$1, this.arg$2, (Throwable) obj);
    }

    public static Consumer lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ApplyCallback applyCallback) {
        return new HandVtoApplierImpl$$Lambda$8(handVtoApplierImpl, applyCallback);
    }
}
