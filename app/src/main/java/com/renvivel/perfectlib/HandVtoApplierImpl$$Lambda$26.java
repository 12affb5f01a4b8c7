/*
 * Action whose run() passes the applier held in arg$1 to the static
 * HandVtoApplierImpl.logCaptureEvent.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$26 implements Action {
    private HandVtoApplierImpl arg$1;

    @Override
    public void run() throws Exception {
        HandVtoApplierImpl.logCaptureEvent(this.arg$1);
    }
}
