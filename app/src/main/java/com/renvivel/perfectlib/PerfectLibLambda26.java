/*
 * Action that calls PerfectLib.onReleaseSuccess with the SettableFuture captured at creation when
 * it runs.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

final class PerfectLibLambda26
implements Action {
    private final SettableFuture settableFuture;

    private PerfectLibLambda26(SettableFuture settableFuture) {
        this.settableFuture = settableFuture;
    }

    public static Action create(SettableFuture settableFuture) {
        return new PerfectLibLambda26(settableFuture);
    }

    @Override
    public void run() throws Exception {
        // Running the same instance twice passes the same future twice; run gets no argument, so
        // the future is its only input.
        PerfectLib.onReleaseSuccess(this.settableFuture);
    }
}
