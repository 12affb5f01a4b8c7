/*
 * Packages a throwable and a DownloadAndApplyCallback into a Runnable, so the failure can be
 * reported on whichever thread or executor later runs it.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda10 implements Runnable {
    private final Throwable error;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private PhotoMakeupInternalLambda10(Throwable throwable, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        this.error = throwable;
        this.callback = downloadAndApplyCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.DownloadAndApplyCallback downloadAndApplyCallback) {
        return new PhotoMakeupInternalLambda10(throwable, downloadAndApplyCallback);
    }

    @Override
    public void run() {
        // Each run reports the stored error, so running it twice reports it twice.
        this.callback.onFailure(this.error);
    }
}
