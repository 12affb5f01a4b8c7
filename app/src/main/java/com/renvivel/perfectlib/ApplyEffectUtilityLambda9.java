/*
 * Wraps each incoming DownloadReport.ProgressReport in a Runnable built with the stored
 * ProgressCallback and hands it to PfCommons.runOnMainThread, instead of calling the callback on
 * the thread that emits the report.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.PfCommons;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.ProgressCallback;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class ApplyEffectUtilityLambda9 implements Consumer {
    private final ProgressCallback progressCallback;

    private ApplyEffectUtilityLambda9(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public static Consumer create(ProgressCallback progressCallback) {
        return new ApplyEffectUtilityLambda9(progressCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a ProgressReport throws ClassCastException here before anything is
        // scheduled.
        PfCommons.runOnMainThread(ApplyEffectUtilityLambda61.lambdaFactory$(this.progressCallback, (DownloadReport.ProgressReport) obj));
    }
}
