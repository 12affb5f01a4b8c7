/*
 * Runnable that delivers one progress value to a DownloadCallback: run reads getProgress from the
 * captured ProgressReport and passes it to progress, so the update can be posted to another
 * thread.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;

final class LookHandlerLambda69 implements Runnable {
    private final LookHandler.DownloadCallback callback;
    private final DownloadReport.ProgressReport report;

    private LookHandlerLambda69(LookHandler.DownloadCallback downloadCallback, DownloadReport.ProgressReport progressReport) {
        this.callback = downloadCallback;
        this.report = progressReport;
    }

    public static Runnable create(LookHandler.DownloadCallback downloadCallback, DownloadReport.ProgressReport progressReport) {
        return new LookHandlerLambda69(downloadCallback, progressReport);
    }

    @Override
    public void run() {
        // The progress is read when run executes, not when this object is created.
        this.callback.progress(this.report.getProgress());
    }
}
