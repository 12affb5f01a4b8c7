/*
 * Runnable that carries one Throwable to an EffectIdCallback's onFailure, so the report runs
 * wherever and whenever the Runnable is run.
 */
package com.renvivel.perfectlib;

final class PhotoMakeupInternalLambda76 implements Runnable {
    private final Throwable error;
    private final VtoApplier.EffectIdCallback effectIdCallback;

    private PhotoMakeupInternalLambda76(Throwable error, VtoApplier.EffectIdCallback effectIdCallback) {
        this.error = error;
        this.effectIdCallback = effectIdCallback;
    }

    public static Runnable of(Throwable error, VtoApplier.EffectIdCallback effectIdCallback) {
        return new PhotoMakeupInternalLambda76(error, effectIdCallback);
    }

    @Override
    public void run() {
        // Both fields are final and set once, so every run sends the same error to the same
        // callback.
        this.effectIdCallback.onFailure(this.error);
    }
}
