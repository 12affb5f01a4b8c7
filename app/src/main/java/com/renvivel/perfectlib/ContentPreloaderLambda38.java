/*
 * Returns the captured string unchanged each time it is called. This lets a fixed value serve
 * where a Callable is expected.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda38 implements Callable {
    private final String value;
    
    private ContentPreloaderLambda38(final String s) {
        this.value = s;
    }
    
    public static Callable create(final String s) {
        return new ContentPreloaderLambda38(s);
    }
    
    @Override
    public Object call() throws Exception {
        return this.value;
    }
}
