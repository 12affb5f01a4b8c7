/*
 * Shared stateless Runnable that calls CLFlurryAgentHelper.release each time it runs; create()
 * always returns the same instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ymk.clflurry.CLFlurryAgentHelper;

final class PerfectLibLambda24
implements Runnable {
    private static final PerfectLibLambda24 instance = new PerfectLibLambda24();

    private PerfectLibLambda24() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        CLFlurryAgentHelper.release();
    }
}
