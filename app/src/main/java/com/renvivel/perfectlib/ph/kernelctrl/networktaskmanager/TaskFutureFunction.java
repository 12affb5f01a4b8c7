/*
 * A Guava Function that lets the captured DownloadTask2 wrap a FluentFuture of the downloaded File
 * through the task's wrapFuture. The File result type is kept, so the function can sit inside an
 * existing chain.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.FluentFuture;
import java.io.File;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class TaskFutureFunction implements Function<FluentFuture<File>, FluentFuture<File>> {

    private final DownloadTask2 task;

    private TaskFutureFunction(DownloadTask2 task) {
        this.task = task;
    }

    public static Function<FluentFuture<File>, FluentFuture<File>> create(final DownloadTask2 task) {
        return new TaskFutureFunction(task);
    }

    @Override
    public FluentFuture<File> apply(final FluentFuture<File> download) {
        return task.wrapFuture(download);
    }
}
