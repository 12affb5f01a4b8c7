/*
 * Decides what follows one submission round. Each part that came back null in the successfulAsList
 * result is replaced by a new task built from the manager's DownloadPartBuilder. The replacements
 * are resubmitted as a fresh round sharing the same resultFuture. This repeats until no part
 * fails, which sets the first returned file, or until a failed part reaches the retry limit, which
 * fails resultFuture.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class RetryCallback implements FutureCallback<List<File>> {
    final MultiPartTaskManager.AttemptDownloadCallable attempt;

    RetryCallback(MultiPartTaskManager.AttemptDownloadCallable parent) {
        this.attempt = parent;
    }

    public void onPartsResult(final List<File> result) {
        if (attempt.resultFuture.isCancelled())
            return;
        // Check Null
        if (result == null) {
            attempt.resultFuture.setException(new NullPointerException("result is null"));
            return;
        }
        Log.debug("MultiPartTaskManager", "[AttemptDownloadCallable#" + attempt.manager.taskId + "] Result list size:" + result.size());
        //noinspection TooBroadScope
        List<DownloadPart> retryTasks = new ArrayList<DownloadPart>();
        //noinspection TooBroadScope
        BaseDownloadTask retry;
        for (int i = 0; i < result.size(); i++) {
            // Only null entries count as failures; position i matches attempt.parts, this round's
            // own list.
            if (result.get(i) != null)
                continue;
            DownloadPart task = attempt.parts.get(i);
            // When the failed part's getThreadPriority() is 3 or more, the whole download fails
            // with exceed max retry.
            if (task.getThreadPriority() >= 3) {
                Log.debug("MultiPartTaskManager", "[AttemptDownloadCallable#" + attempt.manager.taskId + "] Exceed max retry!");
                attempt.resultFuture.setException(new RuntimeException("exceed max retry"));
                return;
            }
            // The failed task leaves both manager lists and its replacement takes its place, so
            // progress and the final reports count that part once.
            attempt.manager.removePartTask(task);
            attempt.manager.removeFromErrorList(task);
            retry = BaseDownloadTask.create(task, attempt.manager.builder);
            retryTasks.add(retry);
            attempt.manager.addPartTask(retry);
            attempt.manager.addToErrorList(retry);
        }
        // Checked again because the caller may have cancelled while the lists were being changed.
        if (attempt.resultFuture.isCancelled())
            return;
        if (!MoreCollections.isCollectionNullOrEmpty(retryTasks)) {
            // Decrease thread pool size
            attempt.manager.shrinkThreadPoolIfNeeded();

            Log.debug("MultiPartTaskManager", "[AttemptDownloadCallable#" + attempt.manager.taskId + "] Submit retryTasks:" + retryTasks);
            // The new round carries only the retry tasks and passes false, so submitToExecutor
            // does not switch the pool key again.
            MultiPartTaskManager.attemptExecutor.submit(attempt.manager.new AttemptDownloadCallable(retryTasks, attempt.resultFuture, false));
            return;
        }
        // All success
        Log.debug("MultiPartTaskManager", "[AttemptDownloadCallable#" + attempt.manager.taskId + "] All part success:" + result.get(0));
        // Example: a round of [A, B, C] returning [f, null, f] retries B alone; when that round
        // returns [f2], f2 is set here.
        attempt.resultFuture.set(result.get(0));
    }

    @Override
    public void onFailure(Throwable t) {
        Log.warn("MultiPartTaskManager", "[AttemptDownloadCallable#" + attempt.manager.taskId + "] onFailure", t);
        // Forwards any failure of the aggregate itself, such as its cancellation, so that
        // FinalReportCallable runs and reports it.
        attempt.resultFuture.setException(t);
    }

    @Override
    public void onSuccess(List<File> result) {
        onPartsResult(result);
    }
}
