/*
 * Defers the preloader's readLookVersions call until call() runs, then returns its result as is.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda18 implements Callable {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda18(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * A new wrapper is created per call because it captures the preloader given here.
     */
    public static Callable create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda18(contentPreloader);
    }
    
    @Override
    public Object call() throws Exception {
        return this.preloader.readLookVersions();
    }
}
