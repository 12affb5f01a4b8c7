/*
 * Bridges a future's outcome to an InitialCallbackWrapper. A successful result is treated as the
 * set of supported functionalities and passed to notifyInitialized, while a failure goes unchanged
 * to notifyFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.DefaultFutureCallback;

import java.util.Set;

final class PerfectLibClosure2 extends DefaultFutureCallback {
    final PerfectLib.InitialCallbackWrapper wrapper;

    PerfectLibClosure2(PerfectLib.InitialCallbackWrapper initialCallbackWrapper) {
        this.wrapper = initialCallbackWrapper;
    }

    public void onFunctionalities(Set<Functionality> supportedFunctionalities) {
        this.wrapper.notifyInitialized(supportedFunctionalities);
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.wrapper.notifyFailure(throwable);
    }

    @Override
    public void onSuccess(Object result) {
        // This is an unchecked cast of the raw result, so a value that is not a Set throws
        // ClassCastException here.
        onFunctionalities((Set) result);
    }
}
