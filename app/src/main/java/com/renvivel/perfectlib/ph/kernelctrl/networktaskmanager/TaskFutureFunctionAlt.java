package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.FluentFuture;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Same wrapping as TaskFutureFunction: passes the download future to the task's wrapFuture, bound
 * to one task.
 */
final class TaskFutureFunctionAlt implements Function<FluentFuture<DownloadReport.CompleteReport>, FluentFuture<DownloadReport.CompleteReport>> {

    private final DownloadTask2 task;

    private TaskFutureFunctionAlt(DownloadTask2 task) {
        this.task = task;
    }

    public static Function<FluentFuture<DownloadReport.CompleteReport>, FluentFuture<DownloadReport.CompleteReport>> create(final DownloadTask2 task) {
        return new TaskFutureFunctionAlt(task);
    }

    @Override
    public FluentFuture<DownloadReport.CompleteReport> apply(final FluentFuture<DownloadReport.CompleteReport> download) {
        return task.wrapFuture(download);
    }
}
