/*
 * Single task used when fileSize is zero or less, so no segment is set. Its prepare logs the start
 * and completes the manager's start future through markStarted.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.utility.Log;

// No known file size
class UnknownSizeTask extends BaseDownloadTask {
    final MultiPartTaskManager owner;

    UnknownSizeTask(MultiPartTaskManager owner, DownloadPart.DownloadPartBuilder builder, int retryCount) {
        super(builder, retryCount);
        this.owner = owner;
    }

    @Override
    void prepare() throws Exception {
        Log.debug("MultiPartTaskManager", "[addDownloadTasksWithoutKnownSize#" + owner.taskId + "] notifyPartStart::addDownloadTasksWithoutKnownSize() #1");
        owner.markStarted();
    }

}
