/*
 * Adapts a download task to the ProgressCallback interface, so progress reported by a downloader
 * reaches that task's notifyProgress.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.ProgressCallback;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.MakeupDownloader.DownloadTask2;

/**
 * Forwards raw download progress values to the task that owns this callback.
 */
final class TaskProgressCallback implements ProgressCallback {

    private final DownloadTask2 task;

    private TaskProgressCallback(DownloadTask2 task) {
        this.task = task;
    }

    public static ProgressCallback create(final DownloadTask2 task) {
        return new TaskProgressCallback(task);
    }

    @Override
    public void onProgress(double d) {
        // The double passes through unchanged, with no scaling or range check here.
        task.notifyProgress(d);
    }
}
