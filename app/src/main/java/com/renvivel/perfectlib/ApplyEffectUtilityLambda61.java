/*
 * Runnable that forwards one progress reading to a ProgressCallback on whatever thread runs it.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.common.network.ProgressCallback;

final class ApplyEffectUtilityLambda61 implements Runnable {
    private final DownloadReport.ProgressReport progress;
    private final ProgressCallback callback;

    private ApplyEffectUtilityLambda61(ProgressCallback progressCallback, DownloadReport.ProgressReport progressReport) {
        this.callback = progressCallback;
        this.progress = progressReport;
    }

    public static Runnable lambdaFactory$(ProgressCallback progressCallback, DownloadReport.ProgressReport progressReport) {
        return new ApplyEffectUtilityLambda61(progressCallback, progressReport);
    }

    @Override
    public void run() {
        // getProgress() is read when run() executes, not when the Runnable is created. If the
        // report object changes in between, the newer value is delivered.
        this.callback.onProgress(this.progress.getProgress());
    }
}
