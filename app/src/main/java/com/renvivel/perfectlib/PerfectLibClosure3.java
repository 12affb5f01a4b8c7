/*
 * Handles the outcome for a release that had to wait on initialization. A failed init completes
 * the given future directly, while a successful init hands that future to PerfectLib.cleanUp.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.Log;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;

final class PerfectLibClosure3 extends DefaultFutureCallback<Object> {
    final SettableFuture future;

    PerfectLibClosure3(SettableFuture settableFuture) {
        this.future = settableFuture;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.i("PerfectLib", "Release task waits for init task but init task failed. So, it already released SDK", t);
        // Completes the future without calling cleanUp, since the logged message treats a failed
        // init as already released.
        this.future.set("PerfectLib");
    }

    @Override
    public void onSuccess(Object ignored) {
        PerfectLib.cleanUp(this.future);
    }
}
