/*
 * Watches the report task of the multi-part path. When that task is cancelled, it cancels the
 * shared resultFuture and then every part future in its list, so cancelling the caller's future
 * stops both the retry loop and the first round's parts. Success goes to handleResult, which does
 * nothing.
 */
package com.renvivel.common.downloader;

import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.Future;

class DownloadReportCallback implements FutureCallback<MultiPartTaskManager.DownloadResult> {
    final SettableFuture future;
    final List parts;
    final ListenableFutureTask task;

    DownloadReportCallback(MultiPartTaskManager manager, ListenableFutureTask task, SettableFuture future, List parts) {
        this.task = task;
        this.future = future;
        this.parts = parts;
    }

    public void handleResult(MultiPartTaskManager.DownloadResult result) {
    }
    @Override
    public void onFailure(Throwable t) {
        // Cancel All
        if (!task.isCancelled())
            return;
        boolean mayInterruptIfRunning = Thread.currentThread().isInterrupted();
        future.cancel(mayInterruptIfRunning);
        // parts is the list handed to the first attempt; retry tasks created later by
        // RetryCallback are not in it.
        for (Object future : parts) {
            ((Future)future).cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void onSuccess(MultiPartTaskManager.DownloadResult result) {
        handleResult(result);
    }
}
