/*
 * Action that, when run, asks NailVtoApplierBase to log a capture event for the applier held in
 * its field.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class NailVtoApplierImplLambda47 implements Action {
    private NailVtoApplierBase applier;

    @Override
    public void run() throws Exception {
        NailVtoApplierBase.logCaptureEvent(this.applier);
    }
}
