/*
 * Runnable binding a flag and a collection for CacheCleaner.deleteRows. The call takes the
 * collection first and the flag second, the reverse of the factory's order.
 */
package com.renvivel.perfectlib;

import java.util.Collection;

final class CacheCleanerLambda4 implements Runnable {
    private final boolean flag;
    private final Collection files;

    private CacheCleanerLambda4(boolean flag, Collection files) {
        this.flag = flag;
        this.files = files;
    }

    public static Runnable create(boolean flag, Collection files) {
        return new CacheCleanerLambda4(flag, files);
    }

    @Override
    public void run() {
        CacheCleaner.deleteRows(files, flag);
    }

}
