/*
 * Adapts a network ProgressCallback to a DownloadAndApplyCallback: each progress report goes
 * straight to downloadProgress, with no scaling or filtering.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class NailVtoApplierImplLambda51 implements ProgressCallback {
    private final NailVtoApplier.DownloadAndApplyCallback callback;

    private NailVtoApplierImplLambda51(NailVtoApplier.DownloadAndApplyCallback callback) {
        this.callback = callback;
    }

    public static ProgressCallback of(NailVtoApplier.DownloadAndApplyCallback callback) {
        return new NailVtoApplierImplLambda51(callback);
    }

    @Override
    public void onProgress(double progress) {
        // The value is forwarded as is, so its range is whatever the network layer reports.
        this.callback.downloadProgress(progress);
    }
}
