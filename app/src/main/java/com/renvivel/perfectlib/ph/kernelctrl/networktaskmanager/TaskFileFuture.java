/*
 * A Guava AsyncFunction that continues a chain from a downloaded File to a future complete report.
 * It does this by calling DownloadTask2.handleZipFile with the captured task and future.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

final class TaskFileFuture implements com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction<File, DownloadReport.CompleteReport> {

    private final DownloadTask2 task;

    /**
     * Held as a raw FluentFuture, set once at creation and handed to handleZipFile with each file.
     */
    private final FluentFuture future;

    private TaskFileFuture(final DownloadTask2 task, final FluentFuture future) {
        this.task = task;
        this.future = future;
    }

    public static com.renvivel.thirdparty.com.google.common.util.concurrent.AsyncFunction<File, DownloadReport.CompleteReport> create(final DownloadTask2 task, final FluentFuture future) {
        return new TaskFileFuture(task, future);
    }

    @Override
    public ListenableFuture<DownloadReport.CompleteReport> apply(final File file) throws Exception {
        return DownloadTask2.handleZipFile(this.task, this.future, file);
    }
}
