/*
 * Success handler for an ApplyCallback. Each Optional the stream emits is passed, with the
 * captured applier and callback, to the static HandVtoApplierImpl.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$20 implements Consumer {
    private final HandVtoApplierImpl arg$1;
    private final HandVtoApplierImpl.ApplyCallback arg$2;

    private HandVtoApplierImpl$$Lambda$20(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ApplyCallback applyCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = applyCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw Object is cast to Optional. A value of any other type makes accept throw
        // ClassCastException before onSucceeded is reached.
        HandVtoApplierImpl.onSucceeded(this.arg$1, this.arg$2, (Optional) obj);
    }

    public static Consumer lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.ApplyCallback applyCallback) {
        return new HandVtoApplierImpl$$Lambda$20(handVtoApplierImpl, applyCallback);
    }
}
