/*
 * Consumer that casts the value it receives to Set and passes it, with the captured Configuration
 * and SettableFuture, to PerfectLib.onInitSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Set;

final class PerfectLibLambda21
implements Consumer {
    private final Configuration configuration;
    private final SettableFuture settableFuture;

    private PerfectLibLambda21(Configuration configuration, SettableFuture settableFuture) {
        this.configuration = configuration;
        this.settableFuture = settableFuture;
    }

    public static Consumer create(Configuration configuration, SettableFuture settableFuture) {
        return new PerfectLibLambda21(configuration, settableFuture);
    }

    @Override
    public void accept(Object object) throws Exception {
        // The same SettableFuture is handed over on every call; a value that is not a Set fails
        // the cast with ClassCastException before onInitSuccess is reached.
        PerfectLib.onInitSuccess(this.configuration, this.settableFuture, (Set)object);
    }
}
