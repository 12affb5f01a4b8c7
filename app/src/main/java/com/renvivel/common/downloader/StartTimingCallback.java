/*
 * Attached to the future returned by start. On success it logs the milliseconds since startNanos;
 * on failure it logs a warning with the throwable. Both are tagged with taskId and the URI.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.Log;

import java.util.concurrent.TimeUnit;

class StartTimingCallback extends DefaultFutureCallback<MultiPartTaskManager.DownloadResult> {
    final MultiPartTaskManager manager;
    final long startNanos;

    StartTimingCallback(MultiPartTaskManager manager, long startNanos) {
        this.manager = manager;
        this.startNanos = startNanos;
    }

    public void logElapsed(MultiPartTaskManager.DownloadResult result) {
        // Example: 2,500,000,000 ns elapsed converts to 2500 ms, and toMillis drops any remainder
        // below a millisecond.
        long elapsedMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        Log.debug("MultiPartTaskManager", "[start#" + manager.taskId + "] end elapsedMs=" + elapsedMs + ", downloadUri=" + manager.downloadUri);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.warn("MultiPartTaskManager", "[start#" + manager.taskId + "] failed downloadUri=" + manager.downloadUri, t);
    }

    @Override
    public void onSuccess(MultiPartTaskManager.DownloadResult result) {
        logElapsed(result);
    }
}
