/*
 * Holds a Configuration and, only when call() runs, returns PerfectLib.loadSdkConfig for it, so
 * the config load is deferred until the Callable is actually invoked.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PerfectLibLambda1
implements Callable {
    private final Configuration configuration;

    private PerfectLibLambda1(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Callable create(Configuration configuration) {
        return new PerfectLibLambda1(configuration);
    }

    @Override
    public Object call() throws Exception {
        return PerfectLib.loadSdkConfig(this.configuration);
    }
}
