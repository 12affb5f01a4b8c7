/*
 * Runnable that reports one captured Throwable to a ProductIdCallback's onFailure when run.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda86 implements Runnable {
    private final Throwable error;
    private final VtoApplier.ProductIdCallback productIdCallback;

    private PhotoMakeupInternalLambda86(Throwable error, VtoApplier.ProductIdCallback productIdCallback) {
        this.error = error;
        this.productIdCallback = productIdCallback;
    }

    public static Runnable of(Throwable error, VtoApplier.ProductIdCallback productIdCallback) {
        return new PhotoMakeupInternalLambda86(error, productIdCallback);
    }

    @Override
    public void run() {
        // Both fields are set once at construction, so every run delivers the same error to the
        // same callback.
        this.productIdCallback.onFailure(this.error);
    }
}
