/*
 * Watches the report task of the single unknown-size download and, once that task is cancelled,
 * cancels the future it reads, which is the allAsList aggregate of the parts. Success goes to
 * handleResult, which does nothing.
 */
package com.renvivel.common.downloader;

import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

class CancelPropagationCallback implements FutureCallback<MultiPartTaskManager.DownloadResult> {

    final ListenableFuture future;
    final ListenableFutureTask task;

    CancelPropagationCallback(MultiPartTaskManager manager, ListenableFutureTask task, ListenableFuture future) {
        this.task = task;
        this.future = future;
    }

    public void handleResult(MultiPartTaskManager.DownloadResult result) {
    }

    /**
     * Guava reports cancellation of the watched task through onFailure with a
     * CancellationException; any failure while the task is not cancelled returns without
     * cancelling anything.
     */
    @Override
    public void onFailure(Throwable t) {
        // Cancel All
        if (!task.isCancelled())
            return;
        // True, allowing interruption, only when the thread running this callback has its
        // interrupt flag set.
        boolean mayInterruptIfRunning = Thread.currentThread().isInterrupted();
        future.cancel(mayInterruptIfRunning);
    }

    @Override
    public void onSuccess(MultiPartTaskManager.DownloadResult result) {
        handleResult(result);
    }
}
