/*
 * Future callback that pairs a download future with its DownloadHandle, so that cancelling the
 * future also cancels the underlying download.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.common.network.DownloadHandle;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.com.google.common.util.concurrent.FutureCallback;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;

final class DownloadCancelCallback implements FutureCallback {

    final ListenableFuture future;
    final DownloadHandle handle;

    DownloadCancelCallback(final ListenableFuture future, final DownloadHandle handle) {
        this.future = future;
        this.handle = handle;
    }

    public void onComplete(final DownloadReport.CompleteReport report) {

    }

    @Override
    public void onFailure(final Throwable throwable) {
        // Other failures leave the handle alone; only a cancelled future reaches handle.cancel().
        if (future.isCancelled()) {
            handle.cancel();
        }
    }

    @Override
    public void onSuccess(final Object result) {
        // A result that is not a CompleteReport throws ClassCastException here.
        final DownloadReport.CompleteReport report = (DownloadReport.CompleteReport) result;
        this.onComplete(report);
    }
}
