/*
 * Callable that defers PerfectLib.updatePreviewWatermark. It passes the string, InitSettingWorker
 * and AtomicBoolean captured by create and returns that method's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting.InitSettingWorker;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

final class PerfectLibLambda54 implements Callable {
    private final String value;
    private final InitSettingWorker worker;
    /**
     * Held by reference, so its value is read when call runs, and any change made by another
     * holder before then is visible.
     */
    private final AtomicBoolean flag;

    private PerfectLibLambda54(String value, InitSettingWorker worker, AtomicBoolean flag) {
        this.value = value;
        this.worker = worker;
        this.flag = flag;
    }

    public static Callable create(String value, InitSettingWorker worker, AtomicBoolean flag) {
        return new PerfectLibLambda54(value, worker, flag);
    }

    @Override
    public Object call() throws Exception {
        return PerfectLib.updatePreviewWatermark(this.value, this.worker, this.flag);
    }
}
