/*
 * Future callback that removes a downloaded zip after unzipping. On failure it deletes both the
 * file produced by the owner's download task and the zipFile given at construction. On success it
 * passes the unzip folder to onReady.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.FileUtils;
import com.renvivel.common.utility.Log;

import java.io.File;

class ZipCleanupCallback extends DefaultFutureCallback {

    final MakeupDownloader.DownloadTask2 owner;
    final File zipFile;

    ZipCleanupCallback(final MakeupDownloader.DownloadTask2 task, final File zipFile) {
        this.owner = task;
        this.zipFile = zipFile;
    }

    private void deleteFiles() {

        // Blocks on the download future to get the zip path. A failed or interrupted get is caught
        // and logged, and the second deletion still runs.
        if (owner.downloadTask != null) {
            try {
                final File zip = (File) owner.downloadTask.getFuture().get();
                FileUtils.deleteRecursive(zip);
            } catch (Throwable ignore) {
                Log.d("DownloadMakeupHandle", "delete zip file failed", ignore);
            }
        }

        if (zipFile != null) {
            try {
                FileUtils.deleteRecursive(zipFile);
            } catch (Throwable ignore) {
                Log.d("DownloadMakeupHandle", "delete zip file failed", ignore);
            }
        }

    }

    public void onReady(final File unzipDir) {
        if (!owner.keepZip) {
            return;
        }

        deleteFiles();
    }

    @Override
    public void onFailure(final Throwable thr) {
        deleteFiles();
    }

    @Override
    public void onSuccess(final Object unzipDir) {
        this.onReady((File) unzipDir);
    }
}
