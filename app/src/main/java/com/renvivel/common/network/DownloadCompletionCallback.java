/*
 * Bridges a download future to an Rx Subject: success emits one final progress event of 1 and then
 * completes the subject, and failure ends the subject with an error.
 */
package com.renvivel.common.network;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.subjects.Subject;

import java.io.File;

final class DownloadCompletionCallback extends DefaultFutureCallback<File> {
    final Subject subject;

    final BaseDownloadHandle handle;

    final ListenableFuture<File> future;

    /**
     * The file argument is not used; the event carries handle.getFile(). It is sent before
     * onComplete, so subscribers see the progress event and then the completion.
     */
    public void onDownloaded(File file) {
        subject.onNext(new BaseDownloadHandle.ProgressEvent(handle.getKey(), 1, handle.getFile()));
        subject.onComplete();
    }

    @Override
    public void onFailure(final Throwable throwable) {
        // A cancelled future is reported as a SkipCallbackException wrapping the original
        // throwable; any other failure is passed to the subject unchanged.
        if(future.isCancelled()) {
            subject.onError(new SkipCallbackException("Download task had been canceled.", throwable));
        }
        else {
            subject.onError(throwable);
        }
    }

    @Override
    public void onSuccess(final File result) {
        onDownloaded(result);
    }

    DownloadCompletionCallback(
        Subject subject,
        BaseDownloadHandle handle,
        ListenableFuture<File> future) {
        this.subject = subject;
        this.handle = handle;
        this.future = future;
    }
}
