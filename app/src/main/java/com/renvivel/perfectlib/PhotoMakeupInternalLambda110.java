/*
 * Binds a throwable to a ReshapeIntensitiesCallback inside a Runnable, so the failure is delivered
 * whenever and wherever that Runnable is executed.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda110 implements Runnable {
    private final Throwable error;
    private final VtoApplier.ReshapeIntensitiesCallback callback;

    private PhotoMakeupInternalLambda110(Throwable throwable, VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        this.error = throwable;
        this.callback = reshapeIntensitiesCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.ReshapeIntensitiesCallback reshapeIntensitiesCallback) {
        return new PhotoMakeupInternalLambda110(throwable, reshapeIntensitiesCallback);
    }

    @Override
    public void run() {
        // The error passes through unchanged, and the Runnable keeps both references, so each run
        // reports the same failure.
        this.callback.onFailure(this.error);
    }
}
