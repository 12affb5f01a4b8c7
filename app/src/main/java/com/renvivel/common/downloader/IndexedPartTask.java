/*
 * One segment of a download split into several parts. Its prepare logs its index and completes the
 * manager's start future through markStarted. It then passes its index, the manager's fileSize and
 * the total part count to setSegment.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.utility.Log;

// Many parts
class IndexedPartTask extends BaseDownloadTask {
    final MultiPartTaskManager owner;
    final int taskIndex;
    final int maxParts;

    IndexedPartTask(MultiPartTaskManager owner, DownloadPart.DownloadPartBuilder builder, int retryCount, int taskIndex, int maxParts) {
        super(builder, retryCount);
        this.owner = owner;
        this.taskIndex = taskIndex;
        this.maxParts = maxParts;
    }

    @Override
    void prepare() throws Exception {
        Log.debug("MultiPartTaskManager", "[addDownloadTasks#" + owner.taskId + "] notifyPartStart::addDownloadTasks() #" + taskIndex);
        owner.markStarted();
        setSegment(taskIndex, owner.fileSize, maxParts);
    }
}
