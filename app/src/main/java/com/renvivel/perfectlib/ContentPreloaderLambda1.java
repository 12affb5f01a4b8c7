/*
 * Returns the current System.nanoTime reading, boxed as a Long, each time it is called. It holds
 * no state, so one shared instance serves every caller.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda1 implements Callable {
    private static final ContentPreloaderLambda1 instance = new ContentPreloaderLambda1();
    
    private ContentPreloaderLambda1() {
    }
    
    public static Callable create() {
        return ContentPreloaderLambda1.instance;
    }
    
    @Override
    public Object call() {
        return Long.valueOf(System.nanoTime());
    }
}
