/*
 * Consumer that turns each download progress report into a LookHandlerLambda69 task, which passes
 * the report's progress to the captured callback, and hands that task to
 * PfCommons.runOnMainThread.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.PfCommons;

/**
 * Consumer that forwards each download progress report to the callback through a LookHandler
 * helper.
 */
final class LookHandlerLambda68 implements Consumer {
    private final LookHandler.DownloadCallback callback;

    private LookHandlerLambda68(LookHandler.DownloadCallback downloadCallback) {
        this.callback = downloadCallback;
    }

    public static Consumer create(LookHandler.DownloadCallback downloadCallback) {
        return new LookHandlerLambda68(downloadCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Elements that are not ProgressReport fail the cast before any task is handed over.
        PfCommons.runOnMainThread(LookHandlerLambda69.create(this.callback, (DownloadReport.ProgressReport) obj));
    }
}
