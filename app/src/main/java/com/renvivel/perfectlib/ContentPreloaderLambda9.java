/*
 * Maps each incoming string to the text the preloader reads for it, passing that result
 * downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * String mapping bound to one preloader instance; non-String input fails the cast.
 */
final class ContentPreloaderLambda9 implements Function {
    private final ContentPreloader preloader;

    private ContentPreloaderLambda9(ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }

    public static Function create(ContentPreloader contentPreloader) {
        return new ContentPreloaderLambda9(contentPreloader);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Anything readText throws propagates from apply and ends the stream with that error.
        return this.preloader.readText((String) obj);
    }
}
