/*
 * Consumer that casts each value it receives to Throwable and reports it, with the applier in
 * arg$1, through the static HandVtoApplierImpl.onCaptureEventFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$28 implements Consumer {
    private HandVtoApplierImpl arg$1;

    @Override
    public void accept(Object obj) throws Exception {
        HandVtoApplierImpl.onCaptureEventFailed(this.arg$1, (Throwable) obj);
    }
}
