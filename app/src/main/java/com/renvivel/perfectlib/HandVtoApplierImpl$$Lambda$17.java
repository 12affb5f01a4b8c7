/*
 * Failure handler paired with the EffectIdCallback success handler. The Throwable a reactivex
 * stream delivers is passed, with the captured applier and callback, to the static
 * HandVtoApplierImpl.onFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$17 implements Consumer {
    private final HandVtoApplierImpl arg$1;
    private final HandVtoApplierImpl.EffectIdCallback arg$2;

    private HandVtoApplierImpl$$Lambda$17(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.EffectIdCallback effectIdCallback) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = effectIdCallback;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The arguments go out in the order applier, callback, error, which picks the onFailed
        // overload taking an EffectIdCallback.
        HandVtoApplierImpl.onFailed(this.arg$1, this.arg$2, (Throwable) obj);
    }

    public static Consumer lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, HandVtoApplierImpl.EffectIdCallback effectIdCallback) {
        return new HandVtoApplierImpl$$Lambda$17(handVtoApplierImpl, effectIdCallback);
    }
}
