/*
 * Runnable that reports success with an empty list to the captured callback, so onSuccess still
 * fires when there is nothing to return.
 */
package com.renvivel.perfectlib;

import java.util.Collections;
final class VtoDetailPatternMajorLambda1 implements Runnable {
    private final VtoObject.Callback callback;

    private VtoDetailPatternMajorLambda1(VtoObject.Callback callback) {
        this.callback = callback;
    }

    public static Runnable create(VtoObject.Callback callback) {
        return new VtoDetailPatternMajorLambda1(callback);
    }

    @Override
    public void run() {
        // Collections.emptyList is immutable, so the callback must not add to it.
        this.callback.onSuccess(Collections.emptyList());
    }
}
