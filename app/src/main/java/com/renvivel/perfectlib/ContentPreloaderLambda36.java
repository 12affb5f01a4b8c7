/*
 * Maps a string to the result of the captured preloader's readText.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ContentPreloaderLambda36 implements Function {
    private final ContentPreloader preloader;
    
    private ContentPreloaderLambda36(final ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }
    
    /**
     * A new wrapper is made per call because it holds the preloader reference.
     */
    public static Function create(final ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda36(contentPreloader);
    }
    
    @Override
    public Object apply(final Object value) throws Exception {
        // A non-String argument throws ClassCastException.
        return this.preloader.readText((String)value);
    }
}
