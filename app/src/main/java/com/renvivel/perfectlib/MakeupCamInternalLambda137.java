/*
 * Adapts a VtoApplier.DownloadAndApplyCallback to the network ProgressCallback interface, passing
 * each progress value to downloadProgress.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class MakeupCamInternalLambda137 implements ProgressCallback {
    private final VtoApplier.DownloadAndApplyCallback callback;

    private MakeupCamInternalLambda137(VtoApplier.DownloadAndApplyCallback callback) {
        this.callback = callback;
    }

    public static ProgressCallback create(VtoApplier.DownloadAndApplyCallback callback) {
        return new MakeupCamInternalLambda137(callback);
    }

    @Override
    public void onProgress(double progress) {
        // The value is forwarded without scaling or clamping, so the callback sees exactly the
        // range the network layer reports.
        this.callback.downloadProgress(progress);
    }
}
