/*
 * Callable that defers PerfectLib.preloadContents until call is invoked. It supplies the
 * Configuration and InitialCallbackWrapper captured by create and returns whatever preloadContents
 * returns.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PerfectLibLambda51 implements Callable {
    private final Configuration configuration;
    private final PerfectLib.InitialCallbackWrapper wrapper;

    private PerfectLibLambda51(Configuration configuration, PerfectLib.InitialCallbackWrapper wrapper) {
        this.configuration = configuration;
        this.wrapper = wrapper;
    }

    public static Callable create(Configuration configuration, PerfectLib.InitialCallbackWrapper wrapper) {
        return new PerfectLibLambda51(configuration, wrapper);
    }

    @Override
    public Object call() throws Exception {
        // Exceptions from preloadContents propagate out of call, because Callable.call may throw
        // checked exceptions.
        return PerfectLib.preloadContents(this.configuration, this.wrapper);
    }
}
