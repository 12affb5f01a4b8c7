/*
 * Defers ContentPreloader.openReader on the captured file until call() runs. Any exception it
 * throws propagates from call().
 */
package com.renvivel.perfectlib;

import java.io.File;
import java.util.concurrent.Callable;

final class ContentPreloaderLambda37 implements Callable {
    private final File file;
    
    private ContentPreloaderLambda37(final File file) {
        this.file = file;
    }
    
    public static Callable create(final File file) {
        return new ContentPreloaderLambda37(file);
    }
    
    @Override
    public Object call() throws Exception {
        return ContentPreloader.openReader(this.file);
    }
}
