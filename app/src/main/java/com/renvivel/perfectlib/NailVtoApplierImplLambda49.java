/*
 * Consumer whose accept passes a Throwable, together with the applier held in its field, to
 * NailVtoApplierBase.onLogCaptureEventFailed.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class NailVtoApplierImplLambda49 implements Consumer {
    private NailVtoApplierBase applier;

    @Override
    public void accept(Object obj) throws Exception {
        NailVtoApplierBase.onLogCaptureEventFailed(this.applier, (Throwable) obj);
    }
}
