/*
 * Defers ContentPreloader.readMapping until call() runs, passing it the captured Callable and
 * string.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda39 implements Callable {
    private final Callable callable;
    private final String value;
    
    private ContentPreloaderLambda39(final Callable callable, final String s) {
        this.callable = callable;
        this.value = s;
    }
    
    public static Callable create(final Callable callable, final String s) {
        return new ContentPreloaderLambda39(callable, s);
    }
    
    @Override
    public Object call() throws Exception {
        // The Callable is handed over without being called here. Whether and when it runs is
        // decided inside readMapping.
        return ContentPreloader.readMapping(this.callable, this.value);
    }
}
