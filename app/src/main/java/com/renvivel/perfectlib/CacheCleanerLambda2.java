/*
 * Wraps a captured future in a Runnable; running it calls CacheCleaner.deleteNotReferredImages
 * with that future.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Future;

/**
 * A Runnable that runs CacheCleaner.cleanCache with the captured future.
 */
final class CacheCleanerLambda2 implements Runnable {
    /**
     * Held by reference and passed on each run, so every run uses this same future.
     */
    private final Future future;

    private CacheCleanerLambda2(Future future) {
        this.future = future;
    }

    public static Runnable create(Future future) {
        return new CacheCleanerLambda2(future);
    }

    @Override
    public void run() {
        CacheCleaner.deleteNotReferredImages(future);
    }

}
