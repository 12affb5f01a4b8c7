/*
 * A Runnable that delivers a failure later. It holds an error and a DownloadAndApplyCallback and,
 * when run, passes the error to onFailure on whichever thread executes the Runnable.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda3 implements Runnable {
    private final Throwable error;
    private final VtoApplier.DownloadAndApplyCallback callback;

    private PhotoMakeupInternalLambda3(Throwable error, VtoApplier.DownloadAndApplyCallback callback) {
        this.error = error;
        this.callback = callback;
    }

    public static Runnable create(Throwable error, VtoApplier.DownloadAndApplyCallback callback) {
        return new PhotoMakeupInternalLambda3(error, callback);
    }

    @Override public void run() {
        callback.onFailure(error);
    }
}
