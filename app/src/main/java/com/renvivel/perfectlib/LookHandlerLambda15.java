/*
 * Runnable that fails a captured GetListCallback with an IllegalStateException carrying the
 * message "Data is synchronizing." It never calls onSuccess.
 */
package com.renvivel.perfectlib;

final class LookHandlerLambda15 implements Runnable {
    private final LookHandler.GetListCallback getListCallback;

    private LookHandlerLambda15(LookHandler.GetListCallback getListCallback) {
        this.getListCallback = getListCallback;
    }

    public static Runnable create(LookHandler.GetListCallback getListCallback) {
        return new LookHandlerLambda15(getListCallback);
    }

    @Override
    public void run() {
        // A new exception is built on every run, so each failure report has its own stack trace.
        this.getListCallback.onFailure(new IllegalStateException("Data is synchronizing."));
    }
}
