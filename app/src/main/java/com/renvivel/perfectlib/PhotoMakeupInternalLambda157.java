/*
 * Forwards download progress to a DownloadAndApplyCallback by passing each progress value
 * unchanged to its downloadProgress method. The callback therefore sees the same scale and calling
 * thread that the progress source uses.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.ProgressCallback;

final class PhotoMakeupInternalLambda157 implements ProgressCallback {
    private final VtoApplier.DownloadAndApplyCallback callback;

    private PhotoMakeupInternalLambda157(VtoApplier.DownloadAndApplyCallback callback) {
        this.callback = callback;
    }

    public static ProgressCallback create(VtoApplier.DownloadAndApplyCallback callback) {
        return new PhotoMakeupInternalLambda157(callback);
    }

    @Override public void onProgress(double currentProgress) {
        callback.downloadProgress(currentProgress);
    }
}
