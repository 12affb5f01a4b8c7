/*
 * Consumer for errors that passes each Throwable it receives, along with the captured
 * SettableFuture, to PerfectLib.onReleaseFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PerfectLibLambda27
implements Consumer {
    private final SettableFuture settableFuture;

    private PerfectLibLambda27(SettableFuture settableFuture) {
        this.settableFuture = settableFuture;
    }

    public static Consumer create(SettableFuture settableFuture) {
        return new PerfectLibLambda27(settableFuture);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The cast throws ClassCastException if the value is not a Throwable, so onReleaseFailure
        // is then not called.
        PerfectLib.onReleaseFailure(this.settableFuture, (Throwable)object);
    }
}
