/*
 * Marks one inner file of the owning DownloadTask2 as done in its progress tracker when the
 * watched file future finishes.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.DefaultFutureCallback;

import java.io.File;

class DownloadFinishCallback extends DefaultFutureCallback<File> {

    final MakeupDownloader.DownloadTask2 owner;

    DownloadFinishCallback(final MakeupDownloader.DownloadTask2 task) {
        this.owner = task;
    }

    @Override
    public void onFinish() {
        owner.progressTracker.completeInnerFile();
    }
}
