/*
 * Action with no captured state. Its run() calls only the static
 * HandVtoApplierImpl.onCaptureEventLogged.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final /* synthetic */ class HandVtoApplierImpl$$Lambda$27 implements Action {
    static {
        new HandVtoApplierImpl$$Lambda$27();
    }

    /**
     * The constructor is private, so instances can be made only inside this class.
     */
    private HandVtoApplierImpl$$Lambda$27() {
    }

    @Override
    public void run() throws Exception {
        HandVtoApplierImpl.onCaptureEventLogged();
    }
}
