/*
 * Keeps a Configuration and, each time call() runs, returns PerfectLib.requestLicense for it;
 * building the Callable does no work, so the license request waits for invocation.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class PerfectLibLambda11
implements Callable {
    private final Configuration configuration;

    private PerfectLibLambda11(Configuration configuration) {
        this.configuration = configuration;
    }

    public static Callable create(Configuration configuration) {
        return new PerfectLibLambda11(configuration);
    }

    @Override
    public Object call() throws Exception {
        return PerfectLib.requestLicense(this.configuration);
    }
}
