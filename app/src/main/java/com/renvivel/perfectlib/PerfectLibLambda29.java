/*
 * Runnable that calls unregister on the InternalManager captured at creation each time it runs; it
 * keeps no other state.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.InternalManager;

final class PerfectLibLambda29
implements Runnable {
    private final InternalManager internalManager;

    private PerfectLibLambda29(InternalManager internalManager) {
        this.internalManager = internalManager;
    }

    public static Runnable create(InternalManager internalManager) {
        return new PerfectLibLambda29(internalManager);
    }

    @Override
    public void run() {
        this.internalManager.unregister();
    }
}
