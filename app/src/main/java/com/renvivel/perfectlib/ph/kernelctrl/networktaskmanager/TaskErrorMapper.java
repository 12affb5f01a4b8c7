/*
 * A Guava Function that passes a failure to DownloadTask2.handleFailure for the task it was
 * created with, and returns that handler's result.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class TaskErrorMapper implements Function<Throwable, Object> {

    private final DownloadTask2 task;

    private TaskErrorMapper(final DownloadTask2 task) {
        this.task = task;
    }

    public static Function<Throwable, Object> create(final DownloadTask2 task) {
        return new TaskErrorMapper(task);
    }

    @Override
    public Object apply(final Throwable e) {
        return DownloadTask2.handleFailure(task, e);
    }
}
