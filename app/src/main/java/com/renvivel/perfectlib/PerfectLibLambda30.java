/*
 * Shared stateless Runnable that calls InternalSettings.reset each time it runs; create() always
 * returns one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalSettings;

final class PerfectLibLambda30
implements Runnable {
    private static final PerfectLibLambda30 instance = new PerfectLibLambda30();

    private PerfectLibLambda30() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        InternalSettings.reset();
    }
}
