/*
 * Runnable that cancels the Cancelable captured at creation each time it runs.
 */
package com.renvivel.perfectlib;

final class SkuHandlerLambda110 implements Runnable {
    private final Cancelable cancelable;

    private SkuHandlerLambda110(Cancelable cancelable) {
        this.cancelable = cancelable;
    }

    public static Runnable create(Cancelable cancelable) {
        return new SkuHandlerLambda110(cancelable);
    }

    @Override
    public void run() {
        // Repeated runs call cancel() again on the same object.
        this.cancelable.cancel();
    }
}
