/*
 * Runnable that delivers an empty list to the captured callback's onSuccess, giving callers a
 * success result even when no items exist.
 */
package com.renvivel.perfectlib;

import java.util.Collections;
final class VtoDetailPatternMajorLambda3 implements Runnable {
    private final VtoObject.Callback callback;

    private VtoDetailPatternMajorLambda3(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoObject.Callback callback) {
        return new VtoDetailPatternMajorLambda3(callback);
    }

    @Override
    public void run() {
        // The list is immutable, so the callback must not modify it.
        this.callback.onSuccess(Collections.emptyList());
    }
}
