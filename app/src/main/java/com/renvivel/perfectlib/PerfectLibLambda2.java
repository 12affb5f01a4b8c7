/*
 * Function that passes each RequestTask.Response it gets, together with the InitSettingWorker and
 * AtomicBoolean captured at creation, to PerfectLib.handleInitSettingResponse and returns the
 * result.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting.InitSettingWorker;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicBoolean;

final class PerfectLibLambda2
implements Function {
    private final InitSettingWorker initSettingWorker;
    /**
     * The same AtomicBoolean object is passed on every apply, so any change the handler makes to
     * it is seen by the creator and by later calls.
     */
    private final AtomicBoolean atomicBoolean;

    private PerfectLibLambda2(InitSettingWorker initSettingWorker, AtomicBoolean atomicBoolean) {
        this.initSettingWorker = initSettingWorker;
        this.atomicBoolean = atomicBoolean;
    }

    public static Function create(InitSettingWorker initSettingWorker, AtomicBoolean atomicBoolean) {
        return new PerfectLibLambda2(initSettingWorker, atomicBoolean);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // A value that is not a RequestTask.Response fails the cast with ClassCastException before
        // the handler runs.
        return PerfectLib.handleInitSettingResponse(this.initSettingWorker, this.atomicBoolean, (RequestTask.Response)object);
    }
}
