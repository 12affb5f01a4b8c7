/*
 * Logs the end or failure of one part, tagged with the manager's taskId, the part index and the
 * download URI, and takes no other action.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.Log;

import java.io.File;

class PartDownloadCallback extends DefaultFutureCallback<File> {
    final MultiPartTaskManager manager;
    /**
     * Index as given by the manager: 0-based for IndexedPartTask parts, and 1 for the single-part
     * and unknown-size tasks.
     */
    final int partIndex;

    PartDownloadCallback(MultiPartTaskManager manager, int partIndex) {
        this.manager = manager;
        this.partIndex = partIndex;
    }

    public void onPartEnd(File result) {
        Log.debug("MultiPartTaskManager", "[part#" + manager.taskId + "] part=" + partIndex + " end, downloadUri=" + manager.downloadUri);
    }

    @Override
    public void onFailure(Throwable t) {
        Log.warn("MultiPartTaskManager", "[part#" + manager.taskId + "] part=" + partIndex + " failed, downloadUri=" + manager.downloadUri, t);
    }

    @Override
    public void onSuccess(File result) {
        onPartEnd(result);
    }

}
