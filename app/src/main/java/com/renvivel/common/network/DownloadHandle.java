package com.renvivel.common.network;

import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.Scheduler;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Handle for one file download, whose result is available as a future or an Rx Single.
 */
public interface DownloadHandle {

    /**
     * The callback receives raw progress values while the future carries the completion report.
     */
    ListenableFuture<DownloadReport.CompleteReport> download(ProgressCallback callback);

    /**
     * Returns a Single that emits the {@link DownloadReport.CompleteReport} once the download has completed.
     */
    Single<DownloadReport.CompleteReport> observe();

    /**
     * Like {@link #observe()}, and passes each {@link DownloadReport.ProgressReport} to onProgress.
     */
    Single<DownloadReport.CompleteReport> observe(Consumer<DownloadReport.ProgressReport> onProgress);

    /**
     * Like {@link #observe(Consumer)}, with an optional scheduler for the progress reports.
     */
    Single<DownloadReport.CompleteReport> observe(Consumer<DownloadReport.ProgressReport> onProgress, Scheduler scheduler);

    boolean cancel();

    boolean isCancelled();

    /**
     * A fraction where 1.0 means finished; it may be 0 before work starts.
     */
    double getProgress();

}
