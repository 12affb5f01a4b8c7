/*
 * Defers the captured preloader's readFunStickerTemplates call until call() runs, then returns its
 * result unchanged.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

final class ContentPreloaderLambda24 implements Callable {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda24(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * Each create makes a new wrapper because it holds the preloader reference.
     */
    public static Callable create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda24(contentPreloader);
    }
    
    @Override
    public Object call() throws Exception {
        return this.preloader.readFunStickerTemplates();
    }
}
