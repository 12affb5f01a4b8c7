/*
 * Adapts one download task into a future-chain function whose apply hands the incoming file future
 * to that task's wrapFuture.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.FluentFuture;
import java.io.File;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Same wrapping as TaskFutureFunction: passes the download future to the task's wrapFuture, bound
 * to one task.
 */
final class TaskFutureFunctionAlt implements Function<FluentFuture<File>, FluentFuture<File>> {

    /**
     * Bound once at construction, so every apply call on this instance wraps futures with the same
     * task.
     */
    private final DownloadTask2 task;

    private TaskFutureFunctionAlt(DownloadTask2 task) {
        this.task = task;
    }

    public static Function<FluentFuture<File>, FluentFuture<File>> create(final DownloadTask2 task) {
        return new TaskFutureFunctionAlt(task);
    }

    @Override
    public FluentFuture<File> apply(final FluentFuture<File> download) {
        // Whatever wrapFuture returns goes back unchanged, with no null check on the incoming
        // future.
        return task.wrapFuture(download);
    }
}
