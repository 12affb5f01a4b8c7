/*
 * Runnable that captures a future, an error object and an index, then passes all three to
 * CacheCleaner.cleanUpRows when run. The factory makes a new instance per call, so each task keeps
 * its own values.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.debug.NotAnError;

import java.util.concurrent.Future;

final class CacheCleanerLambda1 implements Runnable {
    private final Future future;
    private final NotAnError error;
    private final int index;

    private CacheCleanerLambda1(Future future, NotAnError error, int index) {
        this.future = future;
        this.error = error;
        this.index = index;
    }

    public static Runnable create(Future future, NotAnError error, int index) {
        return new CacheCleanerLambda1(future, error, index);
    }

    @Override
    public void run() {
        CacheCleaner.cleanUpRows(future, error, index);
    }

}
