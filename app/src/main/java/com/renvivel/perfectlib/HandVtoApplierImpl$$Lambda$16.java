/*
 * Success handler for a reactivex stream. Each List it accepts is passed, with the captured
 * applier and EffectIdCallback, to the static HandVtoApplierImpl.onSucceeded.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$16 implements Consumer {
    private final HandVtoApplierImpl arg$1;
    private final HandVtoApplierImpl.EffectIdCallback arg$2;

    private HandVtoApplierImpl$$Lambda$16(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.EffectIdCallback effectIdCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = effectIdCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a List throws ClassCastException here. The element type of the list
        // is not checked.
        HandVtoApplierImpl.onSucceeded(this.arg$1, this.arg$2, (List) obj);
    }

    public static Consumer lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.EffectIdCallback effectIdCallback) {
        return new HandVtoApplierImpl$$Lambda$16(handVtoApplierImpl, effectIdCallback);
    }
}
