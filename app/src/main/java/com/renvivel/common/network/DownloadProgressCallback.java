/*
 * Forwards intermediate download progress to an Rx Subject as progress events that carry the
 * handle's key and file.
 */
package com.renvivel.common.network;

import com.renvivel.thirdparty.io.reactivex.subjects.Subject;

final class DownloadProgressCallback implements ProgressCallback {
    final Subject subject;

    final BaseDownloadHandle handle;

    @Override
    public void onProgress(final double progress) {
        // Values of 1 or more are dropped, so a subject also fed by DownloadCompletionCallback
        // gets its single progress-1 event on completion.
        if(progress < 1) {
            subject.onNext(new BaseDownloadHandle.ProgressEvent(handle.getKey(), progress, handle.getFile()));
        }
    }

    DownloadProgressCallback(
        Subject subject,
        BaseDownloadHandle handle) {
        this.subject = subject;
        this.handle = handle;
    }
}
