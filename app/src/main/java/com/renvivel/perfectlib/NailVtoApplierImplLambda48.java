/*
 * Action with no captured state; its run notifies NailVtoApplierBase that logging a capture event
 * has completed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class NailVtoApplierImplLambda48 implements Action {
    static {
        new NailVtoApplierImplLambda48();
    }

    private NailVtoApplierImplLambda48() {
    }

    @Override
    public void run() throws Exception {
        NailVtoApplierBase.onLogCaptureEventComplete();
    }
}
