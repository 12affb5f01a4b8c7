/*
 * Holds a throwable and an IntensitiesCallback so the failure can be reported later, from whatever
 * thread runs this Runnable.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda106 implements Runnable {
    private final Throwable error;
    private final VtoApplier.IntensitiesCallback callback;

    private PhotoMakeupInternalLambda106(Throwable throwable, VtoApplier.IntensitiesCallback intensitiesCallback) {
        this.error = throwable;
        this.callback = intensitiesCallback;
    }

    public static Runnable create(Throwable throwable, VtoApplier.IntensitiesCallback intensitiesCallback) {
        return new PhotoMakeupInternalLambda106(throwable, intensitiesCallback);
    }

    @Override
    public void run() {
        // Running it calls onFailure with the captured error, and repeated runs repeat the report.
        this.callback.onFailure(this.error);
    }
}
