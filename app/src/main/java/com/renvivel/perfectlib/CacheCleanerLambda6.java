/*
 * FileFilter that, for each file, first calls CacheCleaner.checkCanceled on the captured future.
 * It then accepts the file only when its absolute path is absent from the captured name set.
 */
package com.renvivel.perfectlib;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;
import java.util.concurrent.Future;

final class CacheCleanerLambda6 implements FileFilter {
    private final Future future;
    private final Set names;

    private CacheCleanerLambda6(Future future, Set names) {
        this.future = future;
        this.names = names;
    }

    public static FileFilter create(Future future, Set names) {
        return new CacheCleanerLambda6(future, names);
    }

    @Override
    public boolean accept(File file) {
        // Called before each decision, so cancellation is checked once per file visited.
        CacheCleaner.checkCanceled(future);
        return !names.contains(file.getAbsolutePath());
    }

}
