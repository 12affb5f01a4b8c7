/*
 * Supplies a set to collect into.
 */
package com.renvivel.perfectlib;

import java.util.HashSet;
import java.util.concurrent.Callable;

final class ContentPreloaderLambda26 implements Callable {
    private static final ContentPreloaderLambda26 instance;
    
    static {
        instance = new ContentPreloaderLambda26();
    }
    
    private ContentPreloaderLambda26() {
    }
    
    public static Callable create() {
        return ContentPreloaderLambda26.instance;
    }
    
    @Override
    public Object call() {
        // A new HashSet is made on every call, so each use starts empty and unshared, even though
        // the Callable itself is a single shared instance.
        return new HashSet<>();
    }
}
