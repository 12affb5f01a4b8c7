/*
 * Function for a reactivex stream that maps each List it receives to the result of
 * applyDownloadedSettings. It uses the applier and int captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$6 implements Function {
    private final HandVtoApplierImpl arg$1;
    private final int arg$2;

    private HandVtoApplierImpl$$Lambda$6(HandVtoApplierImpl handVtoApplierImpl, int i) {
        this.arg$1 = handVtoApplierImpl;
        this.arg$2 = i;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The int stays fixed for this instance, while the List is whatever item the stream passes
        // in. A non-List input throws ClassCastException.
        return this.arg$1.applyDownloadedSettings(this.arg$2, (List) obj);
    }

    public static Function lambdaFactory$(HandVtoApplierImpl handVtoApplierImpl, int i) {
        return new HandVtoApplierImpl$$Lambda$6(handVtoApplierImpl, i);
    }
}
