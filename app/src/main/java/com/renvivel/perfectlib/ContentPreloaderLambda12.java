/*
 * Defers the preloader's readSkus call until call() runs. The result is returned unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda12 implements Callable {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda12(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * Each create builds a new object because it captures the given preloader. The stateless
     * lambdas, by contrast, share one instance.
     */
    public static Callable create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda12(contentPreloader);
    }
    
    @Override
    public Object call() throws Exception {
        return this.preloader.readSkus();
    }
}
