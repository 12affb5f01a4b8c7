/*
 * Runnable that calls the captured LookHandler's evictLooks with a list fixed at creation,
 * deferring the eviction until run is invoked.
 */
package com.renvivel.perfectlib;

import java.util.List;

final class LookHandlerLambda36 implements Runnable {
    private final LookHandler handler;
    private final List list;

    private LookHandlerLambda36(LookHandler lookHandler, List list) {
        this.handler = lookHandler;
        // Only the reference is stored, so later changes to the list are seen when run executes.
        this.list = list;
    }

    public static Runnable create(LookHandler lookHandler, List list) {
        return new LookHandlerLambda36(lookHandler, list);
    }

    @Override
    public void run() {
        this.handler.evictLooks(this.list);
    }
}
