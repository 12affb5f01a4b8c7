/*
 * Task used when the known file size yields one part. Its prepare logs part #1 and completes the
 * manager's start future through markStarted; unlike IndexedPartTask, it sets no segment.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.utility.Log;

// No Huge File
class SinglePartTask extends BaseDownloadTask {
    final MultiPartTaskManager owner;

    SinglePartTask(MultiPartTaskManager host, DownloadPart.DownloadPartBuilder builder, int retryCount) {
        super(builder, retryCount);
        this.owner = host;
    }

    @Override
    void prepare() throws Exception {
        Log.debug("MultiPartTaskManager", "[addDownloadTasks#" + owner.taskId + "] notifyPartStart::addDownloadTasks() #1");
        owner.markStarted();
    }
}
