/*
 * Singleton Runnable that calls CacheCleaner.clearOrphanRows each time it runs; it holds no state,
 * so one instance is shared.
 */
package com.renvivel.perfectlib;

final class CacheCleanerLambda3 implements Runnable {
    private static final CacheCleanerLambda3 INSTANCE = new CacheCleanerLambda3();

    private CacheCleanerLambda3() {
    }

    public static Runnable get() {
        return INSTANCE;
    }

    @Override
    public void run() {
        CacheCleaner.clearOrphanRows();
    }

}
