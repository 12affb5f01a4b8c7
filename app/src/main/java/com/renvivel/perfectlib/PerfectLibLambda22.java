/*
 * Consumer for errors that passes the Throwable it receives, with the SettableFuture captured at
 * creation, to PerfectLib.onInitFailure.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

final class PerfectLibLambda22
implements Consumer {
    private final SettableFuture settableFuture;

    private PerfectLibLambda22(SettableFuture settableFuture) {
        this.settableFuture = settableFuture;
    }

    public static Consumer create(SettableFuture settableFuture) {
        return new PerfectLibLambda22(settableFuture);
    }

    @Override
    public void accept(Object object) throws Exception {
        // Each call hands over the same future, so several errors on one instance all reach one
        // future; a non-Throwable value fails the cast.
        PerfectLib.onInitFailure(this.settableFuture, (Throwable)object);
    }
}
