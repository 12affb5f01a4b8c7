/*
 * Bridges a download future to a SettableFuture of the completion report. Callers get one future
 * that either resolves with a report holding the handle's key and file, or fails with the
 * download's error.
 */
package com.renvivel.common.network;

import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

import java.io.File;

class DownloadFutureCallback implements FutureCallback<File> {
    final BaseDownloadHandle handle;
    final SettableFuture<DownloadReport.CompleteReport> resultFuture;
    final ListenableFuture<File> downloadFuture;

    /**
     * The file argument is not used; the report is built from handle.getKey() and
     * handle.getFile().
     */
    public void onDownloaded(File file) {
        resultFuture.set(new BaseDownloadHandle.CompleteEventReport(handle.getKey(), handle.getFile()));
    }

    @Override
    public void onFailure(final Throwable throwable) {
        // A cancelled download is turned into a SkipCallbackException that wraps the original
        // throwable. Any other failure is set on resultFuture unchanged.
        if(downloadFuture.isCancelled()) {
            resultFuture.setException(new SkipCallbackException("Download task had been canceled.", throwable));
        }
        else {
            resultFuture.setException(throwable);
        }
    }

    @Override
    public void onSuccess(final File result) {
        onDownloaded(result);
    }

    DownloadFutureCallback(
        final BaseDownloadHandle handle,
        final SettableFuture<DownloadReport.CompleteReport> resultFuture,
        final ListenableFuture<File> downloadFuture) {
        this.handle = handle;
        this.resultFuture = resultFuture;
        this.downloadFuture = downloadFuture;
    }
}
