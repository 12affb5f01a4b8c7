/*
 * Ignores the outcome itself and calls ReleaseCallback.onReleased from the onFinish hook, so
 * success and failure lead to the same notification.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.DefaultFutureCallback;

final class PerfectLibClosure4 extends DefaultFutureCallback<Object> {
    final PerfectLib.ReleaseCallback callback;

    PerfectLibClosure4(PerfectLib.ReleaseCallback releaseCallback) {
        this.callback = releaseCallback;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFinish() {
        this.callback.onReleased();
    }
}
